package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMTextElem: a plain text element.
 */
public class TIMTextElem extends TIMElem {
    private String text = "";

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

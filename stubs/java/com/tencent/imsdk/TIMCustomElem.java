package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMCustomElem: an element carrying the app's own bytes (here JSON)
 * and a short description.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data;
    private String desc;

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

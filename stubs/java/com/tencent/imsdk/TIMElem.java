package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMElem: one element of a message; subclasses set its type.
 */
public class TIMElem {
    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}

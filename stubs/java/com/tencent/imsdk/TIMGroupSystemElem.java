package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMGroupSystemElem: a group system notice with the user data that
 * the group's owner attached. The cloud makes these; here whoever stands in for the cloud
 * (a test) builds them with the user data.
 */
public class TIMGroupSystemElem extends TIMElem {
    private final byte[] userData;

    public TIMGroupSystemElem(byte[] userData) {
        type = TIMElemType.GroupSystem;
        this.userData = userData;
    }

    public byte[] getUserData() {
        return userData;
    }
}

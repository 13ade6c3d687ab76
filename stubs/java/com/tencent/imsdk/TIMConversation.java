package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMConversation: a group conversation. A message is accepted when
 * the logged-in user has joined the group and the message has an element; the sender does not
 * get it back through its own listeners, as with the SDK.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        TIMManager im = TIMManager.getInstance();
        final int code;
        final String desc;
        if (!im.isLoggedIn()) {
            code = TIMManager.ERR_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (msg == null || msg.getElementCount() == 0) {
            code = TIMManager.ERR_INVALID_PARAMETERS;
            desc = "empty message";
        } else if (type != TIMConversationType.Group || !im.isJoined(peer)) {
            code = TIMManager.ERR_NOT_GROUP_MEMBER;
            desc = "not a member of " + peer;
        } else {
            code = 0;
            desc = null;
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callBack.onSuccess(msg);
                } else {
                    callBack.onError(code, desc);
                }
            }
        });
    }
}

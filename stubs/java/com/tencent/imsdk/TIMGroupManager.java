package com.tencent.imsdk;

import android.text.TextUtils;

/**
 * Stand-in for Tencent IM's TIMGroupManager: joins and leaves groups for the logged-in user.
 * Every group may be joined (the cloud would check it exists); the joined ones are kept by
 * TIMManager.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        TIMManager im = TIMManager.getInstance();
        if (!im.isLoggedIn()) {
            TIMManager.answer(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupId)) {
            TIMManager.answer(callBack, TIMManager.ERR_INVALID_PARAMETERS, "group id is empty");
        } else if (!im.join(groupId)) {
            TIMManager.answer(callBack, TIMManager.ERR_ALREADY_GROUP_MEMBER, "already a member of " + groupId);
        } else {
            TIMManager.answer(callBack, 0, null);
        }
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        TIMManager im = TIMManager.getInstance();
        if (!im.isLoggedIn()) {
            TIMManager.answer(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (!im.quit(groupId)) {
            TIMManager.answer(callBack, TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of " + groupId);
        } else {
            TIMManager.answer(callBack, 0, null);
        }
    }
}

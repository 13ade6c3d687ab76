package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent IM's TIMManager: the app's one session with the IM cloud, held in memory.
 * Login succeeds for a non-empty identifier and key; the groups joined by the logged-in user are
 * kept; answers arrive on the main looper as the SDK delivers them. Messages of other members
 * come in through {@link #receiveMessages}.
 */
public class TIMManager {
    /** The SDK's codes: invalid parameters, not logged in, not a member, already a member. */
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> joinedGroups = new HashSet<>();
    private TIMUserConfig userConfig;
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    /**
     * Logs in as identifier. An empty identifier or key fails with onError. Logging in as another
     * user leaves the previous user's groups.
     */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (TIMManager.this) {
                    if (!identifier.equals(loginUser)) {
                        joinedGroups.clear();
                    }
                    loginUser = identifier;
                }
                if (userConfig != null && userConfig.getConnectionListener() != null) {
                    userConfig.getConnectionListener().onConnected();
                }
                callBack.onSuccess();
            }
        });
    }

    /**
     * @return the logged-in identifier, or "" before a login succeeded
     */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * Stands in for the cloud pushing other members' messages (nothing in the app calls it; tests
     * do, on the main thread): the registered listeners get them in order until one returns true.
     */
    public void receiveMessages(List<TIMMessage> msgs) {
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(msgs)) {
                return;
            }
        }
    }

    synchronized boolean isLoggedIn() {
        return !loginUser.isEmpty();
    }

    synchronized boolean isJoined(String groupId) {
        return joinedGroups.contains(groupId);
    }

    /** @return true when the group was not joined before */
    synchronized boolean join(String groupId) {
        return joinedGroups.add(groupId);
    }

    /** @return true when the group was joined */
    synchronized boolean quit(String groupId) {
        return joinedGroups.remove(groupId);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void answer(final TIMCallBack callBack, final int code, final String desc) {
        post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(code, desc);
                }
            }
        });
    }
}

/*
 * Holds the string keys for a user's account fields, such as id, name, phone, group, app id and
 * version, secret key and live room, plus one key for the login flag. Callers share these
 * constants so each key is always spelled the same way.
 */
package com.zalrolio.live.mall.constants;

public class SpUserInfo {
    //账号信息
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String USER_AUTHENTICATION = "userAuthentication";
    public static final String USER_SEX = "userSex";
    public static final String USER_PHONE = "userPhone";
    public static final String USER_IMAGE = "userImage";
    public static final String USER_GROUP_ID = "userGroupId";  //用户群组id
    public static final String APP_ID = "appId";
    public static final String APP_VERSION = "appVersion";
    public static final String USER_SECRET_KEY = "userSecretKey";
    public static final String USER_LIVE_ROOM_ID = "userLiveRoomId";
    public static final String USER_ACCOUNT_NUMBER = "userAccountNumber";

    //登录信息
    public static final String USER_IS_LOGIN = "userIsLogin";
}

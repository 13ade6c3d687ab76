/*
 * Plain data holder with six private fields: five strings and one int.
 */
package com.zalrolio.live.mall.request.bean;

public class WechatBean {
    private String access_token;
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;
}

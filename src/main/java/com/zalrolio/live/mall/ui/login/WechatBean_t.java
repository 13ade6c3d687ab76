/*
 * An empty class in the login package; it holds no state.
 */
package com.zalrolio.live.mall.ui.login;

public class WechatBean_t {
}

/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.zalrolio.live.mall.ui.login;

public class WechatBean_g {
}

/*
 * Declares an empty class that has no members of its own.
 */
package com.zalrolio.live.mall.ui.login;

public class WechatBean_u {
}

/*
 * An empty class, used only as a type with no members.
 */
package com.zalrolio.live.mall.ui.login;

public class WechatBean_uf {
}

package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMConversationType: the app talks in groups only.
 */
public enum TIMConversationType {
    Group
}

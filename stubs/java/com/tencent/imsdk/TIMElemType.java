package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's TIMElemType: the kinds of message element the app tells apart.
 */
public enum TIMElemType {
    Text,
    Image,
    Custom,
    GroupSystem
}

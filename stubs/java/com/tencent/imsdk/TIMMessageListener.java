package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for Tencent IM's TIMMessageListener: receives new messages from other members.
 * Returning true stops the messages from reaching the listeners registered after this one.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}

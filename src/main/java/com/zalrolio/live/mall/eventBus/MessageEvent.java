/*
 * Wraps a single string message in an immutable event object.
 */
package com.zalrolio.live.mall.eventBus;

public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}

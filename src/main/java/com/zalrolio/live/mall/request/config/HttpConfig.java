/*
 * Holds the server base address as a constant and a separate, non-final, changeable time value.
 */
package com.zalrolio.live.mall.request.config;

public class HttpConfig {
    public static final String BASE_URL = "https://live-mall.example/";
    public static int HTTP_TIME = 60;
}

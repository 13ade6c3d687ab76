package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask: billing cannot be had here, so a payment answers unpaid
 * (resultStatus "6001", the user left the payment) unless a test has set another status.
 */
public class PayTask {
    private static volatile String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Tests only: the resultStatus that later payments answer, e.g. "9000" for paid.
     */
    public static void setResultStatusForTests(String status) {
        resultStatus = status;
    }

    /**
     * Answers the map the SDK gives: resultStatus, result and memo. Empty order info fails
     * ("4000"); otherwise the status set for tests, "6001" by default.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = TextUtils.isEmpty(orderInfo) ? "4000" : resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "4000".equals(status) ? "订单支付失败" : "");
        return result;
    }
}

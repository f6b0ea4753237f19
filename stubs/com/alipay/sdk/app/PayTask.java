/*
 * Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android): payment is a remote service that
 * is not rebuilt here, and the served SDK reaches out to Alipay's servers and waits on its app.
 * Every payment answers unpaid (resultStatus 4000, the SDK's "order payment failed").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the order of orderInfo; here no payment is made. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}

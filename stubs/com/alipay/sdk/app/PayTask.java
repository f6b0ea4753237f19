/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). The served SDK talks to
 * Alipay's gateways and, with no Alipay client installed, opens its own H5 cashier and blocks the
 * paying thread until that page returns, which never happens under Robolectric. Payment is not
 * rebuilt here: every payment answers unpaid (resultStatus 4000, the order was not paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo        the signed order string from the app's server
     * @param isShowPayLoading whether the SDK would show its loading view
     * @return resultStatus, result and memo, as the SDK reports them
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // isShowPayLoading is ignored here and no loading view appears, while the SDK shows its
        // loading view when it is true.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available: the order was not paid");
        return result;
    }
}

package com.example.android_ksbao_stsq.bean;

import java.util.Map;

/**
 * 支付宝 SDK PayTask.payV2 返回的结果：resultStatus 为状态码（9000 成功，6001 用户取消），memo 为说明文字。
 */
public class AliPayResult {

    private String resultStatus;
    private String memo;

    /**
     * A null map or a missing key leaves that value null.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are matched exactly. Status values stay strings, e.g. "9000", not numbers.
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}

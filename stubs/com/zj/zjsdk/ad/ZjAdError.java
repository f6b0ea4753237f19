/*
 * Stand-in for the ZJ ad SDK's ZjAdError (com.zj.zjsdk.ad), which Maven Central does not serve:
 * why an ad was not shown, a code and a message.
 */
package com.zj.zjsdk.ad;

public class ZjAdError {

    private final int errorCode;
    private final String errorMsg;

    public ZjAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

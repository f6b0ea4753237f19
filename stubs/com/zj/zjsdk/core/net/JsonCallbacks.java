/*
 * Stand-in for the ZJ ad SDK core's JSON request callbacks (com.zj.zjsdk.core.net), as ZjSdk hands
 * one to DrawCountTask. The ZJ SDK core is not served by Maven Central.
 */
package com.zj.zjsdk.core.net;

import org.json.JSONObject;

public final class JsonCallbacks {

    private JsonCallbacks() {
    }

    /** 请求结束：成功时 result 为服务器返回的 JSON，失败时 result 为 null、errorMsg 说明原因 */
    public interface JsonResultCallback {
        void onResult(JSONObject result, String errorMsg);
    }
}

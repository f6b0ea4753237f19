/*
 * Stand-in for the ZJ ad SDK's DrawCountTask (com.zj.zjsdk.adapter.request), which ZjSdk.addDrawCount
 * runs to add lottery draws for a user. The ZJ SDK and its server are not served here and not rebuilt:
 * the parameters are built and signed with SignUtil as ZjSdk asks, and the request answers the
 * callback with no result and the reason.
 */
package com.zj.zjsdk.adapter.request;

import android.os.AsyncTask;

import com.zj.zjsdk.core.net.JsonCallbacks;
import com.zj.zjsdk.util.SignUtil;

import org.json.JSONObject;

import java.util.Map;

public class DrawCountTask extends AsyncTask<Map<String, String>, Void, JSONObject> {

    public final String appKey;
    public final String userId;
    public final String codeNo;
    private final JsonCallbacks.JsonResultCallback callback;

    public DrawCountTask(String appKey, String userId, String codeNo, JsonCallbacks.JsonResultCallback callback) {
        this.appKey = appKey;
        this.userId = userId;
        this.codeNo = codeNo;
        this.callback = callback;
    }

    /** 按 key 排序拼成 key=value&... */
    public static String formatMap(Map<String, String> params) {
        return SignUtil.buildQueryString(params);
    }

    public static String sign(String message) {
        return SignUtil.sha256(message);
    }

    @Override
    protected JSONObject doInBackground(Map<String, String>... params) {
        // ZJ 服务器没有重建，请求不发出
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        if (callback != null) {
            callback.onResult(result, "抽奖次数服务不可用");
        }
    }
}

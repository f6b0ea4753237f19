/*
 * Initializes KsAdSDK from the appId in the adapter's JSON config, with notifications and debug
 * mode switched on, and returns whether initialization succeeded.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.zj.zjsdk.adapter.init.LogTagSource;
import com.zj.zjsdk.core.BaseSdkInitAdapter;

import org.json.JSONObject;

public final class KsSdkInitAdapter  extends BaseSdkInitAdapter {
    private static final String TAG = LogTagSource.class.getSimpleName();

    public KsSdkInitAdapter(Context context, JSONObject jsonObject) {
        super(context, jsonObject);
    }

    @Override
    public final boolean init() {
        // Without config or context there is nothing to initialize, so false is returned before
        // the SDK is touched.
        if (config == null || getContext() == null) {
            return false;
        }

        try {
            // A missing appId makes getString throw, and the catch below turns that into a false
            // result.
            String objAppId = (String) config.getString("appId");
            Log.d("main", "" + "ZjKsSdkInitAdapter.objAppId=" + objAppId);
            if (objAppId != null) {
                SdkConfig sdkConfig = new SdkConfig.Builder().appId(objAppId)
                        .showNotification(true)
                        .debug(true)
                        .build();
                // The SDK's own result is returned as this method's result.
                return KsAdSDK.init(getContext(), sdkConfig);
            }
            return false;
        } catch (Exception ex) {
            Log.d("main", "" + "ZjKsSdkInitAdapter.e=" + ex.toString());
        }
        return false;
    }


}

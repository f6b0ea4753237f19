/*
 * Stand-in for the ZJ ad SDK's native ad data (com.zj.zjsdk.ad.natives): what NativeAd hands its
 * listener, wrapping one ad network's data adapter. The ZJ SDK is not served by Maven Central.
 */
package com.zj.zjsdk.ad.natives;

import com.zj.zjsdk.core.natives.NativeAdDataAdapter;

public class ZjNativeAdData {

    private final NativeAdDataAdapter adapter;

    public ZjNativeAdData(NativeAdDataAdapter adapter) {
        this.adapter = adapter;
    }

    public void destroy() {
        adapter.destroy();
    }
}

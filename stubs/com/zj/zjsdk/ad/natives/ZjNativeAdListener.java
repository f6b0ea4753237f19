/*
 * Stand-in for the ZJ ad SDK's native ad listener (com.zj.zjsdk.ad.natives), which NativeAdAdapter
 * reports to. The ZJ SDK and its ad networks are not served by Maven Central, so a native ad reports
 * "no ad".
 */
package com.zj.zjsdk.ad.natives;

import com.zj.zjsdk.ad.ZjAdError;

public interface ZjNativeAdListener {

    void onZjNativeAdLoaded(ZjNativeAdData adData);

    void onZjAdError(ZjAdError error);
}

/*
 * Stand-in for the ZJ ad SDK's native ad event listener (com.zj.zjsdk.ad.natives), which
 * KsNativeAdWrapper reports clicks and shows to. The ZJ SDK is not served by Maven Central.
 */
package com.zj.zjsdk.ad.natives;

public interface ZjNativeAdEventListener {

    void onZjAdClicked();

    void onZjAdShown();
}

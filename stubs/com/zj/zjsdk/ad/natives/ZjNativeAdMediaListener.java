/*
 * Stand-in for the ZJ ad SDK's native video listener (com.zj.zjsdk.ad.natives), which
 * KsNativeAdWrapper reports playback to. The ZJ SDK is not served by Maven Central.
 */
package com.zj.zjsdk.ad.natives;

import com.zj.zjsdk.ad.ZjAdError;

public interface ZjNativeAdMediaListener {

    void onZjVideoStart();

    void onZjVideoCompleted();

    void onZjVideoError(ZjAdError error);
}

/*
 * Stand-in for the ZJ ad SDK's express feed listener (com.zj.zjsdk.ad), which BaseNativeExpressAd
 * reports to. The ZJ SDK and its ad networks are not served by Maven Central, so a feed ad reports
 * "no ad".
 */
package com.zj.zjsdk.ad;

public interface ZjNativeExpressAdListener {

    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdClosed();

    void onZjAdError(ZjAdError error);
}

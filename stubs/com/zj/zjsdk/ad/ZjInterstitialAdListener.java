/*
 * Stand-in for the ZJ ad SDK's interstitial listener (com.zj.zjsdk.ad), which InterstitialAdAdapter
 * reports to. The ZJ SDK and its ad networks are not served by Maven Central, so an interstitial
 * reports "no ad".
 */
package com.zj.zjsdk.ad;

public interface ZjInterstitialAdListener {

    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdClosed();

    void onZjAdError(ZjAdError error);
}

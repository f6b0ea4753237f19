/*
 * Stand-in for the ZJ ad SDK's splash listener (com.zj.zjsdk.ad), as SplashActivity and
 * AdvertisementActivity implement it. The SDK is not served by Maven Central and its networks
 * (Kuaishou, GDT, Pangle, OneWay) are not either, so splash ads report "no ad".
 */
package com.zj.zjsdk.ad;

public interface ZjSplashAdListener {

    void onZjAdLoaded();

    void onZjAdLoadTimeOut();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdTickOver();

    void onZjAdDismissed();

    void onZjAdError(ZjAdError error);
}

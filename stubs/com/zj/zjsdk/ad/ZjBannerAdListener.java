/*
 * Stand-in for the ZJ ad SDK's banner listener (com.zj.zjsdk.ad), which BannerAdAdapter reports to.
 * The ZJ SDK and its ad networks are not served by Maven Central, so a banner reports "no ad".
 */
package com.zj.zjsdk.ad;

public interface ZjBannerAdListener {

    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdClosed();

    void onZjAdError(ZjAdError error);
}

/*
 * Stand-in for the ZJ ad SDK's full-screen video listener (com.zj.zjsdk.ad), which
 * FullScreenVideoAdAdapter reports to. The ZJ SDK and its ad networks are not served by Maven
 * Central, so a full-screen video reports "no ad".
 */
package com.zj.zjsdk.ad;

public interface ZjFullScreenVideoAdListener {

    void onZjAdLoaded();

    void onZjAdVideoCached();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdVideoComplete();

    void onZjAdClosed();

    void onZjAdError(ZjAdError error);
}

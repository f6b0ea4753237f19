/*
 * Stand-in for the ZJ ad SDK's reward video listener (com.zj.zjsdk.ad), which BaseRewardVideoAd
 * reports to. The ZJ SDK and its ad networks are not served by Maven Central, so a reward video
 * reports "no ad".
 */
package com.zj.zjsdk.ad;

public interface ZjRewardVideoAdListener {

    void onZjAdLoaded(String id);

    void onZjAdVideoCached();

    void onZjAdShow();

    void onZjAdClick();

    void onZjAdVideoComplete();

    void onZjAdClose();

    /** 激励发放，id 为广告位 id */
    void onZjAdReward(String id);

    void onZjAdError(ZjAdError error);
}

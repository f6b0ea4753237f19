/*
 * Stand-in for the ZJ ad SDK's ZjH5ContentListener (com.zj.zjsdk): what the app hands
 * ZjSdkManager.playGame to hear the game's events. The ZJ SDK is not served by Maven Central.
 */
package com.zj.zjsdk;

public interface ZjH5ContentListener {

    void onGameExit(ZjUser user);

    void onFinishTasks(ZjUser user, int tType);

    void onIntegralExpend(ZjUser user, int expend);

    void onIntegralNotEnough(ZjUser user, int duc);

    void onZjUserBehavior(String data);

    void onZjAdLoaded(String data);

    void onZjAdClick();

    void onZjAdReward(ZjUser user, int completeCount);

    void onZjAdReward(String completeCount);

    void onZjAdTradeId(String data);
}

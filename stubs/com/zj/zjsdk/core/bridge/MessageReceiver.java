/*
 * Stand-in for the ZJ ad SDK core's message bridge (com.zj.zjsdk.core.bridge): ZjSdkManager registers
 * it for the "ZJSDK_Message" broadcasts of the game page and hears the events through
 * SdkEventListener. The ZJ SDK core is not served by Maven Central and is not rebuilt here; of the
 * events only "gameExit" is sent in this tree (by ZjGameActivity), the others come from the H5 game
 * SDK's page scripts, which are not rebuilt either.
 */
package com.zj.zjsdk.core.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {

    public interface SdkEventListener {
        void onGameExit(String strUserInfo);

        void onFinishTasks(String strUserInfo, int tType);

        void onIntegralExpend(String strUserInfo, int expend);

        void onZjUserBehavior(String data);

        void onIntegralNotEnough(String strUserInfo, int duc);

        void onZjAdLoaded(String data);

        void onZjAdClick();

        void onZjAdReward(String strUserInfo, int completeCount);

        void onZjAdReward1(String completeCount);

        void onZjAdTradeId(String data);
    }

    private final SdkEventListener listener;

    public MessageReceiver(SdkEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        String event = intent.getStringExtra("event");
        if ("gameExit".equals(event)) {
            listener.onGameExit(intent.getStringExtra("userInfo"));
        }
    }
}

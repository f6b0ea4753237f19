/*
 * Singleton that relays game events from ZjGameActivity back to the host app. A MessageReceiver
 * registered for the ZJSDK_Message broadcast calls the SdkEventListener methods here. Where the
 * listener takes a user, each of them forwards the ZjUser stored by playGame instead of the
 * incoming string. onResume and onPause control when the receiver is registered and which listener
 * is set. playGame calls onResume before launching, so the receiver is live for the game's events.
 */
package com.zj.zjsdk;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.zj.zjsdk.core.bridge.MessageReceiver;
import com.zj.zjsdk.core.bridge.GameLauncher;

public class ZjSdkManager implements MessageReceiver.SdkEventListener {
    private Context context;
    private MessageReceiver msgBridge;
    private ZjH5ContentListener sdkListener;
    /**
     * Created lazily without locking; every caller shares this one instance and its state.
     */
    private static ZjSdkManager instance;
    private static final String TAG = "ZjSdkManager";
    public String appID;

    /**
     * User from the latest playGame call; events report this object rather than the string they
     * arrive with.
     */
    private ZjUser user;

    private ZjSdkManager() {
    }

    public static ZjSdkManager instance() {
        if (instance == null) {
            instance = new ZjSdkManager();
        }
        return instance;
    }

    public void playGame(Context context, ZjH5ContentListener listener, ZjUser user, String gameId, String ext) {

        onResume(context, listener);
        this.user = user;
        GameLauncher.launch(context, user, gameId, ext, appID);
    }


    private void registerBridge(Context context) {
        MessageReceiver bridge = new MessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ZJSDK_Message");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(bridge, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(bridge, filter);
        }
        this.msgBridge = bridge;
    }

    private void unregisterBridge(Context context) {
        // The field is cleared before unregistering, so a second call does nothing. An error from
        // unregistering is printed and ignored.
        MessageReceiver bridge = this.msgBridge;
        this.msgBridge = null;
        if (context == null || bridge == null) {
            return;
        }
        try {
            context.unregisterReceiver(bridge);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Resume
    public void onResume(Context context, ZjH5ContentListener listener) {
        this.sdkListener = listener;

        // A new context moves the receiver: the old one is unregistered and a fresh receiver is
        // registered on the new context. The same context registers again only after onPause has
        // cleared the bridge, so repeated onResume calls never register twice.
        if (this.context != context) {
            if (this.context != null && this.msgBridge != null) {
                unregisterBridge(this.context);
            }

            this.context = context;
            registerBridge(context);
        } else if (this.msgBridge == null) {
            registerBridge(context);
        }
    }

    public void onPause(Context context) {
        // Unregisters from the stored context rather than the argument, and drops the listener.
        // The context is kept, so a later onResume with it registers again.
        unregisterBridge(this.context);
        this.sdkListener = null;
    }

    @Override
    public void onGameExit(String strUserInfo) {
        // When no listener is set, each forwarder only logs the event.
        if (sdkListener != null) {
            sdkListener.onGameExit(user);
        }
        Log.i(TAG, "onGameExit");
    }

    @Override
    public void onFinishTasks(String strUserInfo, int tType) {
        if (sdkListener != null) {
            sdkListener.onFinishTasks(user, tType);
        }
        Log.i(TAG, "onFinishTasks");
    }

    @Override
    public void onIntegralExpend(String strUserInfo, int expend) {
        if (sdkListener != null) {
            sdkListener.onIntegralExpend(user, expend);
        }
        Log.i(TAG, "onIntegralExpend");
    }

    @Override
    public void onZjUserBehavior(String data) {
        if (sdkListener != null) {
            sdkListener.onZjUserBehavior(data);
        }
        Log.i(TAG, "onZjUserBehavior");
    }

    @Override
    public void onIntegralNotEnough(String strUserInfo, int duc) {
        if (sdkListener != null) {
            sdkListener.onIntegralNotEnough(user, duc);
        }
        Log.i(TAG, "onIntegralNotEnough");
    }

    @Override
    public void onZjAdLoaded(String data) {
        if (sdkListener != null) {
            sdkListener.onZjAdLoaded(data);
        }
        Log.i(TAG, "onZjAdLoaded");
    }

    @Override
    public void onZjAdClick() {
        if (sdkListener != null) {
            sdkListener.onZjAdClick();
        }
        Log.i(TAG, "onZjAdClick");
    }

    @Override
    public void onZjAdReward(String strUserInfo, int completeCount) {
        if (sdkListener != null) {
            sdkListener.onZjAdReward(user, completeCount);
        }
        Log.i(TAG, "onZjAdReward");
    }

    @Override
    public void onZjAdReward1(String completeCount) {
        if (sdkListener != null) {
            sdkListener.onZjAdReward(completeCount);
        }
    }

    @Override
    public void onZjAdTradeId(String data) {
        if (sdkListener != null) {
            sdkListener.onZjAdTradeId(data);
        }
        Log.i(TAG, "onZjAdTradeId");
    }
}

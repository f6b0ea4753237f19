/*
 * Stand-in for ShareSDK's loop-share listener (cn.sharesdk.framework.loopshare), which Maven
 * Central does not serve: told when a shared link opens the app.
 */
package cn.sharesdk.framework.loopshare;

public interface LoopShareResultListener {

    void onResult(Object result);

    void onError(Throwable t);
}

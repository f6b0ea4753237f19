/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.PlatformActionListener), which Maven Central does
 * not serve: the result callback of a share or sign-in on one platform.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}

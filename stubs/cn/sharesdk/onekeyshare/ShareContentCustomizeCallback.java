/*
 * Stand-in for ShareSDK's OnekeyShare content callback (cn.sharesdk.onekeyshare), which Maven
 * Central does not serve: lets the app adjust the share parameters for the platform picked.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

/*
 * Stand-in for the ZJ ad SDK's content listener (com.zj.zjsdk.ad), which ContentPageAd reports to.
 * The ZJ SDK and the Kuaishou content SDK are not served by Maven Central.
 */
package com.zj.zjsdk.ad;

public interface ZjContentAdListener {

    void onZjAdError(ZjAdError error);
}

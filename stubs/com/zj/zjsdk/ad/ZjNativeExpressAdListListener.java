/*
 * Stand-in for the ZJ ad SDK's express feed list listener (com.zj.zjsdk.ad): KsNativeListAd hands it
 * the loaded ads, BaseNativeExpressListAd reports shows, clicks and errors. The ZJ SDK and its ad
 * networks are not served by Maven Central, so a list load reports "no ad".
 */
package com.zj.zjsdk.ad;

import java.util.List;

public interface ZjNativeExpressAdListListener {

    void onZjNativeExpressAd(List<ZjNativeAd> adList);

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdError(ZjAdError error);
}

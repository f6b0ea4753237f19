/*
 * Stand-in for the ZJ ad SDK's native movie listener (com.zj.zjsdk.ad.natives, the SDK spells it
 * "Moive"), which BaseNativeMovieAd reports to. The ZJ SDK and its ad networks are not served by
 * Maven Central, so a native movie ad reports "no ad".
 */
package com.zj.zjsdk.ad.natives;

import com.zj.zjsdk.ad.ZjAdError;

public interface ZjNativeMoiveAdListener {

    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjVideoCompleted();

    void onZjVideoSkip();

    void onZjAdError(ZjAdError error);
}

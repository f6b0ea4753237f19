/*
 * Forwards video events to KsNativeMovieAd: completion and errors become Zj callbacks, with the
 * error text built as error.code:extra. Play start launches a counting-only countdown of skipTime
 * seconds, for example 5000 ms with the default 5.
 */
package com.zj.zjsdk.adapter.kuaishou;

import com.kwad.sdk.api.KsNativeAd;
import com.zj.zjsdk.ad.ZjAdError;

final class NativeVideoPlayListener implements KsNativeAd.VideoPlayListener {
     final KsNativeMovieAd movieAd;
     NativeVideoPlayListener(KsNativeMovieAd movieAd) {
          this.movieAd = movieAd;
     }

     public final void onVideoPlayComplete() {
          movieAd.onZjVideoCompleted();
     }

     public final void onVideoPlayError(int code, int extra) {
          ZjAdError error = new ZjAdError(code, "error." + code + ":" + extra);
          movieAd.onZjAdError(error);
     }

     public final void onVideoPlayStart() {
          movieAd.startCountDown(movieAd.skipTime*1000, true);
     }
}

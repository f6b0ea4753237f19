/*
 * Forwards ad clicks and shows from a KsNativeAd to the owning KsNativeMovieAd through its notify
 * methods. handleDownloadDialog returns false and does nothing with the listener it receives.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

final class NativeInteractionListener implements KsNativeAd.AdInteractionListener {
     final KsNativeMovieAd movieAd;
     NativeInteractionListener(KsNativeMovieAd movieAd) {
          this.movieAd = movieAd;
     }

     @Override
     public final boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
          return false;
     }

     @Override
     public final void onAdClicked(View view, KsNativeAd ad) {
          movieAd.notifyAdClicked();
     }

     @Override
     public final void onAdShow(KsNativeAd ad) {
          movieAd.notifyAdShown();
     }
}

/*
 * Handles a tap on the skip label of KsNativeMovieAd: hides the ad container and the label, clears
 * its text, stops any running countdown and reports the skip.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
     final KsNativeMovieAd movieAd;
     SkipClickListener(KsNativeMovieAd movieAd) {
          this.movieAd = movieAd;
     }

     public final void onClick(View v) {
          movieAd.adContainer.setVisibility(View.GONE);
          movieAd.skipView.setVisibility(View.GONE);
          movieAd.skipView.setText("");
          if(movieAd.countDownTimer != null) {
               movieAd.countDownTimer.cancel();
          }

          movieAd.onZjVideoSkip();
     }
}

/*
 * Receives the rewarded video load result for one KsRewardVideoAdapter. It stores the first ad and
 * signals loaded and then cached, or turns SDK errors and empty results into ZjAdError.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.util.Log;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.zj.zjsdk.ad.ZjAdError;

import java.util.List;

final class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
     final KsRewardVideoAdapter rewardAd;
     RewardVideoLoadListener(KsRewardVideoAdapter rewardAd) {
          this.rewardAd = rewardAd;
     }

     public final void onError(int i, String s) {
          Log.d("test", "ZjRewardVideoAd.onError.i==" + i + ",,ss=" + s);
          ZjAdError mError = new ZjAdError(i, s);
          rewardAd.onZjAdError(mError);
     }

     /**
      * The request result is not used; the outcome arrives through onRewardVideoAdLoad or onError.
      */
     public final void onRequestResult(int result) {
     }

     public final void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
          if(list != null && list.size() > 0){
               KsRewardVideoAdapter adapter = rewardAd;
               // The ad is stored before the callbacks, so a show started from onZjAdLoaded finds
               // it.
               adapter.rewardVideoAd = list.get(0);
               adapter.onZjAdLoaded(adapter.posId);
               adapter.onZjAdVideoCached();
          }
          else {
               Log.d("test", "ZjRewardVideoAd.adList=null");
               // A null or empty list is reported with code 88888 instead of as a load.
               ZjAdError mError = new ZjAdError(88888, "没有获取到广告内容");
               rewardAd.onZjAdError(mError);
          }
     }
}

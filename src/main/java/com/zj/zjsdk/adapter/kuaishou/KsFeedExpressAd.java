/*
 * Adapts a single feed ad from KsAdSDK into the BaseNativeExpressAd callback flow. loadAd builds a
 * one-ad scene from the numeric posId and registers this object as the load listener. onFeedAdLoad
 * takes the first ad, reports it loaded, makes this object its interaction listener and places its
 * view in the shared container. Clicks, shows and dislikes from the SDK are forwarded as Zj
 * callbacks, and load errors become ZjAdError.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.core.BaseNativeExpressAd;

import java.util.List;

/**
 * 快手feed信息流
 */
public class KsFeedExpressAd extends BaseNativeExpressAd implements KsFeedAd.AdInteractionListener, KsLoadManager.FeedAdListener {
	private static final String TAG = "j";

	private KsFeedAd feedAd;

	private boolean requested ;


	public KsFeedExpressAd(Activity activity, String posId, ZjNativeExpressAdListener listener, ViewGroup viewGroup) {
		super(activity, posId, listener, viewGroup);
	}

	@Override
	public void setSize(ZjSize size) {
		super.setSize(size);
	}

	@Override
	public void loadAd() {
		requested = true;
		try {
			// A posId that is not a number makes parseLong throw; the catch below absorbs it, so
			// no load or error callback follows.
			KsScene PHOTO_SCENE = new KsScene.Builder(Long.parseLong(posId))
					.adNum(1)
					.build();
			KsAdSDK.getLoadManager().loadFeedAd(PHOTO_SCENE, this);
		} catch (Exception e) {
		}
	}

	private void requestFeedAd() {
		requested = true;
		try {
			KsScene PHOTO_SCENE = new KsScene.Builder(Long.parseLong(posId))
					.adNum(1)
					.build();
			KsAdSDK.getLoadManager().loadFeedAd(PHOTO_SCENE, this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onAdClicked() {
		onZjAdClicked();
	}

	@Override
	public void onAdShow() {
		onZjAdShow();
	}

	@Override
	public void onDislikeClicked() {
		// A dislike only counts while the ad view is still in the container; the container is
		// emptied and hidden before onZjAdClosed fires, and an empty or null container gives no
		// close callback.
		if ( container!=null && container.getChildCount() > 0) {
			// 说明dislike有效，可以手动从adView中移除
			container.removeAllViews();
			container.setVisibility(View.GONE);
			onZjAdClosed();
		}
	}

	@Override
	public void onError(int i, String s) {
		ZjAdError adError = new ZjAdError(i, s);
		onZjAdError(adError);
	}

	@Override
	public void onFeedAdLoad(List<KsFeedAd> adList) {
		// A null or empty list is reported as an error with code -1 instead of a load.
		if (adList == null || adList.isEmpty()) {
			onError(-1, "no ad");
			return;
		}
		// An earlier dislike may have hidden the container, so it is made visible again for the
		// new ad.
		if (container.getVisibility() != View.VISIBLE) {
			container.setVisibility(View.VISIBLE);
		}
		feedAd = adList.get(0);
		onZjAdLoaded();
		feedAd.setAdInteractionListener(this);
		View adView = feedAd.getFeedView(getActivity()); // 获取信息流广告视图
		if (adView != null) {
			// Any previous ad view is removed so the container holds only this ad's view.
			container.removeAllViews();
			container.addView(adView);
		}

	}


}

/*
 * Loads a batch of feed ads from KsAdSDK and hands them to the list listener, each wrapped in a
 * FeedAdWrapper. loadAd stores the requested count, builds a scene for that many ads from the
 * numeric posId and registers this object for the result; a parse or SDK exception on that path
 * goes to onError with code -1. onFeedAdLoad applies the autoplay flag as each ad's sound setting,
 * signals loaded, then passes the list on.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeAd;
import com.zj.zjsdk.ad.ZjNativeExpressAdListListener;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.core.BaseNativeExpressListAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手列表广告
 */
public class KsNativeListAd extends BaseNativeExpressListAd implements KsLoadManager.FeedAdListener {
	private static final String TAG = "k";
	private KsFeedAd feedAd;
	private boolean requested;
	/**
	 * Number of ads requested; starts at 1 and is replaced on each loadAd call.
	 */
	private int adCount = 1;

	public KsNativeListAd(Activity activity, String posId,
						  ZjNativeExpressAdListListener listListener) {
		super(activity, posId, listListener);
	}

	@Override
	public void setSize(ZjSize size) {
		super.setSize(size);
	}

	@Override
	public void loadAd(int adCount) {
		this.adCount = adCount;
		requested = true;
		try {
			KsScene PHOTO_SCENE = new KsScene.Builder(Long.parseLong(posId))
					.adNum(this.adCount)
					.build();
			KsAdSDK.getLoadManager().loadFeedAd(PHOTO_SCENE, this);
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null" instead of
			// passing null on.
			onError(-1, String.valueOf(e.getMessage()));
		}

	}


	private void requestAds() {
		requested = true;
		try {
			KsScene PHOTO_SCENE = new KsScene.Builder(Long.parseLong(posId))
					.adNum(adCount)
					.build();
			KsAdSDK.getLoadManager().loadFeedAd(PHOTO_SCENE, this);
		} catch (Exception e) {
		}
	}


	@Override
	public void onError(int i, String s) {
		Log.d("main", "" + "KsNative.onError=" + s);
		ZjAdError adError = new ZjAdError(i, s);
		onZjAdError(adError);
	}

	@Override
	public void onFeedAdLoad(List<KsFeedAd> adList) {
		List<ZjNativeAd> nativeExpressAdList = new ArrayList<>();
		// There is no null check here: a null list throws, while an empty list produces an empty
		// result that is still reported as loaded.
		for (KsFeedAd feedAd : adList) {
			feedAd.setVideoSoundEnable(isAutoPlay);
			FeedAdWrapper wrapper = new FeedAdWrapper(getActivity(), feedAd, this);
			nativeExpressAdList.add(wrapper);
		}
		// Loaded is signalled before the listener receives the wrapped list.
		super.onZjAdLoaded();
		if (adListener != null) {
			adListener.onZjNativeExpressAd(nativeExpressAdList);
		}

	}

	@Override
	public void onZjAdClicked() {
		super.onZjAdClicked();
	}

	@Override
	public void onZjAdShow() {
		super.onZjAdShow();
	}

	@Override
	public void setAutoPlay(boolean autoPlay) {
		super.setAutoPlay(autoPlay);
		// Stored in isAutoPlay, which onFeedAdLoad reads as the sound setting for every ad, so it
		// must be set before the load result arrives.
		isAutoPlay = autoPlay;
	}
}

/*
 * Wraps a content page from KsAdSDK so it can be shown as a fragment inside a host container. The
 * constructor loads the page for the numeric posId and registers this adapter as its page and
 * video listener. showAd then adds the page's fragment to the given container on the first call
 * and shows it, and hideAd hides it again. Both go through the support FragmentManager, so the
 * host must be a FragmentActivity; any other host gets error 999997 from showAd, with the
 * activity's class name in the message.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjContentAdListener;
import com.zj.zjsdk.core.ContentAdAdapter;

public final class ContentPageAd extends ContentAdAdapter implements KsContentPage.PageListener, KsContentPage.VideoListener {
    private KsContentPage contentPage;
    KsScene scene;
    /**
     * Cached after the first showAd, so the fragment is added only once and a containerId passed
     * to later calls is ignored.
     */
    Fragment fragment=null;
    public ContentPageAd(Activity activity,ZjContentAdListener adListener, String posId ){
        super(activity,adListener,posId);
        // Long.parseLong throws NumberFormatException for a non-numeric posId, and that exception
        // propagates out of the constructor.
        scene = new KsScene.Builder(Long.parseLong(posId)).build();
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setPageListener(this);
        contentPage.setVideoListener(this);
    }


    private void loadContentPage2(){
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setPageListener(this);
        contentPage.setVideoListener(this);
    }

    /**
     * Same steps as showAd, without the call to super.showAd.
     */
    private void addAndShowFragment(int containerId){
        if(activity instanceof FragmentActivity){
            FragmentTransaction ft = ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
            if (fragment==null){
                fragment = contentPage.getFragment();
                ft.add(containerId,fragment);
            }
            hideFragment(ft);
            ft.show(fragment);
            ft.commit();
        }else{
            if(adListener!=null){
                adListener.onZjAdError(new ZjAdError(999997,activity.getClass().getName()+" cannot be cast to android.support.v4.app.FragmentActivity"));
            }
        }

    }

    private void hideFragment(FragmentTransaction ft){
        if(fragment!=null)
            ft.hide(fragment);
    }

    @Override
    public final void hideAd() {
        super.hideAd();
        // Like showAd, this only acts when the host is a FragmentActivity.
        if(activity instanceof FragmentActivity){
            FragmentTransaction ft = ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
            hideFragment(ft);
            ft.commit();
        }
    }

    @Override
    public final void showAd(int containerId) {
        super.showAd(containerId);
        if(activity instanceof FragmentActivity){
            FragmentTransaction ft = ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
            if (fragment==null){
                fragment = contentPage.getFragment();
                ft.add(containerId,fragment);
            }
            // The hide queued by hideFragment and the show that follows are in one transaction, so
            // the fragment ends visible; commit schedules the transaction rather than applying it
            // at once.
            hideFragment(ft);
            ft.show(fragment);
            ft.commit();
        }else{
            if(adListener!=null){
                adListener.onZjAdError(new ZjAdError(999997,activity.getClass().getName()+" cannot be cast to android.support.v4.app.FragmentActivity"));
            }
        }
    }
}

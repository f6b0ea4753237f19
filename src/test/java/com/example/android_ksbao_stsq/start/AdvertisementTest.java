package com.example.android_ksbao_stsq.start;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.AdvertisementActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;

/**
 * The ad splash is opened by name: a discover banner of type 9 ("跳转到具体页面") names the page.
 * Without an ad it closes again, back to the main screen.
 */
public class AdvertisementTest extends AppTestCase {

    @Test
    public void bannerOpensTheAdScreenWhichClosesWithoutAnAd() throws Exception {
        logIn();
        // BannerUrlType 9 makes BannerUrl an activity name. The empty image URL leaves the page
        // with no picture to load.
        server.put("index/banner", "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"BannerID\":5,\"BannerTitle\":\"活动\",\"Position\":1,"
                + "\"BannerImgUrl\":\"\",\"BannerUrl\":\"AdvertisementActivity\",\"BannerUrlType\":9}]}");
        MainActivity main = open(MainActivity.class);
        // Child 0 of a ViewPager2 is its RecyclerView, and that view's child 0 is the first banner
        // page.
        Banner<?, ?> banner = main.findViewById(R.id.discover_banner);
        ((ViewGroup) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();

        AdvertisementActivity ad = follow(main);
        // No ad is served, so the ad screen finishes itself right after it starts.
        assertTrue(ad.isFinishing());
    }
}

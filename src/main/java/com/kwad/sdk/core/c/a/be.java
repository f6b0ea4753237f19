/*
 * Keeps one static lookup table from model classes, all subtypes of
 * com.kwad.sdk.core.response.a.a, to a d_2 instance for each. The static block fills the table
 * once, when the class is initialized, and the lookup method then only reads it. Lookup uses the
 * exact Class object as the key, so callers must pass the registered class itself. A class with no
 * entry yields null.
 */
package com.kwad.sdk.core.c.a;

import com.kwad.sdk.collector.AppStatusRules;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.config.item.AvatarGuiderConfigItem;
import com.kwad.sdk.core.config.item.InsertScreenConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.preload.SplashPreloadManager;
import com.kwad.sdk.core.report.ReportAction;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AggregatePageEntranceInfo;
import com.kwad.sdk.core.response.model.HotspotInfo;
import com.kwad.sdk.core.response.model.HotspotListData;
import com.kwad.sdk.core.response.model.NewsInfo;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.PhotoComment;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.core.response.model.PhotoShareInfo;
import com.kwad.sdk.core.response.model.PreloadData;
import com.kwad.sdk.core.response.model.ReportInfo;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TabInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.home.download.HomeApkBannerData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.live.mode.LiveInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The field and the lookup method are both named a, which Java allows because fields and methods
 * have separate namespaces; a call such as a(SomeModel.class) reaches the method, and a bare a
 * reaches the map.
 */
public class be {

    /**
     * Initial capacity 100 gives a HashMap table of 128 buckets and a resize threshold of 96 at
     * the default 0.75 load factor, so the 100 distinct keys put below cause one resize to 256
     * during the static block. The shown code writes to the map only in that block, so each class
     * then maps to the same single d_2 instance for every lookup.
     */
    public static Map<Class<? extends com.kwad.sdk.core.response.a.a>, d_2> a =
            new HashMap<Class<? extends com.kwad.sdk.core.response.a.a>, d_2>(100);

    static {

        // The static block runs on the first active use of this class, such as the first lookup
        // call, so all 100 d_2 objects are built eagerly at that moment, even if only one is ever
        // looked up. If a class were put twice, the later put would silently replace the earlier
        // value.
        a.put(AdInfo.AdAggregateInfo.class, new e());
        a.put(WebCardVideoPositionHandler.VideoPosition.class, new cs());
        a.put(HotspotListData.class, new aw());
        a.put(com.kwad.sdk.core.webview.jshandler.n.b.class, new t());
        a.put(PageInfo.class, new bm());
        a.put(com.kwad.sdk.core.response.model.b.class, new bv());
        a.put(SplashPreloadManager.PreLoadPara.class, new bx());
        a.put(AppStatusRules.UploadConfig.class, new cn_2());
        a.put(HomeApkBannerData.class, new at());
        a.put(AdInfo.AdPreloadInfo.class, new k());
        a.put(LiveInfo.class, new bf());
        a.put(com.kwad.sdk.core.config.item.h.a.class, new ax());
        a.put(ReportAction.a.class, new aa());
        a.put(AdStyleInfo.PlayEndInfo.HorizontalPatchAdInfo.class, new au());
        a.put(PhotoShareInfo.ShareUrlInfo.class, new cd());
        a.put(AdInfo.DownloadSafeInfo.class, new al());
        // Outer and nested model types are registered separately, as with AdTemplate here and the
        // many AdInfo and AdStyleInfo nested classes. A lookup never falls back from a nested
        // class to its enclosing class, or from a subclass to its superclass.
        a.put(AdTemplate.class, new n());
        a.put(PhotoInfo.WallpaperInfo.class, new cv());
        a.put(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo.class, new aj());
        a.put(AdStyleInfo.PlayDetailInfo.class, new br());
        a.put(com.kwad.sdk.core.webview.jshandler.l.b.class, new bc());
        a.put(VideoPlayerStatus.class, new cr());
        a.put(AdInfo.AdTrackInfo.class, new o());
        a.put(AdStyleInfo.class, new m());
        a.put(AdStyleInfo.PlayDetailInfo.WidgetAdInfo.class, new cw());
        a.put(PhotoInfo.class, new bq());
        a.put(AdInfo.AdBaseInfo.class, new f());
        // AdInfo has its own entry, separate from the entries for its nested classes such as
        // AdInfo.AdBaseInfo on the line above. A model holding several of these parts needs each
        // part's class looked up on its own.
        a.put(AdInfo.class, new i());
        a.put(com.kwad.sdk.core.webview.b.a.e.class, new cg());
        a.put(AdStyleInfo.PlayDetailInfo.DetailCommonInfo.class, new ah());
        a.put(AdStyleInfo.PlayDetailInfo.PatchAdInfo.class, new bn());
        a.put(com.kwad.sdk.core.report.n.a.class, new ab());
        a.put(AdInfo.AdConversionInfo.class, new h());
        a.put(com.kwad.sdk.core.g.a.g.class, new bh());
        a.put(SdkConfigData.TemplateConfig.class, new cj());
        a.put(DownloadParams.class, new ak());
        a.put(AdInfo.H5Config.class, new ar());
        a.put(AdStyleInfo.PlayEndInfo.class, new bt());
        a.put(com.kwad.sdk.core.webview.b.a.d.class, new ce());
        a.put(com.kwad.sdk.core.webview.jshandler.r.a.class, new cu());
        a.put(AdInfo.PlayableStyleInfo.class, new bu());
        a.put(com.kwad.sdk.core.webview.jshandler.n.a.class, new s());
        a.put(HotspotInfo.class, new av());
        a.put(com.kwad.sdk.core.webview.jshandler.l.a.class, new bb());
        a.put(com.kwad.sdk.core.webview.jshandler.a.a_2.class, new c());
        a.put(AdStyleInfo.PlayDetailInfo.ActionBarInfo.class, new b());
        a.put(com.kwad.sdk.core.webview.b.a.a.class, new ac());
        a.put(PhotoInfo.PhotoAd.class, new bo());
        a.put(com.kwad.sdk.core.webview.jshandler.t.a.class, new bd());
        a.put(PhotoInfo.BaseInfo.class, new y());
        a.put(ReportInfo.class, new ca());
        a.put(AdStyleInfo.BannerAdInfo.class, new x());
        a.put(URLPackage.class, new cm_2());
        a.put(com.kwad.sdk.collector.a.f.class, new cf());
        a.put(com.kwad.sdk.core.g.a.c.class, new z());
        a.put(PreloadData.class, new by());
        a.put(com.kwad.sdk.core.webview.b.a.c.class, new bs());
        a.put(AdStyleInfo.PlayEndInfo.AdWebCardInfo.class, new p());
        a.put(LiveInfo.CoverThumbnailUrl.class, new ag());
        a.put(PhotoInfo.VideoInfo.class, new cq());
        a.put(AdStyleInfo.AdBrowseInfo.class, new g());
        a.put(PhotoComment.class, new bp());
        a.put(TabInfo.class, new ci());
        a.put(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo.class, new am());
        a.put(com.kwad.sdk.core.g.a.h.a.class, new u());
        a.put(NewsInfo.ImageInfo.class, new ay());
        a.put(SdkConfigData.CouponActiveConfig.class, new ad());
        a.put(com.kwad.sdk.core.webview.b.a.f.class, new ct());
        a.put(ReportAction.LiveLogInfo.class, new bg());
        a.put(SdkConfigData.TemplateConfigMap.class, new ck());
        a.put(NewsInfo.class, new bl());
        a.put(ABParams.class, new a());
        a.put(com.kwad.sdk.collector.a.e.class, new cc());
        a.put(SceneImpl.class, new cb());
        a.put(SplashPreloadManager.PreLoadItem.class, new bw());
        a.put(PhotoInfo.CoverInfo.class, new af());
        a.put(com.kwad.sdk.core.webview.jshandler.k.a.class, new ae());
        a.put(com.kwad.sdk.core.webview.jshandler.g.a.class, new co());
        a.put(InstallActivateReminderConfigItem.InstallActivateReminderConfig.class, new ba());
        a.put(AdInfo.MaterialSize.class, new bj());
        a.put(PhotoInfo.AuthorInfo.class, new v());
        a.put(com.kwad.sdk.core.report.a.a_2.class, new ap());
        a.put(com.kwad.sdk.collector.a.d.class, new ao());
        a.put(AdStyleInfo.FeedAdInfo.class, new aq());
        a.put(com.kwad.sdk.core.webview.b.a.b.class, new bk());
        a.put(com.kwad.sdk.core.response.model.a.class, new an());
        a.put(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo.class, new ai());
        a.put(AvatarGuiderConfigItem.AvatarGuiderConfig.class, new w());
        a.put(ReportAction.class, new bz());
        a.put(AdInfo.AdSplashInfo.class, new l());
        a.put(PhotoInfo.TubeEpisode.class, new cl());
        a.put(InsertScreenConfigItem.InsertScreenConfig.class, new az());
        a.put(LiveInfo.User.HeadUrl.class, new as());
        a.put(com.kwad.sdk.core.g.a.k.class, new ch());
        a.put(AdInfo.AdMaterialInfo.MaterialFeature.class, new bi());
        a.put(ActivityInfo.class, new d());
        a.put(AdInfo.AdMaterialInfo.class, new j());
        a.put(LiveInfo.User.class, new cp());
        a.put(AggregatePageEntranceInfo.class, new r());
        // This is the last of the 100 entries. A new model class can be used with the lookup only
        // after a put like these is added, because an unregistered class gets null, not an error.
        a.put(AdInfo.AdvertiserInfo.class, new q());
    }

    /**
     * Both the parameter and the map key are bounded to com.kwad.sdk.core.response.a.a subtypes,
     * so the compiler rejects unrelated classes. For example, a(AdInfo.class) returns the i
     * instance built above, and a(Object.class) does not compile.
     */
    public static d_2 a(Class<? extends com.kwad.sdk.core.response.a.a> clazz) {
        // HashMap.get accepts a null key. Because no entry here was put under null, passing null
        // returns null instead of throwing.
        return a.get(clazz);
    }

}

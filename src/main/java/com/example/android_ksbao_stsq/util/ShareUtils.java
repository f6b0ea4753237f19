/*
 * Shares images, web pages and WeChat mini-program cards to WeChat and QQ through ShareSDK, and
 * opens QQ chats and groups through Android intents. Each direct-share method first calls
 * isAppInstall with the client's package name. If the client is missing, it shows a toast from
 * resources and returns; otherwise it fills a fresh Platform.ShareParams and calls share on the
 * platform returned by ShareSDK.getPlatform. The menu methods instead configure a OnekeyShare
 * grid, and a ShareContentCustomizeCallback rewrites the parameters after the user picks a
 * platform. The class keeps no state between calls: every member is static, and the direct-share
 * methods get their context from MyApplication.getContext().
 */
package com.example.android_ksbao_stsq.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyApplication;

import java.util.List;

/**
 * Static helpers only. Callers pass the scene, title, image source and optional listener, and each
 * method builds its own request from scratch.
 */
public class ShareUtils {

    /**
     * 判断是否有安装指定包名的应用
     */
    public static boolean isAppInstall(Context context, String packageName) {
        // Scans the full installed-package list instead of querying one name, so the cost grows
        // with the number of installed apps.
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic PackageInfo only, which is enough because only packageName is
        // read.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            // The match ignores case, so "COM.TENCENT.MM" also matches. A null packageName never
            // matches, because equalsIgnoreCase(null) returns false.
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)){
                return true;
            }
        }
        // Reached when the list is empty or no entry matches.
        return false;
    }

    //小程序分享
    public static String getWxMinImg(){
        StringBuilder stringBuilder = new StringBuilder();
        String share = "https://static.quizapp.example/share_xcx.png";
        // Appends the current millisecond time as a query string, e.g. a call at 12345 ms gives
        // ".../share_xcx.png?12345". Calls made in different milliseconds therefore return
        // different URL strings for the same image.
        stringBuilder.append(share).append("?").append(String.valueOf(System.currentTimeMillis()));
        return stringBuilder.toString();
    }
    /**
     * 小程序分享试卷
     */
    public static String getPaperShareImg() {
        StringBuilder stringBuilder = new StringBuilder();
        String share = "https://static.quizapp.example/xcx_share.png";
        // Same timestamp suffix as getWxMinImg, so repeated calls do not return an identical
        // string.
        stringBuilder.append(share).append("?").append(String.valueOf(System.currentTimeMillis()));
        return stringBuilder.toString();
    }

    /**
     * 小程序分享考试
     */
    public static String getExamShareImg() {
        StringBuilder stringBuilder = new StringBuilder();
        String share = "https://static.quizapp.example/share_exam.png";
        // Timestamp query added the same way as the other image helpers.
        stringBuilder.append(share).append("?").append(String.valueOf(System.currentTimeMillis()));
        return stringBuilder.toString();
    }

    /**
     * 小程序分享报名
     */
    public static String getSignUpShareImg() {
        StringBuilder stringBuilder = new StringBuilder();
        String share = "https://static.quizapp.example/share_signup.png";
        // Timestamp query added the same way as the other image helpers.
        stringBuilder.append(share).append("?").append(String.valueOf(System.currentTimeMillis()));
        return stringBuilder.toString();
    }

    /**
     * 分享邀请新人
     */
    public static String getInviteNewImg() {
        StringBuilder stringBuilder = new StringBuilder();
        String share = "https://static.quizapp.example/share_wechat_invite.png";
        // Timestamp query added the same way as the other image helpers.
        stringBuilder.append(share).append("?").append(String.valueOf(System.currentTimeMillis()));
        return stringBuilder.toString();
    }

    /**
     * 大赛活动分享
     */
    public static String getMatchImg() {
        StringBuilder stringBuilder = new StringBuilder();
        String share = "https://quizapp.example/share_match_activity.png";
        // Unlike most helpers here this one uses a different host, but it gets the same timestamp
        // suffix.
        stringBuilder.append(share).append("?").append(String.valueOf(System.currentTimeMillis()));
        return stringBuilder.toString();
    }

    /**
     * 会计分享
     */
    public static String getAccountantImg() {
        StringBuilder stringBuilder = new StringBuilder();
        String share = "https://api.quizapp.example/share_hkj.png";
        // The timestamp suffix is again the only per-call part of the returned URL.
        stringBuilder.append(share).append("?").append(String.valueOf(System.currentTimeMillis()));
        return stringBuilder.toString();
    }

    /**
     * WX_好友/朋友圈 直接分享本地图片
     */
    public static void onShareWxLocalImg(String scene, String imagePath) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mm")) {
            // Message text comes from R.string.toast_wx. No share is attempted and no listener
            // would be told.
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
            return;
        }
        // Only the exact string "WXSceneSession" selects the WeChat friend platform. Any other
        // value, including null or a different case, goes to Moments.
        Platform plat = ShareSDK.getPlatform("WXSceneSession".equals(scene) ? Wechat.NAME : WechatMoments.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(imagePath);
        // SHARE_IMAGE tells the platform to send the local file set just above rather than a web
        // page.
        shareParams.setShareType(Platform.SHARE_IMAGE);
        plat.share(shareParams);
    }

    /**
     * WX_好友/朋友圈 直接分享网络图片
     */
    public static void onShareWxImgUrl(String scene, String imgUrl) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mm")) {
            // Same install guard as onShareWxLocalImg, so a missing WeChat client ends the call
            // here.
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
            return;
        }
        Platform plat = ShareSDK.getPlatform("WXSceneSession".equals(scene) ? Wechat.NAME : WechatMoments.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Unlike the local-file variant, the image is given as a remote URL for the platform to
        // load.
        shareParams.setImageUrl(imgUrl);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        plat.share(shareParams);
    }

    /**
     * WX_好友/朋友圈 分享图片
     */
    public static void onShareWxBitmap(String scene, Bitmap bitmap) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mm")) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
            return;
        }
        Platform plat = ShareSDK.getPlatform("WXSceneSession".equals(scene) ? Wechat.NAME : WechatMoments.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The Bitmap is handed over in memory, so no file path or URL is needed.
        shareParams.setImageData(bitmap);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        plat.share(shareParams);
    }

    /**
     * WX_好友 分享小程序图片
     */
    public static void onShareWxBitmap(String title, Bitmap bitmap, String wxPath) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mm")) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
            return;
        }
        // Mini-program cards are always sent to the WeChat friend platform here; there is no
        // Moments branch.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The same string fills both text and title, so the card shows the title in both places.
        shareParams.setText(title);
        shareParams.setTitle(title);
        // Fixed site address placed as the card's URL, independent of the arguments.
        shareParams.setUrl("www.quizapp.example");
        shareParams.setImageData(bitmap);
        // The share type switches to a mini-program card, which uses the mini-program fields set
        // below.
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(0);
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        shareParams.setWxWithShareTicket(false);
        // Only an empty string skips setWxPath; null and non-empty paths are both passed to the
        // params.
        if (wxPath == null || wxPath.length() > 0) {
            shareParams.setWxPath(wxPath);
        }
        plat.share(shareParams);
    }

    /**
     * WX_好友
     */
    public static void onShareWx(String title, String imgUrl, String wxPath) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mm")) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
            return;
        }
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Same mini-program card as the Bitmap overload, but the image comes from imgUrl instead
        // of in-memory data.
        shareParams.setText(title);
        shareParams.setTitle(title);
        shareParams.setUrl("www.quizapp.example");
        shareParams.setImageUrl(imgUrl);
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(0);
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        shareParams.setWxWithShareTicket(false);
        if (wxPath == null || wxPath.length() > 0) {
            shareParams.setWxPath(wxPath);
        }
        plat.share(shareParams);
    }

    /**
     * WX_好友
     */
    public static void onShareWx(String title, String imgUrl, String wxPath, PlatformActionListener callback) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mm")) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
            return;
        }
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(title);
        shareParams.setTitle(title);
        shareParams.setUrl("www.quizapp.example");
        shareParams.setImageUrl(imgUrl);
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(0);
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        shareParams.setWxWithShareTicket(false);
        if (wxPath == null || wxPath.length() > 0) {
            shareParams.setWxPath(wxPath);
        }
        // The listener is attached to the platform before share so it receives that share's result
        // callbacks.
        plat.setPlatformActionListener(callback);
        plat.share(shareParams);
    }

    /**
     * WX_好友
     * miniProgramType 小程序版本类型
     */
    public static void onShareWx(int miniProgramType, String title, String imgUrl, String wxPath) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mm")) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
            return;
        }
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(title);
        shareParams.setTitle(title);
        shareParams.setUrl("www.quizapp.example");
        shareParams.setImageUrl(imgUrl);
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        // Takes the mini-program type from the caller instead of the fixed 0 used by the overloads
        // without this parameter.
        shareParams.setWxMiniProgramType(miniProgramType);
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        shareParams.setWxWithShareTicket(false);
        if (wxPath == null || wxPath.length() > 0) {
            shareParams.setWxPath(wxPath);
        }
        plat.share(shareParams);
    }

    /**
     * WX_好友
     * miniProgramType 小程序版本类型
     */
    public static void onShareWx(int miniProgramType, String title, String imgUrl, String wxPath, PlatformActionListener callback) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mm")) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
            return;
        }
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(title);
        shareParams.setTitle(title);
        shareParams.setUrl("www.quizapp.example");
        shareParams.setImageUrl(imgUrl);
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(miniProgramType);
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        shareParams.setWxWithShareTicket(false);
        if (wxPath == null || wxPath.length() > 0) {
            shareParams.setWxPath(wxPath);
        }
        // Combines the caller's mini-program type with a result listener, set before share is
        // called.
        plat.setPlatformActionListener(callback);
        plat.share(shareParams);
    }

    //QQ图片分享
    public static void onShareQQImgUrl(String imgUrl){
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mobileqq")) {
            // Message text comes from R.string.toast_qq. The guard checks the QQ client's package
            // rather than WeChat's.
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_qq));
            return;
        }
        // The variable holds the QQ platform, and the content is shared as a single image from a
        // URL.
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImageUrl(imgUrl);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        qzone.share(shareParams);
    }

    /**
     * QQ单项分享
     */
    public static void onShareQq(String title, String text, String siteUrl) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mobileqq")) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_qq));
            return;
        }
        Platform qqShare = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);
        // The title link and the page URL both use siteUrl, so the title and the card point to the
        // same address.
        shareParams.setTitleUrl(siteUrl);    // 标题的超链接
        shareParams.setText(text);
        shareParams.setUrl(siteUrl);
        // SHARE_WEBPAGE sends a link card built from the title, text and URL set above.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        qqShare.share(shareParams);
    }

    /**
     * QQ单项分享
     */
    public static void onShareQq(String title, String text, String siteUrl,  PlatformActionListener callback) {
        //判断是否有安装指定包名的应用
        if (!isAppInstall(MyApplication.getContext(), "com.tencent.mobileqq")) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_qq));
            return;
        }
        Platform qqShare = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);
        shareParams.setTitleUrl(siteUrl);    // 标题的超链接
        shareParams.setText(text);
        shareParams.setUrl(siteUrl);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // Same web-page share as the three-argument overload, with the caller's listener attached
        // before sharing.
        qqShare.setPlatformActionListener(callback);
        qqShare.share(shareParams);
    }

    /**
     * 九宫格分享   图片
     */
    public static void onShareImgMenu(Context context, String imgUrl) {
        // Each call builds a new OnekeyShare, so settings from earlier menus do not carry over.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Only an image URL is set, so every platform in the grid receives the same image.
        oks.setImageUrl(imgUrl);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 九宫格分享   图片
     */
    public static void onShareBitmapMenu(Context context, Bitmap bitmap) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Supplies the image as in-memory Bitmap data for whichever platform the user picks.
        oks.setImageData(bitmap);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 九宫格分享   本地图片地址
     */
    public static void onShareLocalImgPath(Context context, String pathImg) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Supplies the image as a local file path for whichever platform the user picks.
        oks.setImagePath(pathImg);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 九宫格分享  wx 图片
     */
    public static void onShareMenu(Context context,
                                   String title, String text,
                                   String webSiteImgUrl,
                                   String wxPath, String webSiteWxImgUrl) {
        // The grid shows webSiteImgUrl by default, while a WeChat friend share switches to
        // webSiteWxImgUrl inside the callback.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //指定图片显示的URL
        oks.setImageUrl(webSiteImgUrl);

        //最终分享的信息
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // Called once the user picks a platform, before the share is sent, so changes to
            // paramsToShare decide what is actually shared.
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Every platform defaults to an image share; only the WeChat friend branch below
                // overrides it.
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                // WeChat Moments has a different platform name and so keeps the plain image share.
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setText(text);
                    paramsToShare.setUrl("www.quizapp.example");
                    paramsToShare.setImageUrl(webSiteWxImgUrl);
                    // Turns the WeChat friend share into a mini-program card that uses the fixed
                    // user name and the caller's path.
                    paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                    paramsToShare.setWxMiniProgramType(0);
                    paramsToShare.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
                    paramsToShare.setWxWithShareTicket(false);
                    // Same path rule as the direct methods: only an empty string leaves the path
                    // unset.
                    if (wxPath == null || wxPath.length() > 0) {
                        paramsToShare.setWxPath(wxPath);
                    }
                }
            }
        });

        // 启动分享GUI
        oks.show(context);
    }


    /**
     * 九宫格分享
     * @param text      wx 显示的文字
     * @param wxPath    wx 小程序路径
     */
    public static void onShareMenu(Context context,
                                   String text, String url,
                                   String wxPath,
                                   String imgUrl, PlatformActionListener callback) {
        // Unlike the other onShareMenu, this one also sets title, text, URL and site for every
        // platform, and reports results to the caller's listener.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(text);
        // titleUrl跳转链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(text);
        // url链接
        oks.setUrl(url);
        // site 是分享此内容的网站名称
        oks.setSite(context.getResources().getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        //指定图片显示的URL
        oks.setImageUrl(imgUrl);

        //最终分享的信息
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Platforms other than WeChat friend send an image share, even though web-page
                // fields were set on the menu.
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                // Only the WeChat friend choice becomes a mini-program card; here its title and
                // text both come from text and its URL from url.
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle(text);
                    paramsToShare.setText(text);
                    paramsToShare.setUrl(url);
                    paramsToShare.setImageUrl(imgUrl);
                    paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                    paramsToShare.setWxMiniProgramType(0);
                    paramsToShare.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
                    paramsToShare.setWxWithShareTicket(false);
                    if (wxPath == null || wxPath.length() > 0) {
                        paramsToShare.setWxPath(wxPath);
                    }
                }
            }
        });
        // Attaches the listener to the menu so it is told the outcome for the platform the user
        // picks.
        oks.setCallback(callback);

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 跳转qq群
     */
    public static void joinQqGroup(Activity activity, String key) {
        try {
            Intent intent = new Intent();
            // The group key is appended unchanged to the end of the already encoded query string,
            // so the caller must pass it in a form that fits there.
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any exception from building or starting the intent, such as no app handling the
            // scheme, shows this "please install the correct QQ version first" message instead of
            // crashing.
            ToastUtil.toastCenter("请先安装正确的QQ版本");
        }

    }

    /**
     * 打开qq
     */
    public static void joinQq(Activity activity, int qq) {
        try {
            // The QQ number is concatenated as a plain decimal int into the chat URI.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+qq));
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the chat intent shows the same "please install the correct QQ
            // version first" message as joinQqGroup.
            ToastUtil.toastCenter("请先安装正确的QQ版本");
        }
    }
}

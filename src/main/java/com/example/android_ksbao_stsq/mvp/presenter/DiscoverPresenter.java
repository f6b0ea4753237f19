/*
 * Drives the discover page: it builds parameters for the page's data requests and for click-report
 * requests, and turns a tapped banner into the right screen launch. Each request method clears the
 * shared parameter map, fills it from the stored login state (user id and guid) and hands it to
 * the model with a numeric type: small numbers for page data and 1001-range numbers for click
 * reports. clickKabBanner first reports the click and then dispatches on the banner's URL type to
 * a web page, a group join or an activity looked up by class name. Paths that need a login show
 * the login screen or a toast instead of opening anything.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.BannerBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.DiscoverModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.BingLiWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.JsWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.Map;

/**
 * 功能模块：发现页面Presenter
 */
public class DiscoverPresenter extends BasePresenter<BaseContract.IView, DiscoverModel> {

    public DiscoverPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * 首页Viewpager页接口请求
     */
    @Override
    public void requestNetwork(int requestType, Map<String, Object> params) {
        // Only request types 1, 2, 3, 4 and 6 are sent; any other type, including 5, falls to
        // default and sends nothing. Type 1 additionally carries position 1.
        switch (requestType) {
            case 1:
                mParamsMap.clear();
                mParamsMap.put("position", 1);
                mParamsMap.put("client", 1);
                mModel.request(requestType, mParamsMap);
                break;
            case 2:
            case 3:
            case 4:
            case 6:
                mParamsMap.clear();
                mParamsMap.put("client", 1);
                mModel.request(requestType, mParamsMap);
                break;
            default:
                break;
        }
    }

    /**
     * 接口请求：轮播图点击
     *
     * @param bannerID 轮播图ID
     */
    public void bannerClick(int bannerID) {
        mParamsMap.clear();
        // -1 stands for a guest and is always sent. The other click reports leave userID out
        // entirely for guests, or skip the request.
        int userID = -1;
        if (MmkvUtil.getInstance().getUserLoginState()) {
            userID = MmkvUtil.getInstance().getUserId();
        }
        mParamsMap.put("userID", userID);
        mParamsMap.put("bannerID", bannerID);
        mParamsMap.put("client", 1);
        mModel.request(1001, mParamsMap);
    }

    /**
     * 接口请求：专题点击
     *
     * @param topicID 专题ID
     */
    public void clickSubject(int topicID) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("topicID", topicID);
        mParamsMap.put("client", 1);
        mModel.request(1002, mParamsMap);
    }

    /**
     * 接口请求：试卷排行榜点击
     *
     * @param paperID 试卷ID
     * @param typeID  类型ID，为0时不传
     */
    public void paperBoardClick(int paperID, int typeID) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("paperID", paperID);
        // A typeID of 0 means none, so the key is left out of the map rather than sent as 0.
        if (typeID != 0) {
            mParamsMap.put("typeID", typeID);
        }
        mParamsMap.put("client", 1);
        mModel.request(1003, mParamsMap);
    }

    /**
     * 接口请求：活动点击
     *
     * @param mid 活动ID
     */
    public void matchClick(int mid) {
        // Guests are ignored here: no request is made and the map is not cleared, so it still
        // holds the previous request's parameters.
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            return;
        }
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("mid", mid);
        mParamsMap.put("client", 1);
        mModel.request(1004, mParamsMap);
    }

    /**
     * 接口请求：注册会计师热门课程点击
     *
     * @param clickType 点击类型
     */
    public void accountantCourseClick(int clickType) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("clickType", clickType);
        mParamsMap.put("client", 1);
        mModel.request(1006, mParamsMap);
    }

    /**
     * 点击banner进行跳转
     */
    public void clickKabBanner(Activity activity, Object banner) {
        BannerBean bean = (BannerBean) banner;
        // A URL type of -1 skips both the server click report and the tracking event. The switch
        // below has no case for -1, so nothing opens either.
        if (bean.getBannerUrlType() != -1) {
            bannerClick(bean.getBannerID());
            BurySecondUtils.getInstance().clickBannerBury("discover_banner", bean.getBannerID(),
                    "stsq");
        }
        // Values without a case, such as 2, 7 or 8, report the click but open nothing.
        switch (bean.getBannerUrlType()) {
            case 1://资讯
                String url1 = "https://api.service.example/stWebNew/vue/index.html?userID={userID}&guid={guid}&newsID={newsID}#/inform";
                // Guests get -1 for both userID and guid in the URL; logged-in users get their
                // stored values.
                String newUserId = String.valueOf(-1);
                String guid = String.valueOf(-1);
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    newUserId = String.valueOf(MmkvUtil.getInstance().getUserId());
                    guid = MmkvUtil.getInstance().getGuid();
                }
                // String.replace substitutes every occurrence of each placeholder. Here the
                // banner's URL field supplies the news id rather than a web address.
                url1 = url1.replace("{userID}", newUserId);
                url1 = url1.replace("{guid}", guid);
                url1 = url1.replace("{newsID}", bean.getBannerUrl());
                Intent intent1 = new Intent(activity, JsWebActivity.class);
                intent1.putExtra("url", url1);
                activity.startActivity(intent1);
                break;
            case 3://网页
            case 4:
                onOpenWeb(activity, bean.getBannerUrl());
                break;
            case 5://QQ群
                ShareUtils.joinQqGroup(activity, bean.getBannerUrl());
                break;
            case 6://webview
                onOpenWebInJs(activity, bean.getBannerUrl());
                break;
            case 9://跳转到具体页面
                startSettingActivity(activity, bean.getBannerUrl());
                break;
        }
    }

    /**
     * 跳转页面 "反射获取页面路径"
     */
    private void startSettingActivity(Activity activity, String packName) {
        // The login check comes first, so a guest sees the login screen even when packName is
        // null.
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            IUtil.showLogin((AppCompatActivity) activity);
            return;
        }
        if (packName != null) {
            try {
                // The class name is the app package plus the fixed activity sub-package; for
                // example, packName SettingActivity under package p becomes
                // p.mvp.ui.activity.SettingActivity. A name that does not resolve only prints the
                // stack trace and opens nothing.
                String newPackName = activity.getPackageName() + ".mvp.ui.activity." + packName;
                Class<?> clazz = Class.forName(newPackName);
                activity.startActivity(new Intent(activity, clazz));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 只打开没有参数的Web页面
     */
    public void onOpenWeb(Activity activity, String url) {
        // Null or empty URLs return silently. Login is required only for the one host checked
        // below.
        if (url == null || "".equals(url)) {
            return;
        }
        // URLs on this host are not opened as given. Instead a login URL is built from the stored
        // user id and the user info's password and opened in BingLiWebActivity, and the tapped URL
        // itself is dropped.
        if (url.contains("casesweb.service.example")) {
            if (!MmkvUtil.getInstance().getUserLoginState()) {
                ToastUtil.toastBottom("请先登录后使用");
                return;
            }
            String newUrl = "https://cases.service.example/#/login?source=stsq&usr={usr}&pwd={pwd}&fr=https://www.service.example";
            newUrl = newUrl.replace("{usr}", String.valueOf(MmkvUtil.getInstance().getUserId()));
            newUrl = newUrl.replace("{pwd}", MmkvUtil.getInstance().getUserInfo().getPassWord());
            Intent intent1 = new Intent(activity, BingLiWebActivity.class);
            intent1.putExtra("url", newUrl);
            activity.startActivity(intent1);
        } else {
            // All other URLs open unchanged in JsWebActivity.
            Intent intent1 = new Intent(activity, JsWebActivity.class);
            intent1.putExtra("url", url);
            activity.startActivity(intent1);
        }
    }

    /**
     * js网页（处理url自带参数类型的url）
     */
    public void onOpenWebInJs(Activity activity, String url) {
        // Unlike onOpenWeb, login is checked before the empty-URL check, so a guest always gets
        // the login screen, even for a null URL.
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            IUtil.showLogin((AppCompatActivity) activity);
            return;
        }
        if (url == null || "".equals(url)) {
            return;
        }
        String userID = String.valueOf(MmkvUtil.getInstance().getUserId());
        String guid = MmkvUtil.getInstance().getGuid();
        // The fragment always carries userID and guid. client=1 is appended only when the URL does
        // not already contain "&client="; for example, user 42 with guid g gives
        // "userID=42&guid=g&client=1".
        String param = "userID=".concat(userID).concat("&guid=").concat(guid);
        if (!url.contains("&client=")) {
            param = param.concat("&client=1");
        }
        // The fragment replaces the literal {参数} placeholder; a URL without that placeholder opens
        // unchanged.
        url = url.replace("{参数}", param);
        Intent intent1 = new Intent(activity, JsWebActivity.class);
        intent1.putExtra("url", url);
        activity.startActivity(intent1);
    }

    /**
     * 开始跳转到活动专题
     */
    public void startMatchHomePage(Activity activity, String matchID) {
        String newUrl = "https://api.service.example/stWebNew/vue/index.html#/matchactivity/matchindex?userID={userID}&guid={guid}&client=1";
        // matchID is appended after the fixed query string, so in the final URL it comes after
        // client=1.
        newUrl = newUrl.concat("&matchID=").concat(matchID);
        Intent intent = new Intent(activity, PaperWebActivity.class);
        intent.putExtra("url", newUrl);
        activity.startActivity(intent);
    }

    /**
     * 创建Model
     */
    @Override
    public DiscoverModel createModel() {
        return new DiscoverModel(this);
    }
}

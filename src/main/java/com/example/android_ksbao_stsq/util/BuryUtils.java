/*
 * Reports analytics events to the server, mostly through CommonHttpUtil.clickActionStatistics. A
 * lazily created singleton holds one parameter map that each method clears and refills with the
 * user ID from MmkvUtil, the event name, its own extra keys and client 1 before calling
 * requestNetWork. clickHkjWebInBury differs: it calls accountantCourseH5In with a fixed sourceType
 * and a caller-given shareType, and sends no event name. requestNetWork subscribes through the
 * RxUtil transformers with an observer that only logs success or failure.
 */
package com.example.android_ksbao_stsq.util;

import com.example.android_ksbao_stsq.network.BaseObserver;
import com.example.android_ksbao_stsq.network.CommonHttpUtil;
import com.example.android_ksbao_stsq.network.RxUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class BuryUtils {

    /**
     * 考白讲点击进入
     */
    public static final String IDX_CLICK_HOT = "idx_clickhot";
    /**
     * 考白讲切换tab
     */
    public static final String IDX_CLICK_SP = "idx_clicksp";
    /**
     * 功能模块点击
     */
    public static final String IDX_CLICK_FUNC = "idx_clickfunc";
    /**
     * banner 按钮点击、banner底部定时器结束自动关闭、加入考白伴点击（考白伴tab内容）、视频弹框关闭，讲师点击
     */
    public static final String IDX_CLICK_BTM = "idx_clickbtm";
    /**
     * banner
     */
    public static final String IDX_CLICK_BANNER = "idx_clickbanner";
    /**
     * 推荐新帖更多点击
     */
    public static final String IDX_CLICK_MORE = "idx_clicknewp_more";
    /**
     * 刷新试卷
     */
    public static final String IDX_CLICK_TK = "idx_clicktk";

    /**
     * 题库点击埋点
     */
    public static final String TK_CLICK_FUNC = "tk_clickfunc";
    /**
     * 试卷点击埋点
     */
    public static final String TK_CLICK_P = "tk_clickp";
    /**
     * 试卷搜索
     */
    public static final String TK_SEARCH_P = "tk_searchp";

    /**
     * 中高考分区tab
     */
    public static final String ZL_CLICK_TAB = "zl_clicktab";

    /**
     * 专栏号作者点击次数
     */
    public static final String COLLECT_CLICK_AUTHOR = "collect_click_author";

    /**
     * 天级赛文章点击次数
     */
    public static final String COLLECT_CLICK_RANK = "collect_click_rank";
    /**
     * 天级赛搜索中点击序列
     */
    public static final String COLLECT_SEARCH_PAPER_RESULT = "collect_search_result";
    /**
     * 考试入口
     */
    public static final String EXAM_ENTRY = "exam_entry";
    /**
     * 考试页码刷新
     */
    public static final String EXAM_CLICK_EX = "exam_clickex";
    /**
     * 试卷详情页面 直接练习按钮点击
     */
    public static final String PAPER_HOME_EXERCISE = "exercise_click_paper_detail";
    /**
     * 分享中间页面 直接练习按钮点击
     */
    public static final String PAPER_MIDDLE_EXERCISE = "exercise_clickp";
    /**
     * 试卷详情页面 分享
     */
    public static final String PAPER_HOME_SHARE = "share_click_paper_detail";
    /**
     * 发布页面 发布按钮
     */
    public static final String PAPER_MIDDLE_SHARE = "share_paper_middle";
    /**
     * 发布页面 收藏按钮点击
     */
    public static final String PAPER_MIDDLE_COLLECT = "collect_paper_middle";
    /**
     * 考试申请
     */
    public static final String EXAM_CLICK_APPLY_SHARE = "share_click_apply";
    /**
     * 考试分享到APP
     */
    public static final String EXAM_CLICK_SHARE_APP = "share_click_appExam";
    /**
     * 考试分享到微信
     */
    public static final String EXAM_CLICK_SHARE_MIN = "share_click_xcxExam";
    /**
     * 点击事件
     */
    public static final String CE_CLICK_EVENT = "ce_clickevent";
    /**
     * 点击功能
     */
    public static final String CE_CLICK_FUNC = "ce_clickfunc";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile BuryUtils buryUtils;
    private final CommonHttpUtil mApiAction;
    /**
     * Shared by all methods; each one clears it before filling, so keys never carry over from one
     * event to the next.
     */
    private Map<String, Object> mParamsMap;
    /**
     * Log tag used by both requestNetWork callbacks.
     */
    private static String TAG = "BuryUtils-->";

    public static BuryUtils getInstance() {
        if (buryUtils == null) {
            synchronized (BuryUtils.class) {
                if (buryUtils == null) {
                    buryUtils = new BuryUtils();
                }
            }
        }
        return buryUtils;
    }

    private BuryUtils() {
        mParamsMap = new HashMap<>();
        mApiAction = new CommonHttpUtil();
    }

    /**
     * 点击埋点
     */
    public void clickBury(String eventEName) {
        // Clearing first drops keys an earlier overload added, such as paperID, examID or source.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击埋点
     */
    public void clickBury(String eventEName, String funcName) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // The funcName key is left out when null; the three-argument clickPaperBury puts funcName
        // even when it is null.
        if (funcName != null) {
            mParamsMap.put("funcName", funcName);
        }

        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击Banner埋点
     */
    public void clickBannerBury(String eventEName, int bannerId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // Sends only bannerID, with no bannerType key, unlike BurySecondUtils.clickBannerBury.
        mParamsMap.put("bannerID", bannerId);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击试卷埋点
     */
    public void clickPaperBury(String eventEName, int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击试卷埋点
     */
    public void clickPaperBury(String eventEName, String funcName, int paperId) {
        // Arguments run (eventEName, funcName, paperId), the reverse of
        // BurySecondUtils.clickPaperBury's (eventEName, paperId, funcName).
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        mParamsMap.put("funcName", funcName);
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击考试埋点
     */
    public void clickExamBury(String eventEName, int examId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        mParamsMap.put("examID", examId);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击考试埋点
     */
    public void clickExamBury(String eventEName, int examId, String source) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        mParamsMap.put("examID", examId);
        // Uses a "source" key where BurySecondUtils' three-argument clickExamBury sends
        // "funcName".
        mParamsMap.put("source", source);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }


    /**
     * 点击课程埋点
     */
    public void clickKabBury(String eventEName, String ksbClassID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // ksbClassID is sent as a String and left out entirely when null.
        if (ksbClassID != null) {
            mParamsMap.put("ksbClassID", ksbClassID);
        }

        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * Posts to accountantCourseH5In rather than clickActionStatistics, with sourceType fixed at 1
     * and no eventEName key.
     */
    public void clickHkjWebInBury(int shareType) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("sourceType", 1);
        mParamsMap.put("shareType", shareType);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.accountantCourseH5In(mParamsMap));
    }

    private void requestNetWork(Observable<String> observable) {
        // Subscribes at once, so each call sends one request; thread choice and result checking
        // come from RxUtil's two transformers.
        observable
                .compose(RxUtil.rxScheduleThread())
                .compose(RxUtil.handleResult())
                .subscribe(
                        new BaseObserver<String>() {

                            @Override
                            public void onNext(String respond) {
                                // An empty response still logs as success; the response text is
                                // appended only when IUtil.isNoEmpty accepts it.
                                if (IUtil.isNoEmpty(respond)) {
                                    Timber.tag(TAG).w("埋点成功%s", respond);
                                } else {
                                    Timber.tag(TAG).w("埋点成功");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged; the caller gets no signal and nothing is
                                // retried.
                                Timber.tag(TAG).e(e);
                            }
                        });
    }
}

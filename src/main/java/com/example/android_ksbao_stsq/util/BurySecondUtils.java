/*
 * Sends click and search analytics events to the server through
 * CommonHttpUtil.clickActionStatistics. A lazily created singleton keeps one parameter map; each
 * public method clears it, puts the current user ID from MmkvUtil, the event name, its own IDs or
 * labels, and client 1, then hands the request Observable to requestNetWork. requestNetWork
 * applies the RxUtil scheduling and result transformers and subscribes with an observer that only
 * logs, so callers get no result back. The string constants are event names meant for the
 * eventEName argument.
 */
package com.example.android_ksbao_stsq.util;

import com.example.android_ksbao_stsq.network.BaseObserver;
import com.example.android_ksbao_stsq.network.CommonHttpUtil;
import com.example.android_ksbao_stsq.network.RxUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class BurySecondUtils {

    /**
     * Each constant is passed as eventEName and is stored in the request map under that key.
     */
    public static final String DISCOVER_BANNER = "discover_banner";

    public static final String DISCOVER_FUNCTION = "discover_function";

    public static final String DISCOVER_RANK = "discover_rank";

    public static final String DISCOVER_RANK_CLICK_PAPER = "discover_rank_click_paper";

    public static final String DISCOVER_TOPIC = "discover_topic";

    public static final String DISCOVER_TOPIC_MORE = "discover_topic_more";

    public static final String DISCOVER_UNIVERSAL = "discover_universal";

    public static final String DISCOVER_UNIVERSAL_MATCH = "discover_universal_match";

    public static final String DISCOVER_RANK_MORE_ALL = "discover_rank_more_all";

    public static final String DISCOVER_RANK_MORE_CHILD = "discover_rank_more_child";

    public static final String DISCOVER_SEARCH = "discover_search";

    public static final String DISCOVER_P_SIGNIN = "discover_p_signin";

    public static final String DISCOVER_P_CENT = "discover_p_cent";

    public static final String COLLECT_PAPER_RANK = "collect_paper_rank";

    public static final String COLLECT_PHOTO_SEARCH = "collect_photo_search";

    public static final String COLLECT_TJS_RANK = "collect_tjs_rank";

    public static final String COLLECT_TJS_SEARCH = "collect_tjs_search";

    public static final String SHARE_PAPER_RANK = "share_paper_rank";

    public static final String SHARE_TOPIC = "share_topic";

    public static final String TJS_SETTING = "tjs_setting";

    public static final String TJS_CLICK_PAPER = "tjs_click_paper";

    public static final String TJS_RANK = "tjs_rank";

    public static final String SHARE_ACTIVITY = "share_activity";

    public static final String TJS_SEARCH = "tjs_search";

    public static final String ZLK_CLICK_RECOMMEND = "zlk_click_recommend";

    public static final String SHARE_MATCH = "share_match";

    public static final String COLLECT_TOPIC = "collect_topic";

    public static final String ZLK_CLICK_RECOMMEND_BANNER = "zlk_click_recommend_banner";

    public static final String ZLK_CLICK_MORE = "zlk_click_more";

    public static final String ZLK_CATEGORY_TAB = "zlk_category_tab";

    public static final String ZLK_P_CENT = "zlk_p_cent";

    public static final String EXAM_CLICK_EXAM = "exam_click_exam";

    public static final String EXAM_CODE = "exam_code";

    public static final String EXAM_CREATE = "exam_create";

    public static final String EXAM_CATEGORY_TAB = "exam_category_tab";

    public static final String TIKU_CREATE_PAPER = "tiku_create_paper";

    public static final String EXAM_EXAMCODE = "exam_examcode";

    public static final String EXAM_P_CENT = "exam_p_cent";

    public static final String MY_OTHER = "my_other";

    public static final String MY_TOOLS = "my_tools";

    public static final String MY_DAILY_SIGNIN = "my_daily_signin";

    public static final String MY_BANNER = "my_banner";

    public static final String MY_TJS_DATA = "my_tjs_data";

    public static final String MY_MISSION_CENTER = "my_mission_center";

    public static final String MY_P_CENT = "my_p_cent";

    public static final String SEARCH_PHOTO_ENTRY = "search_photo_entry";

    public static final String SEARCH_PHOTO_ACTION = "search_photo_action";

    public static final String SEARCH_PAPER_ENTRY = "search_paper_entry";

    public static final String TIKU_FUNCTION = "tiku_function";

    public static final String TIKU_PAPER = "tiku_paper";

    public static final String TIKU_P_CENT = "tiku_p_cent";

    public static final String TIKU_SEARCH = "tiku_search";

    public static final String TJS_P_CENT = "tjs_p_cent";

    public static final String TIKU_CATEGORY_TAB = "tiku_category_tab";

    public static final String SEARCH_TJS_ENTRY = "search_tjs_entry";

    public static final String SEARCH_TJS_ACTION = "search_tjs_action";

    private static final String TAG = "BurySecondUtils-->";

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile BurySecondUtils buryUtils;
    private final CommonHttpUtil mApiAction;
    /**
     * One map reused by every call; each method clears it first, so keys set by an earlier event
     * never carry into the next request.
     */
    private Map<String, Object> mParamsMap;

    public static BurySecondUtils getInstance() {
        if (buryUtils == null) {
            synchronized (BurySecondUtils.class) {
                if (buryUtils == null) {
                    buryUtils = new BurySecondUtils();
                }
            }
        }
        return buryUtils;
    }

    private BurySecondUtils() {
        mParamsMap = new HashMap<>();
        mApiAction = new CommonHttpUtil();
    }

    /**
     * 点击埋点
     */
    public void clickBury(String eventEName) {
        // Clearing first drops keys an earlier overload added, such as paperID or funcName.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // client is 1 in every request this class builds.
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
        // The funcName key is left out when null, whereas the clickPaperBury and clickExamBury
        // overloads put funcName even when it is null.
        if (funcName != null) {
            mParamsMap.put("funcName", funcName);
        }

        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击Banner埋点
     */
    public void clickBannerBury(String eventEName, int bannerId, String bannerType) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // bannerType is sent as the caller gives it; the five-argument clickBannerBury overload
        // fixes it to "ksbao" instead.
        mParamsMap.put("bannerID", bannerId);
        mParamsMap.put("bannerType", bannerType);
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
    public void clickPaperBury(String eventEName, int paperId, String funcName) {
        // Arguments run (eventEName, paperId, funcName), the reverse of BuryUtils.clickPaperBury's
        // (eventEName, funcName, paperId); check the order when moving a call between the two
        // classes.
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
    public void clickExamBury(String eventEName, int examId, String funcName) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // Sends funcName next to examID, while BuryUtils' three-argument clickExamBury sends a
        // "source" key instead.
        mParamsMap.put("examID", examId);
        mParamsMap.put("funcName", funcName);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 搜索埋点
     */
    public void searchBury(String eventEName, String searchContent) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // The search text goes into the map as given, with no trimming or length check.
        mParamsMap.put("searchContent", searchContent);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击话题埋点
     */
    public void clickTopicBury(String eventEName, int topicId) {

        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // topicID is the only event-specific key for topic clicks.
        mParamsMap.put("topicID", topicId);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击栏目事件
     */
    public void clickColumnBury(String eventEName, int columnId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // columnID is the only event-specific key for column clicks.
        mParamsMap.put("columnID", columnId);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击考白伴Banner
     */
    public void clickBannerBury(
            String eventEName,
            int id,
            int KsbClassID,
            String KsbName,
            String appID) {
        // Both IDs go as ints, KsbName is stored under "ksbClassName", and bannerType is always
        // "ksbao" whatever the caller passes elsewhere.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        mParamsMap.put("bannerID", id);
        mParamsMap.put("ksbClassID", KsbClassID);
        mParamsMap.put("ksbClassName", KsbName);
        mParamsMap.put("appID", appID);
        mParamsMap.put("bannerType", "ksbao");
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * 点击课程埋点
     */
    public void clickCourseBury(String eventEName, int classID, String className, int systemClassID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("eventEName", eventEName);
        // Key names differ from parameter names: classID goes under "appID", className under
        // "appName" and systemClassID under "recommendID".
        mParamsMap.put("appID", classID);
        mParamsMap.put("appName", className);
        mParamsMap.put("recommendID", systemClassID);
        mParamsMap.put("client", 1);
        requestNetWork(mApiAction.clickActionStatistics(mParamsMap));
    }

    /**
     * Subscribes immediately, so the request starts as soon as the event method returns its map;
     * thread choice and result checking come from RxUtil's two transformers.
     */
    private void requestNetWork(Observable<String> observable) {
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
                                // Failures are only logged: nothing is retried and the caller is
                                // not told.
                                Timber.tag(TAG).e(e);
                            }
                        });
    }
}

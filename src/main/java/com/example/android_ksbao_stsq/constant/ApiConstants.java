/*
 * Holds, as static string fields, the network addresses the client uses. These are one base
 * address, many relative request paths grouped by prefix (user, paper, exam, group, mission, tjs,
 * course and others), and full URLs for web pages, payment, captcha and sharing. The class has no
 * logic and no per-instance state, so no call order applies, and fields are read directly by name.
 * Full URLs write their hosts out literally instead of building on BASE_URL. Many of them also
 * carry brace placeholders that must be replaced before the string is a usable address.
 */
package com.example.android_ksbao_stsq.constant;

/**
 * Has only static members and declares no constructor, so the compiler supplies a public
 * no-argument one. An instance carries nothing, and every field is reached through the class name.
 */
public class ApiConstants {

    /**
     * The trailing slash keeps the base path when relative paths are resolved under standard URL
     * rules, so user/login lands at the root of this host. Each absolute URL below on the same
     * host repeats it literally, so editing this field alone does not move them. Every final field
     * here with a literal initializer is a compile-time constant that javac copies into the
     * reading classes, so changing a value means recompiling those classes too.
     */
    public static final String BASE_URL = "https://api.quizhub.example/";
    /**
     * Relative paths in this class carry no leading slash, which lets them resolve beneath
     * BASE_URL rather than replacing its path. New entries need the same form to behave alike.
     */
    public static final String REGISTER = "user/insert";
    public static final String GER_OCR_TEXT_ADVANCED = "orcTest/advanced";
    public static final String GER_OCR_TEXT_GENERAL = "orcTest/general";
    public static final String TEST_SEARCH_BY_IMG = "orcTest/searchByImg";
    public static final String TEST_SEARCH_BY_WORD = "orcTest/searchByText";
    public static final String TEST_SEARCH_FEEDBACK = "orcTest/searchRating";
    public static final String TEST_SEARCH_HISTORY = "orcTest/searchhistory";
    public static final String TEST_HISTORY_DETAIL = "orcTest/historyTest";
    public static final String FEEDBACK = "feedback/insertNew";
    /**
     * The userID, guid and newsID placeholders sit in the query before the '#', so once replaced
     * they are sent to the server with the page request. The #/inform part is a fragment that is
     * never sent.
     */
    public static final String ARTICLES_WEB = "https://api.quizhub.example/stWebNew/vue/index.html?userID={userID}&guid={guid}&newsID={newsID}#/inform";
    public static final String INTEGRAL_DEFAULT = "mission/pcenter";
    public static final String INTEGRAL_GIFT_SHOP = "mission/gift/giftshop";
    public static final String INTEGRAL_ASSIGNMENT = "mission/mcenter";
    public static final String INTEGRAL_DETAIL = "mission/detail";
    /**
     * Everything from '#' on, including the ?&client=1 text, is fragment, so client=1 reaches only
     * the page's own script and not the server. The '&' right after '?' leaves an empty first
     * pair.
     */
    public static final String INTEGRAL_LOTTERY = "https://api.quizhub.example/stWebNew/vue/index.html#/integral?&client=1";
    public static final String INTEGRAL_SHARE_APP = "mission/shareapp";
    public static final String INTEGRAL_SIGN_IN = "mission/signin";
    public static final String INTEGRAL_GIFT_SHOP_EXCHANGE = "mission/gift/redeem";
    public static final String INTEGRAL_GIFT_ANOUNCEMENT = "mission/gift/anouncement";
    public static final String INTEGRAL_GIFT_HISTORY = "mission/gift/history";
    public static final String INTEGRAL_RECORD_STATISTICS = "mission/redeemscore";
    public static final String INTEGRAL_RECORD_DETAIL = "mission/redeemhistory";
    public static final String HOME_MENU = "index/ksbClassList";
    public static final String HOT_PAPER_RANK = "index/rank/hot";
    public static final String HOT_SPECIAL_SUBJECT = "index/topic/hot";
    public static final String OFFICIAL_COURSE_BANNER = "index/recomBanner";
    public static final String OFFICIAL_COURSE_LIST = "ksbao/reapp/list";
    /**
     * Shares the index/rank prefix with HOT_PAPER_RANK, PAPER_BOARD_CLICK and PAPER_BOARD_COLLECT.
     * An edit to that prefix has to be repeated in each of them.
     */
    public static final String PAPER_BOARD_SHARE = "index/rank/info";

    public static final String PAPER_BOARD_CLICK = "index/rank/click";

    public static final String PAPER_BOARD_COLLECT = "index/rank/collect";

    public static final String SPECIAL_SUBJECT_LIST = "index/topic/list";

    public static final String SPECIAL_SUBJECT_PAPER = "index/topic/paper";

    public static final String SPECIAL_SUBJECT_CLICK = "index/topic/clickTopic";

    public static final String SPECIAL_SUBJECT_COLLECT = "index/topic/clickCollect";

    public static final String SPECIAL_SUBJECT_PAPER_CLICK = "index/topic/clickPaper";

    public static final String OFFICIAL_COURSE_BANNER_CLICK = "index/recomBannerClick";

    public static final String OFFICIAL_COURSE_LIST_CLICK = "ksbao/reapp/click";

    public static final String INDEX_MATCH_LIST = "index/ma/list";

    public static final String INDEX_MATCH_LIST_CLICK = "index/ma/click";

    public static final String HOME_BANNER = "index/banner";

    public static final String HOME_BANNER_CLICK = "index/bannerClick";

    public static final String USER_INFO_STAT = "index/userInfoStat";

    public static final String USER_EXERCISE_STAT = "index/userExerciseStat";

    public static final String LOGIN = "user/login";

    /**
     * Extends REGISTER's user/insert by one tourist segment, so an edit to that shared prefix must
     * be made in both strings.
     */
    public static final String GET_TOURIST = "user/insert/tourist";

    public static final String REGISTER_TEST = "user/registerTest";

    public static final String REGISTER_TEST_SUBMIT = "user/registerTestReply";

    public static final String REGISTER_TEST_IS = "user/isRegisterReply";

    public static final String IS_REGISTERED = "user/isRegistered";

    public static final String WX_LOGIN = "user/wxclogin";

    public static final String WX_REGISTER = "user/wxcregister";

    public static final String WX_BIND = "user/wxcbind";

    public static final String USER_WX_THRID_INFO = "user/wxThridInfo";

    public static final String UPDATE_PASSWORD = "user/passWord/update";

    public static final String FORGET_PASSWORD = "user/forget/passWord";

    public static final String USER_DEVICE_INFO = "user/devicelog";

    public static final String SEND_MSG_CODE = "user/checkVerifyCode_new";

    public static final String CLICK_ACTION_STATISTICS = "system/action";

    public static final String WRITTEN_OFF = "user/logoff";

    public static final String IS_VIP = "vip/isVip";

    public static final String IS_PAY_STATUS = "pay/vip";

    public static final String GET_IMG_CODE = "user/getVerifyCode_new";

    /**
     * An absolute URL on a separate captcha host, ending in a slash so that text appended to it
     * becomes a new last path segment. It is not derived from BASE_URL.
     */
    public static final String IMG_CODE_URL = "https://captcha.quizhub.example/VerificationCode/CreateVerificationCode/";

    /**
     * Unlike its neighbours this field is not final. Any code can reassign it at run time, every
     * reader sees the latest assignment, and javac does not inline it into callers. Being neither
     * final nor volatile, a write from one thread has no guaranteed visibility in another.
     */
    public static String VERSION_UPGRADE = "system/versionList";

    /**
     * Also not final, with the same consequences as VERSION_UPGRADE: it can be reassigned and is
     * read from the class each time rather than inlined.
     */
    public static String VERSION_DETAIL = "system/versionDetail";

    public static final String KEYWORD_SEARCH = "keyWord/search/key";

    public static final String NEW_KEYWORD_SEARCH = "keyWord/new/searchKey";

    public static final String NEW_SEARCH_BY_ID = "keyWord/new/searchByPaperID";

    public static final String COLLECTION = "keyWord/collection";

    /**
     * KEYWORD_SEARCH, SEARCH_BY_USERNAME and SEARCH_BY_USERNAME_NOLOGIN extend this path by one
     * more segment. They are therefore distinct routes, not aliases of it.
     */
    public static final String SEARCH = "keyWord/search";

    public static final String SEARCH_PAID_PAPER = "keyWord/searchPayPaper";

    public static final String SEARCH_PAPER_TITLE = "keyWord/new/search";

    public static final String SEARCH_BY_ID = "keyWord/searchByPaperID";

    public static final String KSB_LOGIN = "user/ksbaoLogin";

    public static final String CODE_SELECT = "user/code/select";

    public static final String GET_USER_PAPER = "tjs/settinginfo";

    public static final String GET_PURCHASED_PAPER = "tjs/purchased";

    public static final String FREE_PAPER_DEFAULT = "keyWord/freepaper";

    public static final String GET_PAID_PAPER_INFO = "tjs/itemsInfo";

    /**
     * Uses a lowercase keyword prefix, unlike the keyWord prefix of the search paths. URL paths
     * are case-sensitive by definition, so the two prefixes name different paths unless the server
     * folds case.
     */
    public static final String PAPER_HOT_LIST = "keyword/hotPaper";

    public static final String PAPER_HOT_KAY_WORD = "keyword/peopleKeyWord";

    public static final String LATEST_PAPER = "index/newestPaper";

    public static final String PAPER_INFO = "paper/middleInfo";

    public static final String DOWNLOAD_LIST = "paper/downloadPaperList";

    public static final String MY_ERRORS = "paper/falsePaperList";

    public static final String MY_COLLECTION = "paper/getCollectionList";

    public static final String MY_NOTES = "paper/getNoteList";

    public static final String DEL_DOWNLOAD_PAPER = "paper/deleteDownloadPaper";

    public static final String DOWNLOAD_PAPER = "paper/downloadPaper";

    public static final String UPDATE_DOWNLOAD_PAPER = "paper/updateDownloadPaper";

    /**
     * Not a full address: it begins with '?', so it only means something once appended to a page
     * URL. Its userId and paperId placeholders use a lowercase Id, unlike the {userID}
     * placeholders elsewhere, so replacing {userID} would not fill them.
     */
    public static final String OFFLINE_WEB = "?userId={userId}&paperId={paperId}&from={from}#/";

    /**
     * Has no '#' route of its own, unlike EDIT_TEST and ADD_TEST below, which end in #/fixTestList
     * and #/testAdd. Its userID and guid placeholders are in the query and are sent to the server
     * once filled.
     */
    public static final String PAPER_URL = "https://api.quizhub.example/stWebNew/vue/index.html?userID={userID}&guid={guid}";

    /**
     * Worked example: replacing paperID with 7, userID with 3 and guid with abc gives
     * ...index.html?paperID=7&userID=3&guid=abc&client=1#/fixTestList. The query goes to the
     * server and the fragment stays in the page.
     */
    public static final String EDIT_TEST = "https://api.quizhub.example/stWebNew/vue/index.html?paperID={paperID}&userID={userID}&guid={guid}&client=1#/fixTestList";

    public static final String ADD_TEST = "https://api.quizhub.example/stWebNew/vue/index.html?paperID={paperID}&userID={userID}&guid={guid}&client=1#/testAdd";

    public static final String GET_PAPER_LABEL = "label/plabeltree";

    public static final String GET_ALL_LABEL = "label/allLabel";

    public static final String SET_PAPER_LABEL = "label/plabelset";

    public static final String GET_LABEL_PAPER_LIST = "label/labelPaper";

    public static final String PAPER_SHARE_CODE_INSERT = "sharecode/insert";

    public static final String PAPER_SHARE_CODE_LIST = "sharecode/codeList";

    public static final String PAPER_SHARE_CODE_DETAIL = "sharecode/codedetail";

    public static final String PAPER_SHARE_CODE_SWITCHER = "sharecode/switcher";

    public static final String PAPER_INSERT = "paper/paperTitle/insert";

    public static final String UPDATE_PAPER_TITLE = "paper/paperTitle/update";

    public static final String DEL_PAPER_SHARE_CODE = "sharecode/disableCode";

    public static final String VERIFY_PAPER_SHARE_CODE = "sharecode/valid";

    public static final String CHECK_PAPER_SHARE_CODE = "sharecode/checkMine";

    public static final String EDIT_TEST_LIST = "test/list";

    public static final String GET_ERROR_SETTINGS = "paper/turnRightInfo";

    public static final String SAVE_ERROR_SETTINGS = "paper/turnRightSwitch";

    public static final String PAPER_LIST = "paper/list";

    public static final String TEST_NOTE_LIST = "test/testnotelist";

    public static final String TEST_COLLECT_LIST = "test/testcollectlist";

    public static final String OFFLINE_LIST = "paper/userOfflinePaperList";

    public static final String USER_PAPER_RATING = "paper/ratingInfo";

    public static final String SEND_USER_PAPER_RATING = "paper/rating";

    public static final String TEST_ERROR_LIST = "paper/falseTestList";

    public static final String INSERT_TEST_NOTE = "test/inserttestnote";

    public static final String UPDATE_TEST = "test/update";

    public static final String TEST_INSERT = "test/insert";

    public static final String DELETE_TEST_NOTE = "test/deletetestnote";

    public static final String DEL_TEST = "test/delete";

    public static final String CHANGE_TEST_FAV = "test/testcollect";

    public static final String MY_PAPER_LIST = "paper/paperList/condition";

    public static final String GET_PAPER_DO_RANK = "paper/dorank";

    public static final String GET_FLOW_DETAIL = "tjs/flowdetail";

    public static final String GET_PAID_PAPER = "tjs/paypaperlist";

    public static final String PAPER_STORE_TIME_RANK = "paper/updateTimeRank";

    public static final String PAPER_STORE_SCORE_RANK = "paper/scorerank";

    public static final String PAPER_STORE_SALE_RANK = "paper/salerank";

    public static final String GER_PAPER_INFO_BY_ID = "paper/paperInfoByID";

    public static final String GER_AUTHOR_INFO = "paper/AuthorInfo";

    public static final String LOGIN_PHONE = "user/oneKeyLogin";

    public static final String GER_AUTHOR_GAMES = "match/matchListAuthor";

    public static final String GER_MATCH_GAMES = "match/matchList";

    public static final String CHAPTER_LIST = "chapter/tree";

    public static final String DEL_CHAPTER = "chapter/del";

    public static final String EDIT_CHAPTER = "chapter/modify";

    public static final String ADD_CHAPTER = "chapter/new";

    public static final String SORT_CHAPTER = "chapter/move";

    public static final String CHAPTER_TEST = "chapter/chapterQuestion";

    /**
     * A second host, with the guid placeholder carried as the token query value. The ac pair is a
     * fixed literal that is sent as written.
     */
    public static final String KSB_WEB = "https://pay.studypartner.example/way?token={guid}&ac=5288";

    public static final String EXAM_STYLE_LIST = "exam/styleList";

    public static final String MY_EXAM_LIST = "exam/examList/available";

    public static final String MY_APPLY_EXAM_LIST = "exam/examListApply";

    public static final String STOP_EXAM_APPLY = "exam/stopExamApply";

    public static final String DELETE_EXAM_APPLY = "exam/deleteExamApply";

    public static final String UPDATE_EXAM_APPLY = "exam/updateExamApply";

    public static final String EXAM_APPLY_LIST = "exam/examApplyList";

    public static final String EXAM_RECORD_DETAIL = "exam/examRecordDetail";

    public static final String EXAM_JOIN_HISTORY = "exam/doExamHistory";

    public static final String EXAM_LIST = "exam/examList";

    public static final String EXAM_PAPER_INFO = "exam/examPaperInfo";

    public static final String EXAM_PAPER_LIST = "exam/paperList";

    public static final String GET_EXAM_SETTING = "exam/examPaperInfoNew";

    public static final String UP_EXAM_SETTING = "exam/insertExamConfigNew";

    public static final String EXAM_APPLY_INFO = "exam/examApplyInfo";

    /**
     * Order creation and its status query sit side by side under vip/payment/, as do
     * CREATE_EVENT_ORDER, BUY_ENTERPRISE_VIP and BUY_ENTERPRISE_VERIFIED. Paid-paper orders use
     * the separate tjs/payment/ prefix instead.
     */
    public static final String CREATE_VIP_ORDER = "vip/payment/createOrder";

    public static final String QUERY_VIP_ORDER = "vip/payment/queryOrder";

    public static final String UPDATE_EXAM_APPLY_INFO = "exam/updateExamApplyInfo";

    public static final String EXAM_SHARE_CODE = "exam/sharecode";

    /**
     * Here '?' comes after '#', so userID, guid and client all lie inside the fragment. They are
     * never sent with the HTTP request and are visible only to the page's script. EXAM_GAMES_WEB,
     * EXAM_GAMES_HOMEPAGE and EXAM_MATCH_DETAIL use the same layout.
     */
    public static final String CREART_EXAM_MATCH = "https://api.quizhub.example/stWebNew/vue/index.html#/matchactivity/matchcreate?userID={userID}&guid={guid}&client=1";

    public static final String ADD_EXAM_FOLDER = "folder/addExamFolder";

    public static final String DEL_EXAM_FOLDER = "folder/deleteExamFolder";

    public static final String RENAME_EXAM_FOLDER = "folder/renameExamFolder";

    /**
     * Appends Folder to the last segment of MY_EXAM_LIST's exam/examList/available instead of
     * adding a new segment. The two are sibling paths, not parent and child.
     */
    public static final String EXAM_FOLDER_LIST = "exam/examList/availableFolder";

    public static final String MOVE_EXAM_FOLDER = "folder/moveExamFolder";

    public static final String EXAM_GAMES_WEB = "https://api.quizhub.example/stWebNew/vue/index.html#/matchactivity/matchlist?userID={userID}&guid={guid}&client=1";

    /**
     * Same host as KSB_WEB but with no path or query. The two are written separately, so changing
     * one host leaves the other unchanged.
     */
    public static final String KSB_PAY = "https://pay.studypartner.example";

    /**
     * A complete address on another host. Resolving it against BASE_URL under standard URL rules
     * yields this address unchanged.
     */
    public static final String KSB_SET_LAST_APP = "https://user.studypartner.example/api/user/setLastApp";

    public static final String GET_ANTI_CHEAT_CONFIG = "exam/anticheat/getConfig";

    public static final String UPDATE_ANTI_CHEAT_CONFIG = "exam/anticheat/updateConfig";

    public static final String EXAM_GAMES_HOMEPAGE = "https://api.quizhub.example/stWebNew/vue/index.html#/matchactivity/matchindex?userID={userID}&guid={guid}&client=1";

    public static final String TOOLS_WEB = "https://api.quizhub.example/guide/miniprogramShareLink/index.html";

    /**
     * Points at the WeChat mini-program registration page, an outside public service, rather than
     * one of this app's hosts.
     */
    public static final String SMALL_PROGRAM_APPLY = "https://mp.weixin.qq.com/wxopen/waregister?action=step1";

    /**
     * Ends with userID= and has no brace placeholder, so the id must be appended to the end of the
     * string. For example, appending 42 gives ...openoauth?userID=42.
     */
    public static final String SMALL_PROGRAM_OPEN_OAUTH = "https://wx.quizhub.example/openoauth?userID=";

    public static final String SMALL_PROGRAM_WECHAT = "https://mp.weixin.qq.com";

    public static final String STOP_EXAM_STATUS = "exam/stopStatus";

    public static final String STOP_EXAM = "exam/stopExam";

    public static final String UPDATE_EXAM_TITLE = "exam/updateExamTitle";

    public static final String UPDATE_EXAM_STATUS = "exam/updateExamStatus";

    public static final String DELETE_PAPER = "paper/delete";

    public static final String BACKUP_PAPER = "paper/backup";

    public static final String COPY_PAPER = "paper/copyPaper";

    public static final String COPY_MATCH_GAMES = "match/copyMatch";

    public static final String DEl_MATCH_GAMES = "match/deleteMatch";

    public static final String SET_PAPER_PRIVATE = "paper/modifyPrivate";

    public static final String SET_PAPER_COPY = "paper/modifyCopy";

    public static final String SHARE_PAPER = "paper/sharepaper";

    public static final String MY_SHARE = "paper/sharemessage";

    public static final String SHARE_EXAM = "exam/qrcode";

    public static final String SHARE_APPLY = "exam/getApplyQRCode";

    public static final String USER_OWN_SHARE_EXAM = "exam/qrcodeThird";

    public static final String USER_OWN_SHARE_APPLY = "exam/getApplyQRCodeThird";

    public static final String USER_OWN_SHARE_PAPER = "paper/sharepaperThird";

    public static final String REFRESH_USER_INFO = "user/refreshUserInfo";

    public static final String CREATE_EVENT_ORDER = "vip/payment/createOrderEvent";

    public static final String GET_ORDER_RESULT = "tjs/payment/queryOrder";

    public static final String GET_ALI_ORDER_RESULT = "tjs/alipayment/queryOrderAlipay";

    public static final String GET_PAID_PAPER_ORDER = "tjs/payment/createOrder";

    public static final String CHOOSE_EXAM_INFO = "exam/examPaperInfoRechoose";

    public static final String EXAM_CUSTOM_INFO_LISt = "exam/customInfo/list";

    public static final String EXAM_CUSTOM_INFO_STATUS = "exam/customInfo/status";

    public static final String EXAM_CUSTOM_INFO_DEL = "exam/customInfo/del";

    public static final String EXAM_CUSTOM_INFO_SWITCH = "exam/customInfo/switch";

    public static final String EXAM_CUSTOM_INFO_INSERT = "exam/customInfo/insert";

    public static final String GET_EXAM_BY_SHARE_CODE = "exam/getExamInfoByShareCode";

    public static final String VERIFY_USER_PSW = "user/verifyPW";

    public static final String CHANGE_USER_PHONE = "user/changePhoneNum";

    public static final String CHECK_EXAM_NAME = "exam/checkExamExist";

    public static final String INSERT_EXAM = "exam/insertExam";

    public static final String INSERT_EXAM_CONFIG = "exam/inserExamConfig";

    public static final String UPLOAD_PERSONAL_INFO = "identity/uploadPersonalInfo";

    /**
     * The three exam switch paths here are written without blank lines between them but follow the
     * same exam/ relative form as the rest.
     */
    public static final String GET_EXAMS_RESULT_SETTING = "exam/examResultSwitch";
    public static final String SET_LOOK_DETAIL = "exam/lookDetailSwitcher";
    public static final String SET_LOOK_ERROR = "exam/lookErrorSwitcher";

    public static final String VIP_GOODS = "vip/goods";

    public static final String PAPER_RATING_INFO = "paper/paperRatingInfo";

    public static final String PAPER_RATING_LIST = "paper/ratingList";

    public static final String REMOVE_GROUP_PAPER = "group/removeGroupPaper";

    public static final String INSERT_GROUP_PAPER = "group/insertGroupPaper";

    public static final String PUSH_GROUP_PAPER_LIST = "group/paperList";

    public static final String GET_GROUP_PAPER_LIST = "group/groupPaperList";

    public static final String GET_GROUP_PAPER_DETAIL = "group/groupPaperDetail";

    public static final String TEST_TYPE = "paper/paperTestType";

    public static final String GET_GROUP_MEMBER_LIST = "group/groupmembers";

    public static final String APPLY_GROUP_MEMBER = "group/apply";

    public static final String DISAGREE_GROUP_MEMBER = "group/disagree";

    public static final String JOING_ROUP = "group/join";

    public static final String SEARCH_GROUP_NAME = "group/search/name";

    public static final String SEARCH_GROUP_ID = "group/search/id";

    public static final String CREATE_GROUP = "group/new";

    public static final String QUIT_GROUP = "group/quitGroup";

    public static final String DISMISS_GROUP = "group/dismiss";

    public static final String REMOVE_GROUP_MEMBER = "group/remove";

    public static final String EDIT_GROUP_NAME = "group/modifyGroupName";

    public static final String EDIT_GROUP_INTRO = "group/modifyGroupIntro";

    public static final String SET_GROUP_LABEL = "group/modifyGroupLabel";

    public static final String GET_GROUP_LABEL = "group/labelInfo";

    public static final String SHARE_PAPER_TO_PHONE = "paper/phonetopaper";

    /**
     * Mixes two filling styles. The userID and guid placeholders are replaced inside braces, while
     * the record id is appended after the trailing recordID=.
     */
    public static final String ANSWER_DETAILS = "https://api.quizhub.example/stWebNew/vue/index.html?userID={userID}&guid={guid}&fromUrl=checkExamResualt.html&recordID=";

    /**
     * Same shape as ANSWER_DETAILS, with an added client=1 and a different fromUrl value. There is
     * no '#', so every parameter is in the query sent to the server.
     */
    public static final String TEST_DETAILS = "https://api.quizhub.example/stWebNew/vue/index.html?userID={userID}&guid={guid}&client=1&fromUrl=examRecord.html&recordID=";

    /**
     * The guid query sits before the #/KSQksbao route, so it reaches the server. The NO_TITLE
     * variant below adds only type=noBack, and KSB_TYPE_CLASS adds MediClassID and KsbClassID
     * placeholders.
     */
    public static final String KSB_ALL_CLASS = "https://api.quizhub.example/stWebNew/vue/index.html?guid={guid}#/KSQksbao";

    public static final String KSB_ALL_CLASS_NO_TITLE = "https://api.quizhub.example/stWebNew/vue/index.html?guid={guid}&type=noBack#/KSQksbao";

    /**
     * The placeholder names must be matched exactly, case included. Filling guid=g, MediClassID=2
     * and KsbClassID=5 gives ...?guid=g&MediClassID=2&KsbClassID=5#/KSQksbao.
     */
    public static final String KSB_TYPE_CLASS = "https://api.quizhub.example/stWebNew/vue/index.html?guid={guid}&MediClassID={MediClassID}&KsbClassID={KsbClassID}#/KSQksbao";

    /**
     * A different host from BASE_URL, with only the root path and a trailing slash.
     */
    public static final String TBS_PAY_URI = "https://home.quizhub.example/";

    public static final String PAPER_COLLECT_MESSAGE = "paper/collectMessage";

    public static final String GET_GROUP_LIST = "group/mylist";

    public static final String GET_CAPITAL_FLOW = "tjs/capitalflow";

    public static final String GET_USER_ACCOUNT = "tjs/user/fundInfo";

    /**
     * Uses the shareNew page instead of stWebNew, with paperID and userID placeholders and no
     * guid. The resulting link carries no guid value.
     */
    public static final String SHARE_PAPER_URL = "https://api.quizhub.example/shareNew/html/index.html?paperID={paperID}&userID={userID}";

    public static final String SHIELD_SHARE = "paper/shieldShare";

    public static final String STATISTICS_PRINT = "device/print";

    public static final String STATISTICS_PRINT_DEVICE = "device/connect";

    public static final String STATISTICS_PRINT_ORDER = "device/order";

    public static final String GET_IDENTIFY_INFO = "identity/identifyInfo";

    public static final String SET_IDENTIFY_INFO = "identity/verification";

    public static final String GET_ENTERPRISE_VIP = "vip/business";

    public static final String BUY_ENTERPRISE_VIP = "vip/payment/createOrderBusiness";

    public static final String BUY_ENTERPRISE_VERIFIED = "vip/payment/queryOrderBus";

    public static final String SET_IDENTIFY_SUPPLEMENT = "identity/updateProperties";

    public static final String VIP_CODE_EXCHANGE = "vip/vipCode";

    /**
     * The #/uploadFileImport route holds the ?&client=1 text inside its fragment, so no query
     * reaches the server, the same layout as INTEGRAL_LOTTERY.
     */
    public static final String IMPORT_PAPER = "https://api.quizhub.example/stWebNew/vue/index.html#/uploadFileImport?&client=1";

    public static final String INSERT_PAID_PAPER = "tjs/insertpaper";

    public static final String DELETE_PAID_PAPER = "tjs/deletepaper";

    public static final String MY_PAPER_STYLE_SETTING = "paper/style/settingInfo";

    public static final String UPDATE_PAPER_STYLE_SETTING = "paper/style/updateSetting";

    public static final String PAPER_INTRO = "paper/saveintro";

    public static final String GET_FOLDER_BY_ID = "paper/getfolderByID";

    public static final String GET_EXAM_FOLDER_LIST_BY_ID = "exam/examList/getFolderStructureByID";

    public static final String UP_EXAM_STYLE_LIST = "exam/updateStyle";

    public static final String SEVE_EXAM_COMMENT = "exam/rate/enable";

    public static final String DELETE_RATING = "paper/deleteRating";

    public static final String UPDATE_USERNAME = "user/updateUserName";

    public static final String UPDATE_SLOGAN = "user/updateSlogan";

    public static final String UPDATE_INTRO = "user/updateIntro";

    public static final String NAME_REPEAT = "user/name/repeat";

    public static final String FOLLOW_USER = "follow/followUser";

    public static final String MOVE_PAPER = "folder/movePaper";

    public static final String MOVE_FOLDER = "folder/moveFolder";

    public static final String RENAME_FOLDER = "folder/renameFolder";

    public static final String DEL_FOLDER = "folder/deleteFolder";

    public static final String ADD_FOLDER = "folder/addFolder";

    public static final String MOVE_EXAM = "folder/moveExam";

    public static final String SEARCH_BY_USERNAME = "keyWord/search/user";

    public static final String SEARCH_BY_USERNAME_NOLOGIN = "keyWord/search/userNL";

    public static final String EXAM_JOIN_LIST = "exam/doExamList";

    public static final String FOLLOW_LIST = "follow/followList";

    /**
     * Adds a /type segment to PAPER_FOLDER_LIST below, so the two are separate paths that differ
     * by one trailing segment.
     */
    public static final String PAPER_FOLDER_LIST_BY_TYPE = "paper/paperFolderList/type";

    public static final String PAPER_FOLDER_LIST = "paper/paperFolderList";

    /**
     * Adds /type to GET_FOLDER_BY_ID's paper/getfolderByID, the same one-segment extension as
     * PAPER_FOLDER_LIST_BY_TYPE.
     */
    public static final String GET_FOLDER_TYPE_BY_ID = "paper/getfolderByID/type";

    public static final String EXAM_STATISTIC_DATA = "exam/examStatisticData";

    public static final String EXAM_MATCH_DETAIL = "https://api.quizhub.example/stWebNew/vue/index.html#/matchactivity/matchdetail?userID={userID}&guid={guid}&client=1";

    /**
     * The usr and pwd placeholders and the fr value, itself a full address, all sit after the '#',
     * so none of them is sent in the HTTP request. The unescaped ':' and '/' in fr are permitted
     * characters inside a fragment.
     */
    public static final String BINGLI_WEB = "https://cases.quizhub.example/#/login?source=stsq&usr={usr}&pwd={pwd}&fr=https://www.quizhub.example";

    public static final String INVITE_HELP = "invite/help";

    /**
     * The three invite pages share the stWebNew page and differ only in their #/newinvite route.
     * Each fixes client=1 inside the fragment and carries no user placeholders.
     */
    public static final String INVITE_NEW = "https://api.quizhub.example/stWebNew/vue/index.html#/newinvite?client=1";

    public static final String INVITE_RESULT = "https://api.quizhub.example/stWebNew/vue/index.html#/newinvite/inviteresult?client=1";

    public static final String INVITE_SUPPORT = "https://api.quizhub.example/stWebNew/vue/index.html#/newinvite/qqshare?client=1";

    /**
     * The course/ entries below are all relative paths. ACCOUNTANT_EVENT_SHARE, the one full URL
     * among them, is absolute and does not follow BASE_URL.
     */
    public static final String ACCOUNTANT_COURSE_CHECK_ORDER = "course/queryOrder";

    public static final String ACCOUNTANT_COURSE_CLICK = "course/courseClick";

    public static final String ACCOUNTANT_COURSE_CPT_INFO = "course/cptInfo";

    public static final String ACCOUNTANT_COURSE_CPT_LIST = "course/cptList";

    public static final String ACCOUNTANT_COURSE_CPT_NOTE = "course/updateCptNote";

    public static final String ACCOUNTANT_COURSE_EVENT_LIST = "course/courseEventList";

    public static final String ACCOUNTANT_COURSE_H5_IN = "course/courseShareClick";

    public static final String ACCOUNTANT_COURSE_INFO = "course/userCourseInfo";

    public static final String ACCOUNTANT_COURSE_ORDER_CREATE = "course/createOrder";

    public static final String ACCOUNTANT_COURSE_ORDER_INFO = "course/getOrderInfo";

    public static final String ACCOUNTANT_COURSE_SHARE = "course/shareCallBack";

    public static final String ACCOUNTANT_COURSE_UNLOCK = "course/unlockTip";

    public static final String ACCOUNTANT_COURSE_VIDEO_HISTORY = "course/submitVideoRecord";

    /**
     * An absolute page outside stWebNew with no placeholders, so it is the same address for every
     * user.
     */
    public static final String ACCOUNTANT_EVENT_SHARE = "https://api.quizhub.example/course_share/haokuaiji.html";

    public static final String ACCOUNTANT_USER_TIP_BOX = "user/tipBox";

    /**
     * Points at a static JSON file on the www host rather than a path under BASE_URL, and has no
     * placeholders.
     */
    public static final String SYSTEM_NOTICE = "https://www.quizhub.example/systemnotice.json";

    /**
     * The only relative path here that starts with a slash. Under standard resolution a leading
     * slash replaces the base's whole path. Because BASE_URL's path is just '/', it still reaches
     * mission/cheat at the host root. If BASE_URL gained a path segment, this entry would skip
     * that segment while the others would keep it.
     */
    public static final String XXXXX = "/mission/cheat";
}

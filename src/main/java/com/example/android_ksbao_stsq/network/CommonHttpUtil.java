/*
 * Exposes the quiz app's server API as one method per endpoint, each returning an RxJava
 * Observable<String> that carries the raw response text. Almost every method passes the caller's
 * parameter map, unchanged, to commonPost on the interface that HttpManager returns for one fixed
 * base URL, and pairs it with a relative endpoint path. getImgCodeGuid, ksbSetLastApp and
 * systemNotice use commonGet instead; the last two pass absolute addresses on other hosts.
 * sendIdentifyPhoto copies its map into a multipart form for commonPostFile. Two helpers make no
 * request: getJsonBody wraps a string as a JSON request body, and getImgCode builds a captcha
 * image address from a guid. The only state is what the constructor sets, and no method subscribes
 * to what it returns, so subscription and scheduling are left to the caller.
 */
package com.example.android_ksbao_stsq.network;

import com.example.android_ksbao_stsq.constant.ApiConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonHttpUtil {

    /**
     * Every endpoint method reads this field to get the API interface bound to the base URL. The
     * constructor fills it, so it is never null after construction.
     */
    private HttpManager httpManager = null;
    /**
     * Built with GsonBuilder defaults, with no custom adapters or naming policy, so it serialises
     * like a plain new Gson(). Nulls are omitted and the output is not pretty-printed.
     */
    private Gson gson = null;

    /**
     * Sets both fields, so an instance can issue any request right after construction; there is no
     * separate init step to call first.
     */
    public CommonHttpUtil() {
        super();
        this.httpManager = HttpManager.getInstance();
        this.gson = new GsonBuilder().create();
    }

    /**
     * body 参数转换工具类
     *
     * @param content 要转换的对象
     * @return request body
     */
    public RequestBody getJsonBody(String content) {
        // A null string gives a null body instead of an exception, while an empty string gives a
        // valid body of zero length. OkHttp encodes the text with the charset named in the media
        // type, so {"a":1} becomes seven UTF-8 bytes.
        return (content != null) ? RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content) : null;
    }

    /**
     * 游客登陆
     *
     * @param paramMap 登陆参数
     * @return
     */
    public Observable<String> touristLogin(Map<String, Object> paramMap) {
        // Tourist login adds nothing of its own: the map goes as-is to user/insert/tourist, and
        // the Observable comes back unsubscribed for the caller to run.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/insert/tourist", paramMap);
        return observable;
    }

    /**
     * 注册接口
     *
     * @param paramMap 注册参数
     * @return
     */
    public Observable<String> userRegister(Map<String, Object> paramMap) {
        // Registration posts to user/insert, a sibling of the tourist path. Checks such as
        // userIsRegistered or userNameRepeat are separate calls, and nothing here chains them
        // before this one.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/insert", paramMap);
        return observable;
    }

    /**
     * 查询是否已注册
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userIsRegistered(Map<String, Object> paramMap) {
        // Posts to user/isRegistered. The registered flag arrives only inside the raw response
        // string, so parsing it is left to the subscriber.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/isRegistered", paramMap);
        return observable;
    }

    /**
     * 注册校验用户名的接口
     *
     * @param paramMap 注册参数
     * @return
     */
    public Observable<String> userNameRepeat(Map<String, Object> paramMap) {
        // Posts to user/name/repeat. Duplicate names are detected by the server, because this
        // method only forwards the map and does no comparison locally.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/name/repeat", paramMap);
        return observable;
    }

    /**
     * 登陆接口
     *
     * @param paramMap 登陆参数
     * @return
     */
    public Observable<String> userLogin(Map<String, Object> paramMap) {
        // Password login posts to user/login. userWxLogin, userLoginOnPhone and ksbLogin reach the
        // same base URL and differ only in their paths.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/login", paramMap);
        return observable;
    }

    /**
     * 忘记密码接口
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userForgetPassword(Map<String, Object> paramMap) {
        // Posts to user/forget/passWord. The mixed-case segment is sent exactly as written, as is
        // the one in user/passWord/update below.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/forget/passWord", paramMap);
        return observable;
    }


    /**
     * 修改密码接口
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userUpdatePassword(Map<String, Object> paramMap) {
        // Posts to user/passWord/update. userPasswordVerify (user/verifyPW) is a separate request,
        // and this method does not require it to run first.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/passWord/update", paramMap);

        return observable;
    }

    /**
     * 注销账号
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userWrittenOff(Map<String, Object> paramMap) {
        // Account removal posts to user/logoff. The method clears no local session or cached data;
        // it only returns the request's Observable.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/logoff", paramMap);
        return observable;
    }

    /**
     * 更改用户名接口
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userUpdateName(Map<String, Object> paramMap) {
        // Posts the map to user/updateUserName. The new name must already be in the map, because
        // nothing is added here.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/updateUserName", paramMap);
        return observable;
    }

    /**
     * 更改个性签名
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userUpdateSlogan(Map<String, Object> paramMap) {
        // Posts to user/updateSlogan. Like the other profile setters, it returns the server's raw
        // reply rather than an updated user object.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/updateSlogan", paramMap);
        return observable;
    }

    /**
     * 更改个人介绍
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userUpdateIntro(Map<String, Object> paramMap) {
        // Posts to user/updateIntro. This is the third profile-field setter, next to
        // updateUserName and updateSlogan, and all three forward the map the same way.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/updateIntro", paramMap);
        return observable;
    }

    /**
     * 获取用户信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getUserInfo(Map<String, Object> paramMap) {
        // Although it reads data, this is a POST to user/refreshUserInfo, as are nearly all reads
        // in this class.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/refreshUserInfo", paramMap);
        return observable;
    }

    /**
     * 获取用户信息统计
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getUserInfoStat(Map<String, Object> paramMap) {
        // Statistics come from the index/ namespace (index/userInfoStat) rather than user/, but
        // the map is forwarded the same way.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/userInfoStat", paramMap);
        return observable;
    }

    /**
     * 用户修改密码验证
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userPasswordVerify(Map<String, Object> paramMap) {
        // Posts to user/verifyPW. The verdict is inside the response string; no boolean is
        // extracted here.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/verifyPW", paramMap);
        return observable;
    }

    /**
     * 修改手机号
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userChangePhone(Map<String, Object> paramMap) {
        // Posts to user/changePhoneNum. Any SMS code check through smsCodeVerify is a separate
        // call made by the caller.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/changePhoneNum", paramMap);
        return observable;
    }

    /**
     * 微信登录
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userWxLogin(Map<String, Object> paramMap) {
        // The WeChat calls share the user/wxc prefix: wxclogin here, with wxcbind and wxcregister
        // in the next two methods.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/wxclogin", paramMap);
        return observable;
    }

    /**
     * 微信绑定
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userWxBind(Map<String, Object> paramMap) {
        // Posts to user/wxcbind and adds no fields to the map, so the binding data must come from
        // the caller.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/wxcbind", paramMap);
        return observable;
    }

    /**
     * 微信注册
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userWxRegister(Map<String, Object> paramMap) {
        // Posts to user/wxcregister, which is the registration counterpart of user/wxclogin.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/wxcregister", paramMap);
        return observable;
    }

    /**
     * 一键登陆
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userLoginOnPhone(Map<String, Object> paramMap) {
        // One-tap phone login posts to user/oneKeyLogin. Any token from the phone-number provider
        // must already be in the map.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/oneKeyLogin", paramMap);
        return observable;
    }

    /**
     * 邀请记录
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> inviteNew(Map<String, Object> paramMap) {
        // Posts to invite/help, the only endpoint in the invite/ namespace that this class uses.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("invite/help", paramMap);
        return observable;
    }

    /**
     * 微信信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getUserThirdInfo(Map<String, Object> paramMap) {
        // Posts to user/wxThridInfo, next to the other WeChat-related user endpoints. The path is
        // sent exactly as written.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/wxThridInfo", paramMap);
        return observable;
    }

    /**
     * 用户自测分享记录
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getUserOwnShareExam(Map<String, Object> paramMap) {
        // Share lookups come in pairs: paths ending in Third (exam/qrcodeThird here) are used by
        // the sharing user's methods, and the plain paths (exam/qrcode) by the others.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/qrcodeThird", paramMap);
        return observable;
    }

    /**
     * 获取自测分享数据
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getShareExam(Map<String, Object> paramMap) {
        // Posts to exam/qrcode, the counterpart of exam/qrcodeThird used by getUserOwnShareExam.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/qrcode", paramMap);
        return observable;
    }

    /**
     * 用户查看分享报名数据
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getUserOwnShareApply(Map<String, Object> paramMap) {
        // Posts to exam/getApplyQRCodeThird. getShareApply uses the same path without the Third
        // suffix.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/getApplyQRCodeThird", paramMap);
        return observable;
    }

    /**
     * 非用户查看分享报名数据
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getShareApply(Map<String, Object> paramMap) {
        // Posts to exam/getApplyQRCode.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/getApplyQRCode", paramMap);
        return observable;
    }

    /**
     * 获取用户分享试卷的数据
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getUserOwnSharePaper(Map<String, Object> paramMap) {
        // Posts to paper/sharepaperThird. sharePaper further down uses paper/sharepaper for the
        // lookup by share code.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/sharepaperThird", paramMap);
        return observable;
    }

    /**
     * 普通会员商品
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> vipGoods(Map<String, Object> paramMap) {
        // The ordinary VIP flow spans three methods: vipGoods posts to vip/goods, createVipOrder
        // to vip/payment/createOrder, and checkVipOrder to vip/payment/queryOrder. Each is an
        // independent request, and none passes data to the next.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("vip/goods", paramMap);
        return observable;
    }

    /**
     * 普通会员创建订单
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> createVipOrder(Map<String, Object> paramMap) {
        // Any order identifier comes back inside the raw response string. This class does not keep
        // it, so the caller must put it into the map it later gives checkVipOrder.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("vip/payment/createOrder", paramMap);
        return observable;
    }

    /**
     * 普通会员查询订单
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> checkVipOrder(Map<String, Object> paramMap) {
        // Posts to vip/payment/queryOrder. Each call builds one request Observable, so any polling
        // has to be arranged by the caller.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("vip/payment/queryOrder", paramMap);
        return observable;
    }

    /**
     * 获取VIP会籍状态
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> isVip(Map<String, Object> paramMap) {
        // Posts to vip/isVip. Membership state is read from the response by the subscriber, not
        // cached here.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("vip/isVip", paramMap);
        return observable;
    }

    /**
     * 创建活动订单
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> createOrderEvent(Map<String, Object> paramMap) {
        // Event orders post to vip/payment/createOrderEvent, next to createOrder and
        // createOrderBusiness under the same vip/payment/ prefix.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("vip/payment/createOrderEvent", paramMap);
        return observable;
    }

    /**
     * 商种会员商品
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> businessVipGoods(Map<String, Object> paramMap) {
        // Business-category VIP goods come from vip/business, in parallel with vip/goods for
        // ordinary membership.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("vip/business", paramMap);
        return observable;
    }

    /**
     * 商种会员创建订单
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> createBusinessVipOrder(Map<String, Object> paramMap) {
        // Posts to vip/payment/createOrderBusiness.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("vip/payment/createOrderBusiness", paramMap);
        return observable;
    }

    /**
     * 商种会员查询
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> checkBusinessVipOrder(Map<String, Object> paramMap) {
        // The query path is vip/payment/queryOrderBus, which is shorter than the
        // createOrderBusiness path it pairs with, so copy it exactly when editing.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("vip/payment/queryOrderBus", paramMap);
        return observable;
    }

    /**
     * 会员兑换码
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> vipCodeExchange(Map<String, Object> paramMap) {
        // Redemption codes go to vip/vipCode. The code itself must be in the map.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("vip/vipCode", paramMap);
        return observable;
    }

    /**
     * 发送验证码
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> sendSmsCode(Map<String, Object> paramMap) {
        // Sending an SMS code posts to user/checkVerifyCode_new. Checking the code afterwards goes
        // through smsCodeVerify and user/code/select.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/checkVerifyCode_new", paramMap);
        return observable;
    }

    /**
     * 验证接口
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> smsCodeVerify(Map<String, Object> paramMap) {
        // Posts to user/code/select. This is the verification half of the SMS pair started by
        // sendSmsCode.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/code/select", paramMap);
        return observable;
    }

    /**
     * 获取图形验证码guid
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getImgCodeGuid(Map<String, Object> paramMap) {
        // One of the few GETs: the one-argument commonGet receives only the path
        // user/getVerifyCode_new. The guid is read from the response by the caller and then passed
        // to getImgCode.
        Observable<String> observable = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonGet("user/getVerifyCode_new");
        return observable;
    }

    /**
     * 拼接图形验证码的地址
     *
     * @param guid 图形验证码的guid
     * @return
     */
    public String getImgCode(String guid) {
        // The captcha address is built locally and never requested here. It sits on a different
        // host from the API base URL, so an image loader can fetch it directly.
        String createImgCodeUrl = "https://captcha.quizapp.example/VerificationCode/CreateVerificationCode/";
        // String.concat appends the guid verbatim with no URL encoding, and a null guid throws
        // NullPointerException. For example, guid 7f3a gives
        // .../CreateVerificationCode/?guid=7f3a.
        createImgCodeUrl = createImgCodeUrl.concat("?guid=").concat(guid);
        return createImgCodeUrl;
    }

    /**
     * 首页banner
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> homeBanner(Map<String, Object> paramMap) {
        // Home banners post to index/banner. homeBannerClick reports a tap on one of them to
        // index/bannerClick.
        Observable<String> bannerResult = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/banner", paramMap);
        return bannerResult;
    }

    /**
     * 首页banner引流点击统计
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> homeBannerClick(Map<String, Object> paramMap) {
        // Click tracking posts to index/bannerClick with whatever banner identifiers the caller
        // put in the map.
        Observable<String> bannerResult = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/bannerClick", paramMap);
        return bannerResult;
    }

    /**
     * 获取最新更新的试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> latestPaper(Map<String, Object> paramMap) {
        // Posts to index/newestPaper. Paging or count fields, if any, travel in the map.
        Observable<String> latestRest = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/newestPaper", paramMap);
        return latestRest;
    }

    /**
     * 获取快速引流信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> homeKsbMenu(Map<String, Object> paramMap) {
        // Posts to index/ksbClassList. ksbLogin and ksbSetLastApp cover the related app login and
        // the last-opened record.
        Observable<String> ksbMenuList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/ksbClassList", paramMap);
        return ksbMenuList;
    }

    /**
     * 跳转到关联app的登录
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> ksbLogin(Map<String, Object> paramMap) {
        // Posts to user/ksbaoLogin on the same base URL as the app's own login.
        Observable<String> ksbLogin = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/ksbaoLogin", paramMap);
        return ksbLogin;
    }

    /**
     * 设置上一次打开关联app的记录
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> ksbSetLastApp(Map<String, Object> paramMap) {
        // Passes an absolute address on a separate host to the two-argument commonGet together
        // with the map. The base URL given to getApiInterfaces is still the API one.
        Observable<String> ksbSetLastApp = httpManager.getApiInterfaces("https://api.quizapp.example/").commonGet("https://user.partnerapp.example/api/user/setLastApp", paramMap);
        return ksbSetLastApp;
    }

    /**
     * 试卷收藏消息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperCollectMsg(Map<String, Object> paramMap) {
        // Posts to paper/collectMessage. paperShareToMe posts to paper/sharemessage, the matching
        // message feed for shares.
        Observable<String> paperCollection = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/collectMessage", paramMap);
        return paperCollection;
    }

    /**
     * 共享我分享自我的消息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperShareToMe(Map<String, Object> paramMap) {
        // Posts to paper/sharemessage.
        Observable<String> paperShareToMe = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/sharemessage", paramMap);
        return paperShareToMe;
    }

    /**
     * 获取作者信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getAuthorInfo(Map<String, Object> paramMap) {
        // Posts to paper/AuthorInfo. The capitalised segment is sent exactly as written.
        Observable<String> authorInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/AuthorInfo", paramMap);
        return authorInfo;

    }

    /**
     * 获取作者创建的比赛列表信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getAuthorGames(Map<String, Object> paramMap) {
        // An author's contests come from match/matchListAuthor, while getMatchList uses
        // match/matchList for the current user's own contests.
        Observable<String> authorGames = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("match/matchListAuthor", paramMap);
        return authorGames;

    }

    /**
     * 作者关注接口
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> followAuthor(Map<String, Object> paramMap) {
        // Follow requests post to follow/followUser. The class has no separate unfollow method, so
        // any toggle is carried by the map's contents.
        Observable<String> followAuthor = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("follow/followUser", paramMap);
        return followAuthor;

    }

    /**
     * 查询登录用户关注列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> followList(Map<String, Object> paramMap) {
        // Posts to follow/followList.
        Observable<String> followList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("follow/followList", paramMap);
        return followList;
    }

    /**
     * 用户设置试卷屏蔽分享
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> shieldShare(Map<String, Object> paramMap) {
        // Posts to paper/shieldShare. The paper and the desired setting both come from the map.
        Observable<String> shieldShare = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/shieldShare", paramMap);
        return shieldShare;
    }

    /*
     *系统消息
     * @param paramMap 参数
     * @return
     */
    public Observable<String> systemNotice(Map<String, Object> paramMap) {
        // The second absolute-address GET. The address points at a static JSON file on the main
        // site, and the map is passed to commonGet alongside it.
        Observable<String> systemNotice = httpManager.getApiInterfaces("https://api.quizapp.example/").commonGet("https://www.quizapp.example/systemnotice.json", paramMap);
        return systemNotice;
    }

    /**
     * 反馈接口
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> feedBack(Map<String, Object> paramMap) {
        // Feedback posts to feedback/insertNew, the only feedback/ endpoint here.
        Observable<String> feedBackRest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("feedback/insertNew", paramMap);
        return feedBackRest;
    }

    /**
     * 用户设备相关信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userDeviceInfo(Map<String, Object> paramMap) {
        // Device details are posted to user/devicelog. The fields are collected by the caller;
        // none are read from the device here.
        Observable<String> deviceInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/devicelog", paramMap);
        return deviceInfo;
    }


    /**
     * 所有收藏试卷信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userAllCollectionTest(Map<String, Object> paramMap) {
        // The per-user lists of collections, notes and wrong answers live under paper/
        // (getCollectionList, getNoteList, falsePaperList). Most of the per-paper lists further
        // down use test/.
        Observable<String> userAllCollectionTest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/getCollectionList", paramMap);
        return userAllCollectionTest;
    }

    /**
     * 该用户所有笔记试卷信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userAllNote(Map<String, Object> paramMap) {
        // Posts to paper/getNoteList.
        Observable<String> userAllNote = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/getNoteList", paramMap);
        return userAllNote;
    }

    /**
     * 所有错题试卷信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userAllError(Map<String, Object> paramMap) {
        // Posts to paper/falsePaperList. The per-paper list is userErrorTest's
        // paper/falseTestList.
        Observable<String> userAllError = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/falsePaperList", paramMap);
        return userAllError;
    }

    /*
     *用户已经购买的试卷列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userPurchasedPaper(Map<String, Object> paramMap) {
        // Purchased papers come from tjs/purchased, in the tjs/ namespace shared with the
        // paid-authorisation calls near the end of the class.
        Observable<String> purchasedPaper = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/purchased", paramMap);
        return purchasedPaper;
    }

    /**
     * 获取用户试卷文件夹及试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userAllPaper(Map<String, Object> paramMap) {
        // Posts to paper/paperFolderList/type. userAllFolder uses the same path without the /type
        // suffix.
        Observable<String> userAllPaperList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/paperFolderList/type", paramMap);
        return userAllPaperList;
    }


    /**
     * 获取文件夹id获取文件夹里面的试卷信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getFolderInfo(Map<String, Object> paramMap) {
        // Posts to paper/getfolderByID/type. getFolderInfoById posts to the same path without
        // /type.
        Observable<String> getFolderInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/getfolderByID/type", paramMap);
        return getFolderInfo;
    }


    /**
     * 试卷的收藏信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userCollectionTest(Map<String, Object> paramMap) {
        // The per-paper collection list is posted to test/testcollectlist. changeTestCollection
        // writes collection state to test/testcollect.
        Observable<String> userCollectionTest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("test/testcollectlist", paramMap);
        return userCollectionTest;
    }

    /**
     * 该试卷的笔记信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userNote(Map<String, Object> paramMap) {
        // Posts to test/testnotelist. Notes are written and removed through test/inserttestnote
        // and test/deletetestnote.
        Observable<String> userNote = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("test/testnotelist", paramMap);
        return userNote;
    }

    /**
     * 该试卷的错题信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userErrorTest(Map<String, Object> paramMap) {
        // Per-paper wrong answers stay under paper/ (falseTestList), unlike the collection and
        // note lists beside them.
        Observable<String> userErrorTest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/falseTestList", paramMap);
        return userErrorTest;
    }


    /**
     * 答对回收站开启提示
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getUserErrorSettings(Map<String, Object> paramMap) {
        // Reading the recycle setting uses paper/turnRightInfo, and saveUserErrorSettings writes
        // it through paper/turnRightSwitch.
        Observable<String> userDeviceInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/turnRightInfo", paramMap);
        return userDeviceInfo;
    }

    /**
     * 答对回收站开启或关闭
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> saveUserErrorSettings(Map<String, Object> paramMap) {
        // Posts to paper/turnRightSwitch. The on/off value comes from the map.
        Observable<String> userDeviceInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/turnRightSwitch", paramMap);
        return userDeviceInfo;
    }

    /**
     * 用户第一次进入 试卷收藏编辑 笔记编辑 错题编辑
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userExerciseStat(Map<String, Object> paramMap) {
        // Posts to index/userExerciseStat.
        Observable<String> userDeviceInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/userExerciseStat", paramMap);
        return userDeviceInfo;
    }

    /**
     * 获取用户文件夹
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userAllFolder(Map<String, Object> paramMap) {
        // Posts to paper/paperFolderList.
        Observable<String> userAllFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/paperFolderList", paramMap);
        return userAllFolder;
    }

    /**
     * 添加文件夹
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> addFolder(Map<String, Object> paramMap) {
        // Paper folder management lives under folder/. The exam folder methods further down use
        // the same prefix with Exam in each path name.
        Observable<String> addFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/addFolder", paramMap);
        return addFolder;
    }

    /**
     * 删除文件夹
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> delFolder(Map<String, Object> paramMap) {
        // Posts to folder/deleteFolder.
        Observable<String> delFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/deleteFolder", paramMap);
        return delFolder;
    }

    /**
     * 重命名文件夹
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> renameFolder(Map<String, Object> paramMap) {
        // Posts to folder/renameFolder.
        Observable<String> renameFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/renameFolder", paramMap);
        return renameFolder;
    }

    /**
     * 移动文件夹
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> moveFolderToFolder(Map<String, Object> paramMap) {
        // Posts to folder/moveFolder. Papers are moved separately through folder/movePaper.
        Observable<String> moveFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/moveFolder", paramMap);
        return moveFolder;
    }

    /**
     * 移动试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> movePaperToFolder(Map<String, Object> paramMap) {
        // Posts to folder/movePaper.
        Observable<String> movePaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/movePaper", paramMap);
        return movePaper;
    }


    /**
     * 获取文件夹id获取文件夹里面的试卷信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getFolderInfoById(Map<String, Object> paramMap) {
        // Posts to paper/getfolderByID.
        Observable<String> getFolderInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/getfolderByID", paramMap);
        return getFolderInfo;
    }

    /**
     * 获取试卷简介
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getPaperInfoById(Map<String, Object> paramMap) {
        // Posts to paper/paperInfoByID.
        Observable<String> paperIntro = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/paperInfoByID", paramMap);
        return paperIntro;
    }

    /**
     * 获取试卷权益信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperPayStatus(Map<String, Object> paramMap) {
        // A paper's entitlements are read from pay/vip, the only path under pay/.
        Observable<String> paperVip = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("pay/vip", paramMap);
        return paperVip;
    }

    /**
     * 获取转移的试卷信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getPaperMiddleInfo(Map<String, Object> paramMap) {
        // Posts to paper/middleInfo.
        Observable<String> paperInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/middleInfo", paramMap);
        return paperInfo;
    }

    /**
     * 用户自制卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userOwnPaper(Map<String, Object> paramMap) {
        // Posts to paper/paperList/condition. Filter conditions travel in the map.
        Observable<String> userPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/paperList/condition", paramMap);
        return userPaper;
    }

    /**
     * 试卷所有题型
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperTestType(Map<String, Object> paramMap) {
        // Posts to paper/paperTestType.
        Observable<String> paperTestStyle = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/paperTestType", paramMap);
        return paperTestStyle;
    }

    /**
     * 新建试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> addPaper(Map<String, Object> paramMap) {
        // Creating and renaming share the paper/paperTitle/ prefix, with insert here and update in
        // renamePaper.
        Observable<String> addPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/paperTitle/insert", paramMap);
        return addPaper;
    }

    /**
     * 重命名试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> renamePaper(Map<String, Object> paramMap) {
        // Posts to paper/paperTitle/update.
        Observable<String> renamePaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/paperTitle/update", paramMap);
        return renamePaper;
    }

    /**
     * 删除试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> delPaper(Map<String, Object> paramMap) {
        // Posts to paper/delete.
        Observable<String> delPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/delete", paramMap);
        return delPaper;
    }

    /**
     * 收藏试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> collectPaper(Map<String, Object> paramMap) {
        // Collecting a paper posts under keyWord/ (keyWord/collection), the namespace otherwise
        // used for searches.
        Observable<String> collectPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/collection", paramMap);
        return collectPaper;
    }

    /**
     * 设置试卷公开
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> changePaperPrivate(Map<String, Object> paramMap) {
        // Posts to paper/modifyPrivate. changePaperCopy follows the same pattern with
        // paper/modifyCopy.
        Observable<String> changePaperPrivate = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/modifyPrivate", paramMap);
        return changePaperPrivate;
    }

    /**
     * 复制试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> copyPaper(Map<String, Object> paramMap) {
        // Posts to paper/copyPaper.
        Observable<String> copyPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/copyPaper", paramMap);
        return copyPaper;
    }

    /**
     * 设置试卷可复制
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> changePaperCopy(Map<String, Object> paramMap) {
        // Posts to paper/modifyCopy.
        Observable<String> changePaperCopy = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/modifyCopy", paramMap);
        return changePaperCopy;
    }

    /**
     * 通过分享code获取试卷信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> sharePaper(Map<String, Object> paramMap) {
        // Posts to paper/sharepaper. The share code must be in the map.
        Observable<String> sharePaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/sharepaper", paramMap);
        return sharePaper;
    }

    /**
     * 分享试卷给号码
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> sharePaperToPhone(Map<String, Object> paramMap) {
        // Posts to paper/phonetopaper. The target phone number is supplied in the map.
        Observable<String> sharePaperToPhone = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/phonetopaper", paramMap);
        return sharePaperToPhone;
    }


    /**
     * 获取试卷试图的相关信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getPaperQuestionType(Map<String, Object> paramMap) {
        // View settings are read from paper/style/settingInfo and written back by
        // updatePaperQuestionType to paper/style/updateSetting.
        Observable<String> paperQuestionType = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/style/settingInfo", paramMap);
        return paperQuestionType;
    }

    /**
     * 更新及保存试卷试图的相关信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> updatePaperQuestionType(Map<String, Object> paramMap) {
        // Posts to paper/style/updateSetting.
        Observable<String> updateQuestionType = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/style/updateSetting", paramMap);
        return updateQuestionType;
    }

    /**
     * 备份试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> backupPaper(Map<String, Object> paramMap) {
        // Posts to paper/backup.
        Observable<String> paperBackup = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/backup", paramMap);
        return paperBackup;
    }

    /**
     * 手动添加试题
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> addTest(Map<String, Object> paramMap) {
        // Question editing lives under test/: insert here, with delete, list and update in the
        // following methods.
        Observable<String> addTest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("test/insert", paramMap);
        return addTest;
    }

    /**
     * 删除试题
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> delTest(Map<String, Object> paramMap) {
        // Posts to test/delete.
        Observable<String> addTest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("test/delete", paramMap);
        return addTest;
    }

    /**
     * 获取编辑试题信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getEditTest(Map<String, Object> paramMap) {
        // Posts to test/list.
        Observable<String> editTest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("test/list", paramMap);
        return editTest;
    }

    /**
     * 更新试题
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> updateTest(Map<String, Object> paramMap) {
        // Posts to test/update.
        Observable<String> updateTest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("test/update", paramMap);
        return updateTest;
    }

    /**
     * 更新试题笔记
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> updateNote(Map<String, Object> paramMap) {
        // Saving a note posts to test/inserttestnote.
        Observable<String> updateNote = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("test/inserttestnote", paramMap);
        return updateNote;
    }

    /**
     * 删除试题笔记
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> delNote(Map<String, Object> paramMap) {
        // Posts to test/deletetestnote.
        Observable<String> deleteNote = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("test/deletetestnote", paramMap);
        return deleteNote;
    }

    /**
     * 更改试题收藏状态
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> changeTestCollection(Map<String, Object> paramMap) {
        // Posts to test/testcollect.
        Observable<String> testCollection = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("test/testcollect", paramMap);
        return testCollection;
    }


    /*
     * orc识别图片中试题
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> addTestByOcrGeneral(Map<String, Object> paramMap) {
        // OCR import has two tiers: orcTest/general here and orcTest/advanced in the next method.
        // The orcTest/ prefix is also used by the photo and text search calls.
        Observable<String> addTestByOcrGeneral = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("orcTest/general", paramMap);
        return addTestByOcrGeneral;
    }

    /*
     * orc识别图片中试题
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> addTestByOcrAdvanced(Map<String, Object> paramMap) {
        // Posts to orcTest/advanced. The image data must already be in the map, because no
        // multipart body is built here.
        Observable<String> addTestByOcrAdvanced = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("orcTest/advanced", paramMap);
        return addTestByOcrAdvanced;
    }

    /*
     * 试卷添加章节
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> addChapter(Map<String, Object> paramMap) {
        // Chapter operations sit under chapter/: new, modify, move, del and tree.
        Observable<String> addChapter = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("chapter/new", paramMap);
        return addChapter;
    }

    /*
     * 试卷重命名章节
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> renameChapter(Map<String, Object> paramMap) {
        // Posts to chapter/modify.
        Observable<String> renameChapter = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("chapter/modify", paramMap);
        return renameChapter;
    }

    /*
     * 章节排序
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> sortChapter(Map<String, Object> paramMap) {
        // Reordering goes to chapter/move. The new order has to be described in the map, since the
        // method adds nothing.
        Observable<String> sortChapter = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("chapter/move", paramMap);
        return sortChapter;
    }

    /*
     * 删除章节
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> delChapter(Map<String, Object> paramMap) {
        // Posts to chapter/del.
        Observable<String> delChapter = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("chapter/del", paramMap);
        return delChapter;
    }

    /*
     * 获取章节
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getChapterList(Map<String, Object> paramMap) {
        // Posts to chapter/tree.
        Observable<String> chapterList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("chapter/tree", paramMap);
        return chapterList;
    }

    /*
     * 根据章节 id 获取试卷试题
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getChapterTest(Map<String, Object> paramMap) {
        // Posts to chapter/chapterQuestion.
        Observable<String> chapterTest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("chapter/chapterQuestion", paramMap);
        return chapterTest;
    }

    /*
     * 获取离线卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> offlinePaper(Map<String, Object> paramMap) {
        // Offline papers are listed from paper/userOfflinePaperList. Downloading, deleting and
        // updating use paper/downloadPaper, deleteDownloadPaper and updateDownloadPaper.
        Observable<String> offlinePaperList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/userOfflinePaperList", paramMap);
        return offlinePaperList;
    }

    /*
     * 可下载试卷列表
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getDownloadPaperList(Map<String, Object> paramMap) {
        // Posts to paper/downloadPaperList.
        Observable<String> downlaodList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/downloadPaperList", paramMap);
        return downlaodList;
    }

    /*
     * 下载试卷 根据试卷id
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> downloadPaper(Map<String, Object> paramMap) {
        // The paper content arrives as the whole response string. Nothing is streamed or written
        // to a file here.
        Observable<String> downloadPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/downloadPaper", paramMap);
        return downloadPaper;
    }

    /*
     * 删除离线卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> delOfflinePaper(Map<String, Object> paramMap) {
        // Posts to paper/deleteDownloadPaper. The method touches no local files.
        Observable<String> deleteDownlaodPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/deleteDownloadPaper", paramMap);
        return deleteDownlaodPaper;
    }

    /*
     * 更新离线卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> updateOfflinePaper(Map<String, Object> paramMap) {
        // Posts to paper/updateDownloadPaper.
        Observable<String> updateDownlaodPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/updateDownloadPaper", paramMap);
        return updateDownlaodPaper;
    }

    /*
     * 试卷分享码设置
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> setPaperShareCode(Map<String, Object> paramMap) {
        // Share-code management sits under sharecode/: switcher, codeList, insert, codedetail,
        // disableCode, checkMine and valid.
        Observable<String> sharecodeSwitcher = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("sharecode/switcher", paramMap);
        return sharecodeSwitcher;
    }

    /*
     * 试卷分享码列表
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> paperShareCodeList(Map<String, Object> paramMap) {
        // Posts to sharecode/codeList.
        Observable<String> sharecodeList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("sharecode/codeList", paramMap);
        return sharecodeList;
    }

    /*
     * 添加试卷分享码
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> addPaperShareCode(Map<String, Object> paramMap) {
        // Posts to sharecode/insert.
        Observable<String> addShareCode = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("sharecode/insert", paramMap);
        return addShareCode;
    }

    /*
     * 试卷分享码详情
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> paperShareCodeInfo(Map<String, Object> paramMap) {
        // Posts to sharecode/codedetail.
        Observable<String> codedetail = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("sharecode/codedetail", paramMap);
        return codedetail;
    }

    /*
     * 删除试卷分享码
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> delPaperShareCode(Map<String, Object> paramMap) {
        // Removal is a post to sharecode/disableCode.
        Observable<String> disableShareCode = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("sharecode/disableCode", paramMap);
        return disableShareCode;
    }

    /*
     * 验证是否是分享码
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> isShareCode(Map<String, Object> paramMap) {
        // Posts to sharecode/checkMine.
        Observable<String> shareCodeCheck = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("sharecode/checkMine", paramMap);
        return shareCodeCheck;
    }

    /*
     * 验证分享码
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> verifyShareCode(Map<String, Object> paramMap) {
        // Posts to sharecode/valid.
        Observable<String> shareCodeValid = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("sharecode/valid", paramMap);
        return shareCodeValid;
    }

    /*
     * 获取所有标签
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getAllLabel(Map<String, Object> paramMap) {
        // Labels are handled in three calls: label/allLabel lists them all, label/plabeltree reads
        // a paper's labels, and label/plabelset writes them.
        Observable<String> allLabel = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("label/allLabel", paramMap);
        return allLabel;
    }

    /*
     * 获取试卷标签信息
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getPaperLabel(Map<String, Object> paramMap) {
        // Posts to label/plabeltree.
        Observable<String> plabeltree = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("label/plabeltree", paramMap);
        return plabeltree;
    }

    /*
     * 设置试卷标签
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> setPaperLabel(Map<String, Object> paramMap) {
        // Posts to label/plabelset.
        Observable<String> plabelset = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("label/plabelset", paramMap);
        return plabelset;
    }

    /*
     * 根据试卷名搜索试卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchPaperByTitle(Map<String, Object> paramMap) {
        // Search comes in logged-in and logged-out pairs, and the logged-out paths mostly add new/
        // (keyWord/new/search). Neither variant checks login state itself, so the caller chooses
        // which one to call.
        Observable<String> searchTitle = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/search", paramMap);
        return searchTitle;
    }

    /*
     * 未登录状态搜索试卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchPaperByTitleNoLogin(Map<String, Object> paramMap) {
        // Posts to keyWord/new/search.
        Observable<String> NewsearchTitle = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/new/search", paramMap);
        return NewsearchTitle;
    }

    /*
     * 根据试卷id搜查试卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchPaperById(Map<String, Object> paramMap) {
        // Posts to keyWord/searchByPaperID.
        Observable<String> searchId = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/searchByPaperID", paramMap);
        return searchId;
    }

    /*
     * 根据试卷id搜查试卷非登录状态下
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchPaperByIdNoLogin(Map<String, Object> paramMap) {
        // Posts to keyWord/new/searchByPaperID.
        Observable<String> NewsearchId = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/new/searchByPaperID", paramMap);
        return NewsearchId;
    }

    /*
     * 根据关键字搜索试卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchPaperByKeyword(Map<String, Object> paramMap) {
        // Posts to keyWord/search/key. Its logged-out twin is keyWord/new/searchKey, which has a
        // different final segment.
        Observable<String> searchKeyword = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/search/key", paramMap);
        return searchKeyword;
    }

    /*
     * 根据关键字搜索试卷非登录状态下
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchPaperByKeywordNoLogin(Map<String, Object> paramMap) {
        // Posts to keyWord/new/searchKey.
        Observable<String> NewsearchKeyword = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/new/searchKey", paramMap);
        return NewsearchKeyword;
    }

    /*
     * 根据作者名搜索试卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchPaperByAuthor(Map<String, Object> paramMap) {
        // Posts to keyWord/search/user.
        Observable<String> search = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/search/user", paramMap);
        return search;
    }

    /*
     * 根据作者名搜索试卷非登录状态下
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchPaperByAuthorNoLogin(Map<String, Object> paramMap) {
        // The logged-out author search does not follow the new/ pattern; its path is
        // keyWord/search/userNL.
        Observable<String> NsearchUser = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/search/userNL", paramMap);
        return NsearchUser;
    }

    /*
     * 获取搜索排行
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getSearchPaperRank(Map<String, Object> paramMap) {
        // Posts to paper/dorank.
        Observable<String> dorank = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/dorank", paramMap);
        return dorank;
    }

    /*
     *热词榜
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> paperHotKayWord(Map<String, Object> paramMap) {
        // Hot keywords use the lower-case keyword/ prefix (keyword/peopleKeyWord), unlike the
        // keyWord/ search calls. The path is sent exactly as written.
        Observable<String> keyWord = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyword/peopleKeyWord", paramMap);
        return keyWord;
    }

    /*
     *获取试卷热榜
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> paperHotList(Map<String, Object> paramMap) {
        // Posts to keyword/hotPaper, which also uses the lower-case prefix.
        Observable<String> hotPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyword/hotPaper", paramMap);
        return hotPaper;
    }

    /*
     *获取默认免费试卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> freePaperDefaultList(Map<String, Object> paramMap) {
        // Posts to keyWord/freepaper.
        Observable<String> freepaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/freepaper", paramMap);
        return freepaper;
    }

    /*
     * 拍题搜题
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getTestByOcr(Map<String, Object> paramMap) {
        // Photo search posts to orcTest/searchByImg. The image must already be in the map in the
        // form the endpoint reads.
        Observable<String> searchByImg = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("orcTest/searchByImg", paramMap);
        return searchByImg;
    }

    /*
     * 文字搜题
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getTestByWord(Map<String, Object> paramMap) {
        // Posts to orcTest/searchByText.
        Observable<String> searchByText = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("orcTest/searchByText", paramMap);
        return searchByText;
    }

    /*
     * 搜题反馈
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getTestFeedback(Map<String, Object> paramMap) {
        // Posts to orcTest/searchRating.
        Observable<String> searchRating = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("orcTest/searchRating", paramMap);
        return searchRating;
    }

    /*
     * 搜索记录
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getTestSearchHistory(Map<String, Object> paramMap) {
        // Posts to orcTest/searchhistory. The questions behind one history entry come from
        // orcTest/historyTest.
        Observable<String> searchhistory = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("orcTest/searchhistory", paramMap);
        return searchhistory;
    }

    /*
     * 历史记录中试题接口
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getTestHistoryDetail(Map<String, Object> paramMap) {
        // Posts to orcTest/historyTest.
        Observable<String> historyTest = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("orcTest/historyTest", paramMap);
        return historyTest;
    }


/*
 * 可参与考试列表
 *
 * @param paramMap 参数
 * @return
 * */
    public Observable<String> userAllExam(Map<String, Object> paramMap) {
        // Posts to exam/examList/available.
        Observable<String> availableList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examList/available", paramMap);
        return availableList;
    }

    /*
     * 参与考试列表
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> userApplyExam(Map<String, Object> paramMap) {
        // Posts to exam/examListApply.
        Observable<String> applyList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examListApply", paramMap);
        return applyList;
    }

    /*
     * 自测名字验证
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> checkExamName(Map<String, Object> paramMap) {
        // The name check posts to exam/checkExamExist. addExam does not call it, so any ordering
        // between the two is up to the caller.
        Observable<String> checkExamExist = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/checkExamExist", paramMap);
        return checkExamExist;
    }

    /*
     * 添加自测
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> addExam(Map<String, Object> paramMap) {
        // Posts to exam/insertExam.
        Observable<String> addExam = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/insertExam", paramMap);
        return addExam;
    }

    /*
     * 自测基础信息
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getExamStyle(Map<String, Object> paramMap) {
        // Posts to exam/examPaperInfo. The newer settings pair, getExamSettings and
        // updateExamSettings, uses the paths ending in New.
        Observable<String> examPaperInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examPaperInfo", paramMap);
        return examPaperInfo;
    }

    /*
     * 更新自测基础信息
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> updateExamStyle(Map<String, Object> paramMap) {
        // Posts to exam/inserExamConfig. updateExamSettings goes to exam/insertExamConfigNew
        // instead.
        Observable<String> inserExamConfig = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/inserExamConfig", paramMap);
        return inserExamConfig;
    }

    /*
     * 自测重命名
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> renameExam(Map<String, Object> paramMap) {
        // Posts to exam/updateExamTitle.
        Observable<String> updateExamTitle = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/updateExamTitle", paramMap);
        return updateExamTitle;
    }

    /*
     * 自测删除
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> delExam(Map<String, Object> paramMap) {
        // Deletion is sent as a status update to exam/updateExamStatus. The map carries whatever
        // status field that endpoint reads.
        Observable<String> updateExamStatus = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/updateExamStatus", paramMap);
        return updateExamStatus;
    }

    /*
     * 生成海报 根据答题记录id
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> examStatisticData(Map<String, Object> paramMap) {
        // Poster data comes from exam/examStatisticData. The answer record id travels in the map.
        Observable<String> statisticData = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examStatisticData", paramMap);
        return statisticData;
    }

    /*
     * 自测历史详情里的自测详情 根据答题记录id
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> examRecordDetail(Map<String, Object> paramMap) {
        // Posts to exam/examRecordDetail.
        Observable<String> examRecordDetail = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examRecordDetail", paramMap);
        return examRecordDetail;
    }

    /*
     * 获取自测报名详情
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> isExamApply(Map<String, Object> paramMap) {
        // Posts to exam/examApplyInfo.
        Observable<String> examApplyInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examApplyInfo", paramMap);
        return examApplyInfo;
    }

    /*
     * 更新自测报名状态
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> updateExamApplySettings(Map<String, Object> paramMap) {
        // Posts to exam/updateExamApplyInfo. updateExamApplyStatus uses exam/updateExamApply, so
        // the two paths differ only by the Info suffix.
        Observable<String> updateExamApplyInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/updateExamApplyInfo", paramMap);
        return updateExamApplyInfo;
    }

    /*
     * 更改自测报名状态
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> updateExamApplyStatus(Map<String, Object> paramMap) {
        // Posts to exam/updateExamApply.
        Observable<String> updateExamApply = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/updateExamApply", paramMap);
        return updateExamApply;
    }


    /**
     * 报名人员列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> examApplyList(Map<String, Object> paramMap) {
        // The registration roster uses three calls under exam/: examApplyList lists entries,
        // delExamApply removes them, and stopExamApply closes registration.
        Observable<String> examApplyList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examApplyList", paramMap);
        return examApplyList;
    }

    /**
     * 删除报名人员
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> delExamApply(Map<String, Object> paramMap) {
        // Posts to exam/deleteExamApply.
        Observable<String> delExamApply = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/deleteExamApply", paramMap);
        return delExamApply;
    }

    /**
     * 停止报名
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> stopExamApply(Map<String, Object> paramMap) {
        // Posts to exam/stopExamApply.
        Observable<String> stopExamApply = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/stopExamApply", paramMap);
        return stopExamApply;
    }

    /**
     * 获取自测码
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getExamShareCode(Map<String, Object> paramMap) {
        // Posts to exam/sharecode, which is separate from the sharecode/ namespace used for
        // papers.
        Observable<String> sharecode = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/sharecode", paramMap);
        return sharecode;
    }

    /**
     * 通过分享码获取自测详情
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getExamByShareCode(Map<String, Object> paramMap) {
        // Posts to exam/getExamInfoByShareCode.
        Observable<String> examInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/getExamInfoByShareCode", paramMap);
        return examInfo;
    }

    /**
     * 当前用户所有未完成的考试列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getExamJoinList(Map<String, Object> paramMap) {
        // Posts to exam/doExamList.
        Observable<String> examList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/doExamList", paramMap);
        return examList;
    }

    /**
     * 考试历史记录
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getExamJoinHistory(Map<String, Object> paramMap) {
        // Posts to exam/doExamHistory.
        Observable<String> historyList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/doExamHistory", paramMap);
        return historyList;
    }

    /**
     * 自测停止模式
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> stopExam(Map<String, Object> paramMap) {
        // stopExam and stopExamStatus pair a write (exam/stopExam) with a read (exam/stopStatus).
        Observable<String> stopExam = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/stopExam", paramMap);
        return stopExam;
    }

    /**
     * 获取自测停止状态
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> stopExamStatus(Map<String, Object> paramMap) {
        // Posts to exam/stopStatus.
        Observable<String> stopStatus = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/stopStatus", paramMap);
        return stopStatus;
    }

    /**
     * 获取自测定制信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> examCustomInfoStatus(Map<String, Object> paramMap) {
        // Custom info fields live under exam/customInfo/: status, switch, list, insert and del.
        Observable<String> customStatus = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/customInfo/status", paramMap);
        return customStatus;
    }

    /**
     *
     * 定制信息打开
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> examCustomInfoSwitch(Map<String, Object> paramMap) {
        // Posts to exam/customInfo/switch.
        Observable<String> customSwitch = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/customInfo/switch", paramMap);
        return customSwitch;
    }

    /**
     *
     * 定制信息列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> examCustomInfoList(Map<String, Object> paramMap) {
        // Posts to exam/customInfo/list.
        Observable<String> customList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/customInfo/list", paramMap);
        return customList;
    }

    /**
     *
     * 定制信息的添加
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> examCustomInfoInsert(Map<String, Object> paramMap) {
        // Posts to exam/customInfo/insert.
        Observable<String> customInsert = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/customInfo/insert", paramMap);
        return customInsert;
    }

    /**
     *
     * 定制信息的删除
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> examCustomInfoDel(Map<String, Object> paramMap) {
        // Posts to exam/customInfo/del.
        Observable<String> customDel = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/customInfo/del", paramMap);
        return customDel;
    }

    /**
     * 自测试题类型获取
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getExamQuestionType(Map<String, Object> paramMap) {
        // Posts to exam/styleList. updateExamQuestionType writes back through exam/updateStyle.
        Observable<String> styleList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/styleList", paramMap);
        return styleList;
    }

    /**
     * 自测试题类型更新
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> updateExamQuestionType(Map<String, Object> paramMap) {
        // Posts to exam/updateStyle.
        Observable<String> updateStyle = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/updateStyle", paramMap);
        return updateStyle;
    }

    /**
     * 获取自测试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getExamPaper(Map<String, Object> paramMap) {
        // Posts to exam/paperList.
        Observable<String> paperList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/paperList", paramMap);
        return paperList;
    }

    /**
     * 获取自测设置
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getExamSettings(Map<String, Object> paramMap) {
        // Posts to exam/examPaperInfoNew.
        Observable<String> paperInfoNew = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examPaperInfoNew", paramMap);
        return paperInfoNew;
    }

    /**
     * 设置自测设置
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> updateExamSettings(Map<String, Object> paramMap) {
        // Posts to exam/insertExamConfigNew.
        Observable<String> configNew = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/insertExamConfigNew", paramMap);
        return configNew;
    }

    /**
     * 重新抽题设置
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> chooseAfterSettings(Map<String, Object> paramMap) {
        // Posts to exam/examPaperInfoRechoose.
        Observable<String> chooseAfter = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examPaperInfoRechoose", paramMap);
        return chooseAfter;
    }

    /**
     * 考试成绩之后是否可见【考试结果】
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getExamResultSettings(Map<String, Object> paramMap) {
        // The result visibility toggles are examResultSwitch here, plus lookDetailSwitcher and
        // lookErrorSwitcher in the next two methods. Each is a separate request.
        Observable<String> switcher = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examResultSwitch", paramMap);
        return switcher;
    }

    /**
     * 考试成绩之后是否可见【考试详情】
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> setLookDetail(Map<String, Object> paramMap) {
        // Posts to exam/lookDetailSwitcher.
        Observable<String> detailSwitcher = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/lookDetailSwitcher", paramMap);
        return detailSwitcher;
    }

    /**
     * 考试成绩之后是否可见【错题统计】
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> setLookError(Map<String, Object> paramMap) {
        // Posts to exam/lookErrorSwitcher.
        Observable<String> errorSwitcher = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/lookErrorSwitcher", paramMap);
        return errorSwitcher;
    }

    /**
     * 开始对自测进行评论评分
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> saveExamComment(Map<String, Object> paramMap) {
        // Posts to exam/rate/enable.
        Observable<String> ratingEnable = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/rate/enable", paramMap);
        return ratingEnable;
    }

    /**
     * 新建文件夹
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> addExamFolder(Map<String, Object> paramMap) {
        // The exam folder calls mirror the paper folder calls, using folder/ paths with Exam in
        // the name.
        Observable<String> addExamFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/addExamFolder", paramMap);
        return addExamFolder;
    }

    /**
     * 删除文件夹
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> delExamFolder(Map<String, Object> paramMap) {
        // Posts to folder/deleteExamFolder.
        Observable<String> delExamFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/deleteExamFolder", paramMap);
        return delExamFolder;
    }

    /**
     * 文件夹重命名
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> renameExamFolder(Map<String, Object> paramMap) {
        // Posts to folder/renameExamFolder.
        Observable<String> renameExamFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/renameExamFolder", paramMap);
        return renameExamFolder;
    }

    /**
     * 移动文件夹
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> moveExamFolder(Map<String, Object> paramMap) {
        // Posts to folder/moveExamFolder.
        Observable<String> moveExamFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/moveExamFolder", paramMap);
        return moveExamFolder;
    }

    /**
     * 移动自测
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> moveExam(Map<String, Object> paramMap) {
        // Posts to folder/moveExam.
        Observable<String> moveExam = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("folder/moveExam", paramMap);
        return moveExam;
    }

    /**
     * 根据父目录id获得全部文件夹
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> myExamFolderList(Map<String, Object> paramMap) {
        // Listing exam folders uses exam/examList/availableFolder rather than a folder/ path.
        Observable<String> availableFolder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examList/availableFolder", paramMap);
        return availableFolder;
    }

    /**
     * 根据目录id获得目录下列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getExamFolderListById(Map<String, Object> paramMap) {
        // Posts to exam/examList/getFolderStructureByID.
        Observable<String> getFolderStructureByID = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/examList/getFolderStructureByID", paramMap);
        return getFolderStructureByID;
    }


    /**
     * 获取防作弊信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getCheatConfig(Map<String, Object> paramMap) {
        // The anti-cheat config is read from exam/anticheat/getConfig and saved through
        // exam/anticheat/updateConfig.
        Observable<String> getConfig = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/anticheat/getConfig", paramMap);
        return getConfig;
    }

    /**
     * 保存防作弊信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> updateCheatConfig(Map<String, Object> paramMap) {
        // Posts to exam/anticheat/updateConfig.
        Observable<String> updateConfig = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("exam/anticheat/updateConfig", paramMap);
        return updateConfig;
    }

    /**
     * 我创建的比赛列表【通过用户id获取用户创建比赛列表】
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> getMatchList(Map<String, Object> paramMap) {
        // Posts to match/matchList.
        Observable<String> matchList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("match/matchList", paramMap);
        return matchList;
    }

    /**
     * 比赛复制
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> copyMatchGame(Map<String, Object> paramMap) {
        // Posts to match/copyMatch.
        Observable<String> cpMatch = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("match/copyMatch", paramMap);
        return cpMatch;
    }

    /**
     * 比赛删除
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> delMatchGame(Map<String, Object> paramMap) {
        // Posts to match/deleteMatch.
        Observable<String> deleteMatch = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("match/deleteMatch", paramMap);
        return deleteMatch;
    }


    /**
     * 获取个人认证信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> identifyInfo(Map<String, Object> paramMap) {
        // Identity verification spans four methods. identifyInfo reads, sendIdentifyInfo and
        // sendIdentifySupplement forward maps, and sendIdentifyPhoto is the only upload.
        Observable<String> identifyInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("identity/identifyInfo", paramMap);
        return identifyInfo;
    }

    /*
     * 个人以及机构认证信息的发送
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> sendIdentifyInfo(Map<String, Object> paramMap) {
        // Posts to identity/verification.
        Observable<String> verification = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("identity/verification", paramMap);
        return verification;
    }

    /*
     * 个人信息补充
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> sendIdentifySupplement(Map<String, Object> paramMap) {
        // Posts to identity/updateProperties.
        Observable<String> updateProperties = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("identity/updateProperties", paramMap);
        return updateProperties;
    }

    /*
     * 个人认证地址以及照片信息
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> sendIdentifyPhoto(Map<String, Object> paramMap) {
        // Unlike every other method, this one does not forward the map. Its five known keys are
        // copied into a multipart body, and any other keys are dropped.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // String.valueOf turns a missing key into the text "null". An absent userID is therefore
        // sent as the four characters null rather than being left out.
        builder.addFormDataPart("userID", String.valueOf(paramMap.get("userID")));
        builder.addFormDataPart("guid", String.valueOf(paramMap.get("guid")));
        builder.addFormDataPart("type", String.valueOf(paramMap.get("type")));
        builder.addFormDataPart("client", String.valueOf(paramMap.get("client")));
        // The file entry is treated as a filesystem path string. A missing key becomes a File
        // named "null".
        File file = new File(String.valueOf(paramMap.get("file")));
        // The part is always labelled image/jpg, whatever the file's real format. OkHttp reads the
        // file only when the body is written, so an unreadable path shows up as a request error,
        // not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part name is "file" and the filename is the last path segment; for example,
        // /storage/a/id.jpg gives id.jpg.
        builder.addFormDataPart("file", file.getName(), requestBody);
        // FORM makes the body multipart/form-data; without this call the builder defaults to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        // Uses commonPostFile, the only multipart call in this class, with the same base URL and
        // the path identity/uploadPersonalInfo.
        Observable<String> uploadPersonalInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPostFile("identity/uploadPersonalInfo", multipartBody);
        return uploadPersonalInfo;
    }

    /**
     * 付费授权
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userPaidPaper(Map<String, Object> paramMap) {
        // Posts to tjs/paypaperlist.
        Observable<String> paypaperlist = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/paypaperlist", paramMap);
        return paypaperlist;
    }

    /**
     * 获取付费设置【查看自己是否可以设置为付费授权，以及所包含的内容】
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> canPaidPaper(Map<String, Object> paramMap) {
        // Posts to tjs/settinginfo.
        Observable<String> settinginfo = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/settinginfo", paramMap);
        return settinginfo;
    }

    /**
     * 增加授权项
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> pushPaidPaper(Map<String, Object> paramMap) {
        // Authorised items are added through tjs/insertpaper and removed through tjs/deletepaper.
        Observable<String> insertpaper = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/insertpaper", paramMap);
        return insertpaper;
    }

    /**
     * 资金流水列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> flowList(Map<String, Object> paramMap) {
        // Posts to tjs/capitalflow. The detail for one entry comes from tjs/flowdetail.
        Observable<String> capitalflow = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/capitalflow", paramMap);
        return capitalflow;
    }

    /**
     * 获取某一流水详情
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> flowDetail(Map<String, Object> paramMap) {
        // Posts to tjs/flowdetail.
        Observable<String> detail = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/flowdetail", paramMap);
        return detail;
    }

    /**
     * 用户收支情况信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> userAccount(Map<String, Object> paramMap) {
        // Posts to tjs/user/fundInfo.
        Observable<String> fundInfo = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/user/fundInfo", paramMap);
        return fundInfo;
    }

    /**
     * 试卷排行【根据试卷得分进行排序】
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperStoreScoreRank(Map<String, Object> paramMap) {
        // The three store rankings differ only in path: paper/scorerank, paper/salerank and
        // paper/updateTimeRank.
        Observable<String> scorerank = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/scorerank", paramMap);
        return scorerank;
    }

    /**
     * 试卷排行【根据试卷购买数排序】
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperStoreSaleRank(Map<String, Object> paramMap) {
        // Posts to paper/salerank.
        Observable<String> salerank = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/salerank", paramMap);
        return salerank;
    }

    /**
     * 试卷排行【根据上架时间排序】
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperStoreTimeRank(Map<String, Object> paramMap) {
        // Posts to paper/updateTimeRank.
        Observable<String> updateTimeRank = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/updateTimeRank", paramMap);
        return updateTimeRank;
    }

    /**
     * 下架试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> delPaperRating(Map<String, Object> paramMap) {
        // Delisting posts to paper/deleteRating.
        Observable<String> deleteRating = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/deleteRating", paramMap);
        return deleteRating;
    }

    /**
     * 删除授权项
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> delPaidPaper(Map<String, Object> paramMap) {
        // Posts to tjs/deletepaper.
        Observable<String> deletepaper = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/deletepaper", paramMap);
        return deletepaper;
    }

    /**
     * 搜索付费试卷
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> searchPaidPaper(Map<String, Object> paramMap) {
        // Paid search uses keyWord/searchPayPaper, next to the free search calls.
        Observable<String> searchPayPaper = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("keyWord/searchPayPaper", paramMap);
        return searchPayPaper;
    }

    /**
     * 排行榜点击行为统计
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperBoardClick(Map<String, Object> paramMap) {
        // Ranking events post to index/rank/click, index/rank/collect and, for sharing,
        // index/rank/info.
        Observable<String> click = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/rank/click", paramMap);
        return click;
    }

    /**
     * 排行榜收藏行为记录
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperBoardCollect(Map<String, Object> paramMap) {
        // Posts to index/rank/collect.
        Observable<String> collect = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/rank/collect", paramMap);
        return collect;
    }

    /**
     * 排行榜分享行为记录
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperBoardShare(Map<String, Object> paramMap) {
        // Sharing is recorded through index/rank/info.
        Observable<String> info = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/rank/info", paramMap);
        return info;
    }

    /**
     * 获取支付项
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paidPaperOderInfo(Map<String, Object> paramMap) {
        // A paid-paper purchase runs through tjs/itemsInfo, then tjs/payment/createOrder, then a
        // query through tjs/payment/queryOrder or tjs/alipayment/queryOrderAlipay. The class does
        // not link these steps; each is its own request.
        Observable<String> itemsInfo = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/itemsInfo", paramMap);
        return itemsInfo;
    }

    /**
     * 创建订单
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paidPaperCreateOrder(Map<String, Object> paramMap) {
        // Posts to tjs/payment/createOrder.
        Observable<String> itemsCreateOrder = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/payment/createOrder", paramMap);
        return itemsCreateOrder;
    }

    /**
     * 订单查询
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> checkPaidPaperOrder(Map<String, Object> paramMap) {
        // Posts to tjs/payment/queryOrder.
        Observable<String> itemsQueryOrder = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/payment/queryOrder", paramMap);
        return itemsQueryOrder;
    }

    /**
     * 订单查询支付宝
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> checkAliPaidPaperOrder(Map<String, Object> paramMap) {
        // The Alipay query uses its own alipayment/ segment. Choosing it over checkPaidPaperOrder
        // is the caller's decision.
        Observable<String> itemsQueryOrderAlipay = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("tjs/alipayment/queryOrderAlipay", paramMap);
        return itemsQueryOrderAlipay;
    }

    /**
     * 试卷下所有评价根据用户id和试卷id
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperRatingInfo(Map<String, Object> paramMap) {
        // Posts to paper/paperRatingInfo.
        Observable<String> paperRatingInfo = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/paperRatingInfo", paramMap);
        return paperRatingInfo;
    }

    /**
     * 试卷评论列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> paperRatingList(Map<String, Object> paramMap) {
        // Posts to paper/ratingList.
        Observable<String> ratingList = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/ratingList", paramMap);
        return ratingList;
    }

    /**
     * 根据评论id找到评论 并回复信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> ratingInfo(Map<String, Object> paramMap) {
        // Posts to paper/ratingInfo.
        Observable<String> ratingInfo = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/ratingInfo", paramMap);
        return ratingInfo;
    }

    /**
     * 提交试卷评论
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> sandPaperRatingInfo(Map<String, Object> paramMap) {
        // Submitting a rating posts to paper/rating.
        Observable<String> paperRating = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/rating", paramMap);
        return paperRating;
    }

    /**
     * 修改试卷详情【介绍】
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> updatePaperIntro(Map<String, Object> paramMap) {
        // Posts to paper/saveintro.
        Observable<String> paperIntro = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("paper/saveintro", paramMap);
        return paperIntro;
    }

    /**
     * 创建群
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> createGroup(Map<String, Object> paramMap) {
        // All group calls live under group/, and creation is group/new.
        Observable<String> groupNew = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/new", paramMap);
        return groupNew;
    }

    /**
     * 加入群
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> joinGroup(Map<String, Object> paramMap) {
        // Posts to group/join. Approval or rejection goes through group/apply or group/disagree.
        Observable<String> groupJoin = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/join", paramMap);
        return groupJoin;
    }

    /**
     * 修改群介绍
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> editGroupIntro(Map<String, Object> paramMap) {
        // Posts to group/modifyGroupIntro.
        Observable<String> modifyGroupIntro = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/modifyGroupIntro", paramMap);
        return modifyGroupIntro;
    }

    /**
     * 修改群名称
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> editGroupName(Map<String, Object> paramMap) {
        // Posts to group/modifyGroupName.
        Observable<String> modifyGroupName = this.httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/modifyGroupName", paramMap);
        return modifyGroupName;
    }

    /*
     * 搜索群列表
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> groupList(Map<String, Object> paramMap) {
        // Posts to group/mylist.
        Observable<String> mylist = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/mylist", paramMap);
        return mylist;
    }

    /*
     * 获取群标签
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getGroupLabel(Map<String, Object> paramMap) {
        // Posts to group/labelInfo.
        Observable<String> labelInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/labelInfo", paramMap);
        return labelInfo;
    }

    /*
     * 设置群标签
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> setGroupLabel(Map<String, Object> paramMap) {
        // Posts to group/modifyGroupLabel.
        Observable<String> modifyGroupLabel = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/modifyGroupLabel", paramMap);
        return modifyGroupLabel;
    }

    /*
     * 推送多套试卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> addGroupPaper(Map<String, Object> paramMap) {
        // Several papers travel in one request to group/insertGroupPaper. The map holds them in
        // whatever shape the endpoint reads.
        Observable<String> insertGroupPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/insertGroupPaper", paramMap);
        return insertGroupPaper;
    }

    /*
     * 删除群里试卷
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> delGroupPaper(Map<String, Object> paramMap) {
        // Posts to group/removeGroupPaper.
        Observable<String> removeGroupPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/removeGroupPaper", paramMap);
        return removeGroupPaper;
    }

    /*
     * 群试卷包列表
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> groupPaperList(Map<String, Object> paramMap) {
        // Posts to group/groupPaperList.
        Observable<String> groupPaperList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/groupPaperList", paramMap);
        return groupPaperList;
    }

    /*
     * 可推送试卷列表
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> canPushPaperList(Map<String, Object> paramMap) {
        // Posts to group/paperList.
        Observable<String> paperList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/paperList", paramMap);
        return paperList;
    }

    /*
     * 群成员
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> groupMembers(Map<String, Object> paramMap) {
        // Posts to group/groupmembers.
        Observable<String> groupmembers = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/groupmembers", paramMap);
        return groupmembers;
    }

    /*
     * 同意入群
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> agreeGroupMembers(Map<String, Object> paramMap) {
        // Approval posts to group/apply.
        Observable<String> apply = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/apply", paramMap);
        return apply;
    }

    /*
     * 不同意入群
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> disagreeGroupMembers(Map<String, Object> paramMap) {
        // Posts to group/disagree.
        Observable<String> disagree = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/disagree", paramMap);
        return disagree;
    }

    /*
     * 踢出群成员
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> delGroupMembers(Map<String, Object> paramMap) {
        // Removing a member posts to group/remove.
        Observable<String> remove = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/remove", paramMap);
        return remove;
    }

    /*
     * 退群
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> quitGroup(Map<String, Object> paramMap) {
        // Posts to group/quitGroup.
        Observable<String> quitGroup = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/quitGroup", paramMap);
        return quitGroup;
    }

    /*
     * 搜索群名称
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchGroupName(Map<String, Object> paramMap) {
        // The name and number searches differ only in path: group/search/name versus
        // group/search/id.
        Observable<String> name = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/search/name", paramMap);
        return name;
    }

    /*
     * 搜索群编号
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> searchGroupId(Map<String, Object> paramMap) {
        // Posts to group/search/id.
        Observable<String> searchGroup = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/search/id", paramMap);
        return searchGroup;
    }

    /*
     * 解散群
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> dismissGroup(Map<String, Object> paramMap) {
        // Posts to group/dismiss.
        Observable<String> dismiss = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/dismiss", paramMap);
        return dismiss;
    }

    /*
     * 群试卷包详情
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> groupPaperDetail(Map<String, Object> paramMap) {
        // Posts to group/groupPaperDetail.
        Observable<String> groupPaperDetail = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("group/groupPaperDetail", paramMap);
        return groupPaperDetail;
    }

    /*
     * 统计用户点击行为接口
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> clickActionStatistics(Map<String, Object> paramMap) {
        // Generic click tracking posts to system/action, the only system/ endpoint used here.
        Observable<String> action = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("system/action", paramMap);
        return action;
    }

    /*
     * 积分我的页面
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralDefault(Map<String, Object> paramMap) {
        // Points features live under mission/, and this page's data comes from mission/pcenter.
        Observable<String> pcenterDefault = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/pcenter", paramMap);
        return pcenterDefault;
    }

    /*
     * 每日签到
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralSign(Map<String, Object> paramMap) {
        // Posts to mission/signin.
        Observable<String> signin = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/signin", paramMap);
        return signin;
    }

    /*
     * 分享app
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralShareApp(Map<String, Object> paramMap) {
        // Posts to mission/shareapp.
        Observable<String> shareApp = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/shareapp", paramMap);
        return shareApp;
    }

    /*
     * 银行兑换接口
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralRecodeStatistics(Map<String, Object> paramMap) {
        // Posts to mission/redeemscore. The redemption history is read from mission/redeemhistory.
        Observable<String> redeemscore = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/redeemscore", paramMap);
        return redeemscore;
    }

    /*
     * 礼品兑换接口
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralGiftShopStatistics(Map<String, Object> paramMap) {
        // The gift calls share the mission/gift/ prefix: redeem, history, anouncement and
        // giftshop.
        Observable<String> redeem = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/gift/redeem", paramMap);
        return redeem;
    }

    /*
     * 检查用户是否出现作弊行为
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> ssssss(Map<String, Object> paramMap) {
        // Posts the map to /mission/cheat through the same commonPost call as the other mission/
        // methods.
        Observable<String> cheat = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("/mission/cheat", paramMap);
        return cheat;
    }

    /*
     * 礼品兑换 获取礼品历史信息
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralGifHistory(Map<String, Object> paramMap) {
        // Posts to mission/gift/history.
        Observable<String> history = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/gift/history", paramMap);
        return history;
    }

    /*
     * 礼品兑换 根据已经兑换的礼品id刷新状态
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralGifAnouncement(Map<String, Object> paramMap) {
        // Posts to mission/gift/anouncement.
        Observable<String> anouncement = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/gift/anouncement", paramMap);
        return anouncement;
    }

    /*
     * 礼品兑换 加载礼品数据
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralGiftShop(Map<String, Object> paramMap) {
        // Posts to mission/gift/giftshop.
        Observable<String> giftshop = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/gift/giftshop", paramMap);
        return giftshop;
    }

    /*
     * 积分任务页面
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralAssignment(Map<String, Object> paramMap) {
        // Posts to mission/mcenter.
        Observable<String> mcenter = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/mcenter", paramMap);
        return mcenter;
    }

    /*
     * 每日任务详情
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> integralDetail(Map<String, Object> paramMap) {
        // Posts to mission/detail.
        Observable<String> detail = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/detail", paramMap);
        return detail;
    }

    /*
     * 兑换积分历史
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> redeemHistory(Map<String, Object> paramMap) {
        // Posts to mission/redeemhistory.
        Observable<String> redeemhistory = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("mission/redeemhistory", paramMap);
        return redeemhistory;
    }

    /*
     * 首页专题
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getHotSubject(Map<String, Object> paramMap) {
        // Topics live under index/topic/: hot, list and paper, plus the click counters clickTopic,
        // clickPaper and clickCollect.
        Observable<String> hot = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/topic/hot", paramMap);
        return hot;
    }

    /*
     * 专题列表
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getSubjectList(Map<String, Object> paramMap) {
        // Posts to index/topic/list.
        Observable<String> list = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/topic/list", paramMap);
        return list;
    }

    /*
     * 专题试卷列表
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> getSubjectPaper(Map<String, Object> paramMap) {
        // Posts to index/topic/paper.
        Observable<String> paper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/topic/paper", paramMap);
        return paper;
    }

    /*
     * 专题点击数统计
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> clickSubject(Map<String, Object> paramMap) {
        // Posts to index/topic/clickTopic.
        Observable<String> clickTopic = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/topic/clickTopic", paramMap);
        return clickTopic;
    }

    /*
     * 专题试卷点击数统计
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> clickSubjectPaper(Map<String, Object> paramMap) {
        // Posts to index/topic/clickPaper.
        Observable<String> clickPaper = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/topic/clickPaper", paramMap);
        return clickPaper;
    }

    /*
     * 专题试卷收藏统计
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> collectSubjectPaper(Map<String, Object> paramMap) {
        // Collection counts are sent to index/topic/clickCollect.
        Observable<String> clickCollect = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/topic/clickCollect", paramMap);
        return clickCollect;
    }

    /*
     * 首页更多熱门試卷榜
     *
     * @param paramMap 参数
     * @return
     * */
    public Observable<String> hotPaperRank(Map<String, Object> paramMap) {
        // Posts to index/rank/hot, next to the index/rank/ click, collect and info trackers.
        Observable<String> hot = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/rank/hot", paramMap);
        return hot;
    }

    /**
     * 机构商城轮播
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> OfficialCourseBanner(Map<String, Object> paramMap) {
        // Posts to index/recomBanner. Taps are reported to index/recomBannerClick.
        Observable<String> recomBanner = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/recomBanner", paramMap);
        return recomBanner;
    }

    /**
     * 机构商城轮播点击
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> OfficialCourseBannerClick(Map<String, Object> paramMap) {
        // Posts to index/recomBannerClick.
        Observable<String> recomBannerClick = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/recomBannerClick", paramMap);
        return recomBannerClick;
    }


    /**
     * 正版课程列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> OfficialCourseList(Map<String, Object> paramMap) {
        // The course list posts to ksbao/reapp/list, and its click tracker posts to
        // ksbao/reapp/click.
        Observable<String> list = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("ksbao/reapp/list", paramMap);
        return list;
    }

    /**
     * 正版课程列表点击
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> OfficialCourseListClick(Map<String, Object> paramMap) {
        // Posts to ksbao/reapp/click.
        Observable<String> click = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("ksbao/reapp/click", paramMap);
        return click;
    }


    /**
     * 热门比赛列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> hotMatchList(Map<String, Object> paramMap) {
        // Posts to index/ma/list. Taps are counted at index/ma/click.
        Observable<String> list = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/ma/list", paramMap);
        return list;
    }

    /**
     * 热门比赛列表点击
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> hotMatchListClick(Map<String, Object> paramMap) {
        // Posts to index/ma/click.
        Observable<String> click = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("index/ma/click", paramMap);
        return click;
    }

    /**
     * 版本升级列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> VersionUpgradeList(Map<String, Object> paramMap) {
        // The path comes from ApiConstants.VERSION_UPGRADE instead of a literal, so changing that
        // constant redirects this call.
        Observable<String> list = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost(ApiConstants.VERSION_UPGRADE, paramMap);
        return list;
    }

    /**
     * 版本升级明细
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> VersionUpgradeDetail(Map<String, Object> paramMap) {
        // This call also takes its path from a constant, ApiConstants.VERSION_DETAIL.
        Observable<String> list = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost(ApiConstants.VERSION_DETAIL, paramMap);
        return list;
    }

    /**
     * 注册题目
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> RegisterTest(Map<String, Object> paramMap) {
        // Posts to user/registerTest. Answers go to user/registerTestReply, and
        // user/isRegisterReply reports the new-user state.
        Observable<String> list = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/registerTest", paramMap);
        return list;
    }

    /**
     * 注册题目回答
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> RegisterTestSubmit(Map<String, Object> paramMap) {
        // Posts to user/registerTestReply.
        Observable<String> click = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/registerTestReply", paramMap);
        return click;
    }

    /**
     * 判断是否是新用户
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> RegisterTestIs(Map<String, Object> paramMap) {
        // Posts to user/isRegisterReply.
        Observable<String> click = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/isRegisterReply", paramMap);
        return click;
    }

    /**
     * 未读上课卡
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantUserTipBox(Map<String, Object> paramMap) {
        // Posts to user/tipBox.
        Observable<String> tipBox = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("user/tipBox", paramMap);
        return tipBox;
    }

    /**
     * 已购班级列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseEventList(Map<String, Object> paramMap) {
        // Course calls sit under course/, and the list of purchased classes comes from
        // course/courseEventList.
        Observable<String> eventList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/courseEventList", paramMap);
        return eventList;
    }

    /**
     * 班级基本信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseInfo(Map<String, Object> paramMap) {
        // Posts to course/userCourseInfo.
        Observable<String> courseInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/userCourseInfo", paramMap);
        return courseInfo;
    }

    /**
     * 章节列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseCptList(Map<String, Object> paramMap) {
        // Posts to course/cptList.
        Observable<String> cptList = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/cptList", paramMap);
        return cptList;
    }

    /**
     * 解锁课程
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseUnlock(Map<String, Object> paramMap) {
        // Posts to course/unlockTip.
        Observable<String> unlockTip = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/unlockTip", paramMap);
        return unlockTip;
    }


    /**
     * 章节信息列表
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseCptInfo(Map<String, Object> paramMap) {
        // Posts to course/cptInfo.
        Observable<String> cptInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/cptInfo", paramMap);
        return cptInfo;
    }

    /**
     * 笔记
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseCptNote(Map<String, Object> paramMap) {
        // Saving a note goes to course/updateCptNote.
        Observable<String> updateCptNote = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/updateCptNote", paramMap);
        return updateCptNote;
    }


    /**
     * 章节学习记录
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseVideoHistory(Map<String, Object> paramMap) {
        // Progress is submitted to course/submitVideoRecord. The playback details must already be
        // in the map, since none are added here.
        Observable<String> submitVideoRecord = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/submitVideoRecord", paramMap);
        return submitVideoRecord;
    }

    /**
     * 分享回调
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseShare(Map<String, Object> paramMap) {
        // Posts to course/shareCallBack.
        Observable<String> shareBack = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/shareCallBack", paramMap);
        return shareBack;

    }

    /**
     * 课程下单信息
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseOrderInfo(Map<String, Object> paramMap) {
        // A course purchase uses course/getOrderInfo, then course/createOrder, then
        // course/queryOrder, and the caller makes each call separately.
        Observable<String> OrderInfo = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/getOrderInfo", paramMap);
        return OrderInfo;
    }

    /**
     * 创建订单
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseOrderCreate(Map<String, Object> paramMap) {
        // Posts to course/createOrder.
        Observable<String> createOrder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/createOrder", paramMap);
        return createOrder;
    }

    /**
     * 点击次数统计
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseClick(Map<String, Object> paramMap) {
        // Posts to course/courseClick.
        Observable<String> courseClick = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/courseClick", paramMap);
        return courseClick;
    }

    /**
     * 课程下单功能查询接口
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseCheckOrder(Map<String, Object> paramMap) {
        // Posts to course/queryOrder.
        Observable<String> queryOrder = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/queryOrder", paramMap);
        return queryOrder;
    }

    /**
     * 课程分享点击统计接口
     *
     * @param paramMap 参数
     * @return
     */
    public Observable<String> accountantCourseH5In(Map<String, Object> paramMap) {
        // Posts to course/courseShareClick.
        Observable<String> courseShareClick = httpManager.getApiInterfaces("https://api.quizapp.example/").commonPost("course/courseShareClick", paramMap);
        return courseShareClick;
    }
}

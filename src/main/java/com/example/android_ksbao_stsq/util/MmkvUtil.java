/*
 * Keeps app-wide settings and the signed-in user's data in the default MMKV store, behind a
 * singleton created on first use. Flags and plain strings go straight to MMKV. The device UUID and
 * the user, VIP and third-party account records are also cached in fields. Each getter returns the
 * cached object if it is set and otherwise reads the stored JSON with Gson. Each setter updates
 * the cache and, except setUserInfo, the store. Derived checks such as isVip and getUserLoginState
 * all read through these getters.
 */
package com.example.android_ksbao_stsq.util;

import com.example.android_ksbao_stsq.bean.ThirdUserInfo;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.bean.UserVipBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

public class MmkvUtil {

    public static final String USER_SAVE_KEY = "user";
    public static final String UUID_SAVE_KEY = "uuid";
    public static final String AGREE_SAVE_KEY = "agree";
    public static final String VER_SAVE_KEY = "ver";
    public static final String CHANNEL_SAVE_KEY = "channel";
    public static final String PERMISSION_SAVE_KEY = "permission";
    public static final String VIP_SAVE_KEY = "vip";
    public static final String THIRD_INFO_SAVE_KEY = "third";

    public static final String IS_SHOW_INTEGRAL_BILL_TIPS = "isShowIntegralBillTips";
    public static final String IS_SHOW_QUESTIONNAIRE_INVESTIGATION = "isShowQuestionnaireInvestigation";

    /**
     * Created on the first getInstance call; the constructor calls MMKV.defaultMMKV, so MMKV must
     * be initialised before that first call.
     */
    private static MmkvUtil instance;
    private Gson mGson;
    private MMKV kv;
    /**
     * Cached copies: once set they are returned without reading storage, so removeKey alone does
     * not clear them.
     */
    private String uuid;
    private UserBean userInfo;
    private ThirdUserInfo thirdUserInfo;
    private UserVipBean userVip;

    public static MmkvUtil getInstance() {
        if (instance == null)
            instance = new MmkvUtil();
        return instance;
    }

    private MmkvUtil() {
        mGson = new GsonBuilder().create();
        kv = MMKV.defaultMMKV();
    }

    public void removeKey(String key) {
        if (kv.containsKey(key))
            kv.removeValueForKey(key);
    }

    /**
     * Reuses the stored UUID or creates and persists a random one, so the id survives restarts;
     * unlike getUuid it only checks that the key exists.
     */
    public void initUuid() {
        if (kv.containsKey(UUID_SAVE_KEY)) {
            uuid = kv.decodeString(UUID_SAVE_KEY);
        } else {
            uuid = UUID.randomUUID().toString();
            kv.encode(UUID_SAVE_KEY, uuid);
        }
    }

    public String getUuid() {
        if (uuid != null)
            return uuid;

        // A missing key or a value rejected by IUtil.isNoEmpty both lead to a new random UUID that
        // overwrites the stored one.
        if (IUtil.isNoEmpty(kv.decodeString(UUID_SAVE_KEY))) {
            uuid = kv.decodeString(UUID_SAVE_KEY);
        } else {
            uuid = UUID.randomUUID().toString();
            kv.encode(UUID_SAVE_KEY, uuid);
        }
        return uuid;
    }

    //同意协议
    public boolean getAgree() {
        // Reads as false until setAgree has been called, whereas getPermission defaults to true.
        return kv.containsKey(AGREE_SAVE_KEY) ? kv.decodeBool(AGREE_SAVE_KEY) : false;
    }

    public void setAgree(boolean agree) {
        kv.encode(AGREE_SAVE_KEY, agree);
    }

    public String getAppVersion() {
        return kv.containsKey(VER_SAVE_KEY) ? kv.decodeString(VER_SAVE_KEY) : null;
    }

    public void setAppVersion(String v) {
        // Null or empty input is ignored and the stored value stays; setAppChannel follows the
        // same rule.
        if (v != null && v.length() != 0)
            kv.encode(VER_SAVE_KEY, v);
    }

    public String getAppChannel() {
        return kv.containsKey(CHANNEL_SAVE_KEY) ? kv.decodeString(CHANNEL_SAVE_KEY) : null;
    }

    public void setAppChannel(String v) {
        if (v != null && v.length() != 0)
            kv.encode(CHANNEL_SAVE_KEY, v);
    }

    public boolean getPermission() {
        return kv.containsKey(PERMISSION_SAVE_KEY) ? kv.decodeBool(PERMISSION_SAVE_KEY) : true;
    }

    public void setPermission(boolean b) {
        kv.encode(PERMISSION_SAVE_KEY, b);
    }

    public UserVipBean getUserVip() {
        if (userVip != null)
            return userVip;
        // If the key is absent or parses to null, a fresh default bean is returned but not cached,
        // so later calls read storage again.
        if (kv.containsKey(VIP_SAVE_KEY))
            userVip = mGson.fromJson(kv.decodeString(VIP_SAVE_KEY), UserVipBean.class);
        return userVip == null ? new UserVipBean() : userVip;
    }

    public boolean isVip() {
        long currentTime = System.currentTimeMillis();
        // Needs both the flag 1 and an expiry later than now in epoch milliseconds; for example,
        // flag 1 with an expiry one second in the past gives false.
        return getUserVip().getIsVip() == 1 && getUserVip().getExpireDate() > currentTime;
    }

    public String getVipTime() {
        // Returns the formatted expiry with the 到期 suffix, or 未开通 when isVip is false.
        return isVip() ? DateUtil.longToStr(getUserVip().getExpireDate(), null).concat("到期") : "未开通";
    }

    public void setUserVipStr(String vipStr) {
        // Stores the raw string and parses it for the cache, whereas saveUserVip serialises an
        // object; both keep the cache and the store in step.
        userVip = mGson.fromJson(vipStr, UserVipBean.class);
        kv.encode(VIP_SAVE_KEY, vipStr);
    }

    public void saveUserVip(UserVipBean vip) {
        if (userVip != null)
            userVip = null;
        userVip = vip;
        kv.encode(VIP_SAVE_KEY, mGson.toJson(vip));
    }

    public ThirdUserInfo getThirdUserInfo() {
        if (thirdUserInfo != null)
            return thirdUserInfo;
        // Starting from an empty bean means that a missing or empty stored value leaves that empty
        // bean cached, until one of the save methods replaces it.
        thirdUserInfo = new ThirdUserInfo();

        if (IUtil.isNoEmpty(kv.decodeString(THIRD_INFO_SAVE_KEY)))
            thirdUserInfo = mGson.fromJson(kv.decodeString(THIRD_INFO_SAVE_KEY), ThirdUserInfo.class);
        return thirdUserInfo;
    }

    public boolean isThirdBind() {
        return getThirdUserInfo().isIsBind() && getThirdUserInfo().getIsRelease() == 1;

    }

    public String getThirdHeadImg() {
        return getThirdUserInfo().getHeadimg();
    }

    public String getThirdQrcode() {
        return getThirdUserInfo().getQrcode_url();
    }

    public void saveThirdUserInfoStr(String thirdInfoStr) {
        thirdUserInfo = mGson.fromJson(thirdInfoStr, ThirdUserInfo.class);
        kv.encode(THIRD_INFO_SAVE_KEY, thirdInfoStr);
    }

    public void saveThirdUserInfo(ThirdUserInfo info) {
        if (thirdUserInfo != null)
            thirdUserInfo = null;
        thirdUserInfo = info;
        kv.encode(THIRD_INFO_SAVE_KEY, mGson.toJson(info));
    }

    public UserBean getUserInfo() {
        if (userInfo != null)
            return userInfo;
        userInfo = new UserBean();

        if (IUtil.isNoEmpty(kv.decodeString(USER_SAVE_KEY)))
            userInfo = mGson.fromJson(kv.decodeString(USER_SAVE_KEY), UserBean.class);
        return userInfo;
    }

    public void setUserInfoStr(String userInfoStr) {
        userInfo = mGson.fromJson(userInfoStr, UserBean.class);
        kv.encode(USER_SAVE_KEY, userInfoStr);
    }

    public void setUserInfo(UserBean info) {
        // Changes only the in-memory cache and writes nothing, so after a restart getUserInfo
        // returns the last saved record.
        userInfo = info;
    }

    public void saveUserInfo(UserBean info) {
        if (userInfo != null)
            userInfo = null;
        userInfo = info;
        kv.encode(USER_SAVE_KEY, mGson.toJson(info));
    }

    public boolean getUserLoginState() {
        // A record with userID 0 counts as logged out even when its login flag is set.
        return getUserInfo().isLogin() && getUserInfo().getUserID() != 0;
    }

    public int getUserId() {
        return getUserInfo().getUserID();
    }

    public String getGuid() {
        String guid = getUserInfo().getGuid();
        // Null becomes an empty string here and in getUserPhone, while getUserName substitutes 游客.
        return guid == null ? "" : guid;
    }

    public String getUserPhone() {
        String phone = getUserInfo().getUserNumber();
        return phone == null ? "" : phone;
    }

    public String getUserName() {
        String name = getUserInfo().getUserName();
        return name == null ? "游客" : name;
    }
}

/*
 * Static helpers shared across screens: they check whether server values carry content, build
 * login and membership prompt dialogs, convert dp, and format prices, counts, durations and phone
 * numbers. They also check question ranges, compare version strings and wrap connectivity,
 * clipboard and soft-keyboard services. isHasData and getJSONObject build on isNoEmpty, and the
 * version checks both go through compareVersion and versionPart. The only shared state is
 * lastClickTime, which every caller of isQuickClick shares for the whole process, so one accepted
 * tap blocks taps on any screen for the next half second.
 */
package com.example.android_ksbao_stsq.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyApplication;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExamPaperBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.VipActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * 通用工具：服务器数据判空、登录/会员弹窗、尺寸换算、价格与数字格式化、版本比较、键盘、剪贴板等
 */
public class IUtil {

    /**
     * Two taps closer together than this count as one (ms).
     */
    private static final int QUICK_CLICK_TIME = 500;
    /**
     * Epoch milliseconds of the last tap isQuickClick accepted; starting at 0 means the first tap
     * after launch is always accepted.
     */
    private static long lastClickTime = 0L;

    /**
     * Sixty-two characters that getIv picks from by random index.
     */
    private static final String IV_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    //------------------------数据判空------------------------

    /**
     * 是否有内容：null、""、"null"（忽略首尾空白）以及空的 JSONObject、JSONArray、集合、Map 都算没有内容。
     * 字符串 "{}"、"[]" 在这里算有内容，需要排除时用 isHasData。
     */
    public static boolean isNoEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        // Containers are judged by size, not text: an empty JSONObject has no content, while the
        // string "{}" falls through to the text check and counts as content.
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).length() > 0;
        }
        if (obj instanceof JSONArray) {
            return ((JSONArray) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        // Anything else, such as a String or Number, is judged by its trimmed text; for example "
        // NULL " trims to "NULL", matches case-insensitively and counts as empty, while 0 gives
        // "0" and counts as content.
        String str = String.valueOf(obj).trim();
        return str.length() > 0 && !"null".equalsIgnoreCase(str);
    }

    /**
     * 服务器返回的数据是否有数据：在 isNoEmpty 的基础上，"{}" 和 "[]" 也算没有数据。
     */
    public static boolean isHasData(Object obj) {
        // Null, blank and "null" are already rejected here, so the check below only has to catch
        // the empty-container texts.
        if (!isNoEmpty(obj)) {
            return false;
        }
        String str = String.valueOf(obj).trim();
        // Only the exact trimmed texts "{}" and "[]" are rejected; "[ ]" with an inner space still
        // counts as data.
        return !"{}".equals(str) && !"[]".equals(str);
    }

    /**
     * 字符串是否为 null 或 ""（不去空白，调用方自己 trim）
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 把服务器返回的数据转成 JSONObject，没有内容或不是 JSON 对象时返回 null
     */
    public static JSONObject getJSONObject(Object obj) {
        // An existing JSONObject is returned as is, even when it is empty, so this branch can hand
        // back an empty object rather than null.
        if (obj instanceof JSONObject) {
            return (JSONObject) obj;
        }
        // Null, blank, "null" and empty collections give null without attempting a parse.
        if (!isNoEmpty(obj)) {
            return null;
        }
        try {
            // Text that is not a JSON object, such as "[1]" or a plain word, makes the constructor
            // throw JSONException; it is logged and mapped to null.
            return new JSONObject(String.valueOf(obj));
        } catch (JSONException e) {
            Timber.tag("getJSONObject-->").e(e);
            return null;
        }
    }

    //------------------------弹窗------------------------

    /**
     * 未登录提示，确定后进入登录页
     */
    public static void showLogin(AppCompatActivity activity) {
        // The convert listener receives the view holder and the dialog: confirm dismisses the
        // dialog and then starts LoginActivity from the passed activity, and cancel only
        // dismisses.
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_title, "提示");
                    holder.setText(R.id.tv_content, "请先登录后使用");
                    holder.setText(R.id.btn_confirm, activity.getResources().getString(R.string.login));
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    });
                    holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                })
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 会员功能提示，确定后进入会员购买页
     */
    public static void showVipDialog(AppCompatActivity activity) {
        // Default wording; the overload below builds the same dialog with caller-supplied text.
        showVipDialog(activity, "仅会员可以使用该功能");
    }

    /**
     * @param content 提示内容
     */
    public static void showVipDialog(AppCompatActivity activity, String content) {
        // Same layout and flow as showLogin, except the message is the caller's content and
        // confirm opens VipActivity.
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_title, "提示");
                    holder.setText(R.id.tv_content, content);
                    holder.setText(R.id.btn_confirm, "开通会员");
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, VipActivity.class));
                    });
                    holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                })
                .show(activity.getSupportFragmentManager());
    }

    //------------------------尺寸------------------------

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        // density is pixels per dp (3.0 on a 480 dpi screen). Adding 0.5 before the int cast
        // rounds positive values to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, cast
        // to 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //------------------------格式化------------------------

    /**
     * 价格显示：最多两位小数并去掉末尾的 0，例如 9.90 显示 "9.9"，10.00 显示 "10"。
     * A whole price has no decimal point, so the text can be read back with Integer.parseInt.
     */
    public static String getFloatPrice(float price) {
        // Float.toString gives the shortest decimal that reads back as the float, so 9.9f becomes
        // 9.9 rather than 9.899999618. setScale rounds half-up to cents, and toPlainString avoids
        // the exponent form that stripping gives whole tens: 10.00 strips to 1E+1 but prints "10".
        return new BigDecimal(Float.toString(price))
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    /**
     * 大数字显示：一万以下原样返回，一万起以“万”、一亿起以“亿”为单位保留一位小数（舍去），
     * 例如 "12345" 显示 "1.2万"，"20000" 显示 "2万"。不是整数的文本原样返回。
     */
    public static String formatBigNum(String num) {
        // Null shows as "0". Padded digits are trimmed for parsing, but values under ten thousand
        // are returned untrimmed.
        if (num == null) {
            return "0";
        }
        long value;
        try {
            value = Long.parseLong(num.trim());
        } catch (NumberFormatException e) {
            // Text that is not numeric or does not fit in a long, for example "1.5万", is shown
            // unchanged.
            return num;
        }
        // Negative values also land here and are returned as given.
        if (value < 10000L) {
            return num;
        }
        String unit = "万";
        BigDecimal divisor = new BigDecimal(10000L);
        // For example 123456789 uses 亿 and divides to 1.2, giving "1.2亿"; 99999999 stays in 万 and
        // gives 9999.9万.
        if (value >= 100000000L) {
            unit = "亿";
            divisor = new BigDecimal(100000000L);
        }
        // Rounding DOWN to one decimal truncates, so 19999 gives 1.9万, not 2.0万;
        // stripTrailingZeros turns 2.0 into 2.
        return new BigDecimal(value)
                .divide(divisor, 1, RoundingMode.DOWN)
                .stripTrailingZeros()
                .toPlainString()
                .concat(unit);
    }

    /**
     * 秒数转时长，例如 75 显示 "01:15"，3675 显示 "01:01:15"；不足一小时不显示小时。
     */
    public static String secondToTimeStr(long second) {
        // Negative input is clamped so the output never shows a minus sign.
        if (second < 0) {
            second = 0;
        }
        // For example 3675: hour is 1, 3675 % 3600 is 75, so minute is 1, and sec is 15. Hours are
        // not capped, so 360000 gives "100:00:00".
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, sec);
    }

    /**
     * 毫秒时长转 "时:分:秒"，例如 5201314 显示 "01:26:41"
     */
    public static String formatLongToTimeStr(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        // Integer division drops the sub-second part, so 1999 ms shows "00:00:01". Hours do not
        // wrap at 24: 90000000 ms is 90000 s, shown as "25:00:00".
        long second = millis / 1000;
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long sec = second % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
    }

    /**
     * 手机号中间四位打码，例如 13812345678 显示 138****5678；少于 7 位的原样返回
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // Characters 0 to 2 are kept, 3 to 6 become four asterisks, and the rest from index 7 is
        // appended; a 7-character input keeps its first three plus "****".
        return phone.substring(0, 3).concat("****").concat(phone.substring(7));
    }

    //------------------------校验------------------------

    /**
     * 文本能否转成 int（数字过长超出 int 范围时为 false）
     */
    public static boolean isInt(String str) {
        if (str == null) {
            return false;
        }
        try {
            // parseInt accepts an optional leading sign but no spaces or decimals, so "-5" and
            // "+5" are true while " 12" and "1.0" are false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 顺序抽题的起止题号是否正确：都为 0 表示不从该题型抽题，否则须满足 1 ≤ 开始 ≤ 结束 ≤ 总题数
     */
    public static boolean isRightTestNum(int beginNo, int endNo, int testNum) {
        // When only one of the two is zero, as in 0 to 5, the check fails because beginNo must be
        // at least 1. 3 to 7 of 10 passes; 3 to 11 of 10 fails.
        if (beginNo == 0 && endNo == 0) {
            return true;
        }
        return beginNo >= 1 && beginNo <= endNo && endNo <= testNum;
    }

    /**
     * 按起止题号计算所选题数（含首尾），例如 3 到 7 为 5 题；题号为 0 或开始大于结束时为 0
     */
    public static int countPaperExercisesSum(int beginNo, int endNo) {
        // Negative numbers count like zero, giving 0 rather than a negative count.
        if (beginNo <= 0 || endNo <= 0 || beginNo > endNo) {
            return 0;
        }
        return endNo - beginNo + 1;
    }

    /**
     * 选择的试卷是否与当前显示的试卷不同（只比较试卷 id，不计顺序）
     */
    public static boolean isExamPaperListChanged(List<Integer> oldIdList, List<ExamPaperBean> newList) {
        // Comparing sets ignores order and duplicates: old ids [1,2,2] against papers with ids 2
        // and 1 count as unchanged. A null list counts as empty, so null against an empty list is
        // also unchanged.
        Set<Integer> oldIds = new HashSet<>();
        if (oldIdList != null) {
            oldIds.addAll(oldIdList);
        }
        Set<Integer> newIds = new HashSet<>();
        if (newList != null) {
            for (ExamPaperBean bean : newList) {
                // Each element must be non-null, since its id is read directly.
                newIds.add(bean.getPaperID());
            }
        }
        return !oldIds.equals(newIds);
    }

    /**
     * 防止连续点击：距上次被接受的点击不足 QUICK_CLICK_TIME 时返回 true
     */
    public static boolean isQuickClick() {
        long currentTime = System.currentTimeMillis();
        // A tap within 500 ms returns true without updating lastClickTime, so the window is
        // measured from the last accepted tap: taps at 0, 300 and 600 ms give false, true, false.
        if (currentTime - lastClickTime < QUICK_CLICK_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    //------------------------加密------------------------

    /**
     * MD5，32 位小写十六进制
     */
    public static String md5(String content) {
        if (content == null) {
            return "";
        }
        try {
            // The MD5 digest is always 16 bytes. Masking with 0xff turns each signed byte into 0
            // to 255, so %02x prints two lowercase hex digits (byte -1 prints "ff"), for 32
            // characters in all.
            byte[] hash = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                builder.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider gives "", the same result as null input.
            Timber.e(e, "md5-出错");
            return "";
        }
    }

    /**
     * 随机生成 16 位（字母和数字）的 iv，每次调用都不同
     */
    public static String getIv() {
        // A fresh SecureRandom is made on each call; 16 draws from 62 characters give about 95
        // bits of randomness.
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            builder.append(IV_CHARS.charAt(random.nextInt(IV_CHARS.length())));
        }
        return builder.toString();
    }

    //------------------------版本------------------------

    /**
     * 当前 App 版本名，取不到时为 ""
     */
    public static String getAppVersion(Context context) {
        try {
            // versionName can be null when none is set; it is mapped to "" like a missing package.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 当前版本是否已是最新版本（不低于服务器的最新版本）
     *
     * @param curVersion    当前版本，如 "1.2.0"
     * @param latestVersion 最新版本
     */
    public static boolean isAppUpdated(String curVersion, String latestVersion) {
        // Equal versions count as up to date. Missing or non-numeric segments read as 0, so an
        // empty latest version never counts as newer than the current one.
        return compareVersion(curVersion, latestVersion) >= 0;
    }

    /**
     * 是否刚升级过：上次记录的版本存在且低于当前版本。首次安装（没有记录）不算。
     *
     * @param oldVersion 上次启动时记录的版本
     * @param curVersion 当前版本
     */
    public static boolean isAppJustUpdated(String oldVersion, String curVersion) {
        // An empty old version means nothing was recorded before, so a first install reports
        // false.
        if (isEmpty(oldVersion) || isEmpty(curVersion)) {
            return false;
        }
        // The comparison is strictly greater, so relaunching the same version or a downgrade gives
        // false.
        return compareVersion(curVersion, oldVersion) > 0;
    }

    /**
     * 逐段比较版本号，"1.10.0" 高于 "1.9"，缺少的段按 0 计。
     */
    private static int compareVersion(String v1, String v2) {
        // Null or empty input becomes "", which splits into one empty segment read as 0. Comparing
        // "1.10.0" with "1.9": the first segments are equal, then 10 > 9 returns 1 before the
        // third segment is reached.
        String[] parts1 = (v1 == null ? "" : v1.trim()).split("\\.");
        String[] parts2 = (v2 == null ? "" : v2.trim()).split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            // Missing segments read as 0, so "1.0" and "1" compare equal.
            long n1 = i < parts1.length ? versionPart(parts1[i]) : 0;
            long n2 = i < parts2.length ? versionPart(parts2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * The leading digits of a version segment, e.g. "3-beta" gives 3; none gives 0.
     */
    private static long versionPart(String part) {
        int end = 0;
        // At most 18 leading digits are read, and eighteen nines is below Long.MAX_VALUE, so
        // parseLong cannot overflow; a longer run is compared by its first 18 digits.
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        // A segment that starts with a non-digit, such as "v2", reads as 0.
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    //------------------------系统------------------------

    /**
     * 是否安装了某个应用
     *
     * @param packageName 包名，如微信 "com.tencent.mm"
     */
    public static boolean isAppInstall(Context context, String packageName) {
        try {
            // NameNotFoundException is the not-installed signal; packages that the platform's
            // package visibility rules hide from this app also throw it.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable() {
        // Uses the application context from MyApplication, so no activity is needed.
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network; isConnected reports a
        // connected link, not that any server answers.
        return info != null && info.isConnected();
    }

    /**
     * 复制文字到剪贴板并提示
     */
    public static void setCopy(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        // "text" is only the clip's label. The toast shows only after the clip is set; with no
        // clipboard service the method returns without a toast.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", content));
        ToastUtil.toastBottom("复制成功");
    }

    //------------------------软键盘------------------------

    /**
     * 软键盘是否正在显示：窗口可见区域比根布局矮出 100dp 以上即认为被键盘挡住
     */
    public static boolean isSoftInputVisible(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Root height minus the bottom of the visible frame is the part covered from below. For
        // example, root 2000 px and visible bottom 1200 px leave 800 px hidden, which is above
        // 100dp (275 px at density 2.75), so the keyboard counts as shown.
        int hiddenHeight = decorView.getRootView().getHeight() - rect.bottom;
        return hiddenHeight > dip2px(activity, 100);
    }

    /**
     * 隐藏 Activity 上的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Without a focused view the decor view supplies the token, since hideSoftInputFromWindow
        // needs a token from the window the keyboard is attached to.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏对话框关闭后留下的软键盘。The dialog's window is gone by then, so there is no token to
     * hide from; the keyboard is toggled instead, and callers only call this while it is showing.
     */
    public static void hideSoftKeyBoardDialog() {
        InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard's state; with HIDE_NOT_ALWAYS, a keyboard opened
            // with SHOW_FORCED is left open.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

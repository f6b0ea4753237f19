package com.example.android_ksbao_stsq.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳格式化
 */
public class DateFormatUtil {

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * 时间戳转字符串
     *
     * @param timestamp 毫秒时间戳
     * @param isPreciseTime true 为 yyyy-MM-dd HH:mm（与 DateUtil.strToLong 读取的格式相同），false 为 yyyy-MM-dd
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        // Built on each call because SimpleDateFormat is not thread-safe. It uses the device time
        // zone: 0 gives "1970-01-01 08:00" in UTC+8.
        SimpleDateFormat format = new SimpleDateFormat(isPreciseTime ? DATE_TIME_FORMAT_PATTERN : DATE_FORMAT_PATTERN, Locale.CHINA);
        return format.format(new Date(timestamp));
    }
}

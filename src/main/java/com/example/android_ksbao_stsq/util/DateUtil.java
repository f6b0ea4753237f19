/*
 * Formats and parses dates with SimpleDateFormat patterns held as constants, using the device's
 * default time zone and locale. Each method builds its own formatter per call, so no formatter is
 * shared between threads. The parsing methods return the current time instead of throwing when
 * parsing fails, and strToLong and getUtcToCst also do so for null input. The day-offset methods
 * rely on a lenient Calendar to roll over month and year boundaries.
 */
package com.example.android_ksbao_stsq.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间转换
 */
public class DateUtil {

    // 日期格式
    public static final String YMD_HMS_ = "yyyyMMdd_HHmmss";
    public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static final String YMD_HM = "yyyy-MM-dd HH:mm";
    public static final String YMD_POINT = "yyyy.MM.dd";
    public static final String YMD_DIAGONAL = "yyyy/MM/dd";
    public static final String YMD_HM_DIAGONAL = "yyyy/MM/dd HH:mm";
    public static final String YMD = "yyyyMMdd";
    public static final String YMD_ = "yyyy-MM-dd";
    public static final String YMD_CH = "MM月dd日   HH:mm";
    public static final String YEAR = "yyyy";

    public static final String MONTH = "MM";

    /**
     * These four getters format the current instant with a fixed pattern; getDate's
     * yyyyMMdd_HHmmss form contains no spaces, colons or slashes.
     */
    public static String getTimes() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(YMD_HM_DIAGONAL);
        return format.format(date);
    }

    public static String getDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(YMD_HMS_);
        return format.format(date);
    }

    public static String getDateYear() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(YEAR);
        return format.format(date);
    }

    public static String getTimeShort() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YMD);
        return simpleDateFormat.format(date);
    }


    /**
     * 获取时间戳，按照给定格式输出
     *
     * @param timeType 默认yyyy-MM-dd
     * @return 例如 2019-07-10
     */
    public static String getTimeType(String timeType) {
        Date date = new Date();
        // A null pattern falls back to yyyy-MM-dd; a malformed pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        if (timeType == null) {
            timeType = YMD_;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeType);
        return simpleDateFormat.format(date);
    }

    /**
     * long转字符串
     *
     * @param time     时间戳
     * @param timeType yyyy-MM-dd HH:mm:ss
     * @return 2019-07-08
     */
    public static String longToStr(long time, String timeType) {
        // time is milliseconds since the epoch, rendered in the default time zone.
        Date date = new Date(time);
        if (timeType == null) {
            timeType = YMD_;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeType);
        return simpleDateFormat.format(date);
    }

    /**
     * 字符串转long
     *
     * @param time yyyy-MM-dd HH:mm
     * @return long类型时间戳
     */
    public static long strToLong(String time) {
        // Null input and text not matching yyyy-MM-dd HH:mm both yield System.currentTimeMillis()
        // rather than an exception; text after the minutes is ignored, since parse(String) only
        // needs a matching prefix.
        if (time == null) {
            return System.currentTimeMillis();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_HM);
        Date date = null;//将字符串转为date类型
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
        return date.getTime();
    }

    /**
     * 字符串转long
     *
     * @param timeType 输入时间格式
     * @return long类型时间戳
     */
    public static long strToLong(String time, String timeType) {
        if (time == null) {
            return System.currentTimeMillis();
        }
        try {
            // A null pattern defaults to yyyy-MM-dd HH:mm, the same pattern the one-argument
            // overload uses.
            if (timeType == null) {
                timeType = YMD_HM;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(timeType);
            Date date = sdf.parse(time);//将字符串转为date类型
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    /**
     * @return 获取带时区的时间
     */
    public static String getCstTime(String utcTime, String type) {
        // Output defaults to yyyy-MM-dd when type is null; a null or unparsable utcTime formats
        // the current time instead.
        Date date = getUtcToCst(utcTime);
        if (type == null) {
            type = YMD_;
        }
        return dateToString(date, type);
    }

    /**
     * @return 去掉T和Z，获取cst时区时间
     */
    public static Date getUtcToCst(String utcTime) {
        Date dateTemp = new Date();
        if (utcTime == null) {
            return dateTemp;
        }
        SimpleDateFormat simpleDateFormat;
        try {
            // T and Z are quoted literals, so the text is read as a local time in the default
            // zone, and eight hours are then added explicitly.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateTemp = simpleDateFormat.parse(utcTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateTemp);
            int hour = calendar.get(Calendar.HOUR);//获取时间 时
            // Setting the 12-hour HOUR field past 11 relies on the lenient Calendar to carry over:
            // 22:00 has HOUR 10 in the PM half, and 10+8=18 rolls to 06:00 the next day, which is
            // the same as adding eight hours.
            calendar.set(Calendar.HOUR, hour + 8);//这里的修改时间加8小时是获取北京时间东八区的时间方法
            dateTemp = calendar.getTime();//得到改了时间的 Date 值
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTemp;
    }

    /**
     * 时间转字符
     *
     * @param date 时间
     * @param type 输出时间类型 yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String dateToString(Date date, String type) {
        if (type == null) {
            type = YMD_;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
        return simpleDateFormat.format(date);
    }

    /**
     * 字符串转date
     *
     * @param type yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static Date stringToDate(String type) {
        // Input must match yyyy-MM-dd HH:mm:ss; on a ParseException a Date for the current moment
        // is returned.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YMD_HMS);
        Date date = null;
        try {
            date = simpleDateFormat.parse(type);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
        return date;
    }

    /***
     * 获取指定时间的前N天或后N天的时间
     * @param time
     * @param day 当前时间的前N天用-N天表示，后N天用+N天表示
     * @return yyyy-MM-dd
     */
    public static String getDateBeforeAfter(String time, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_);
        // time must be yyyy-MM-dd HH:mm:ss; if it fails to parse, the offset is applied to the
        // current date.
        final Date date = stringToDate(time);
        Date dateBefAft = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //负值为日期前移，正值为日期后移
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + day);
        Date dateTemp = calendar.getTime();
        try {
            // Round-tripping through yyyy-MM-dd truncates to midnight of that day before the final
            // format.
            dateBefAft = sdf.parse(sdf.format(dateTemp));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(dateBefAft);
    }

    /***
     * 获取当前时间的前N天或后N天的时间
     * @param day 当前时间的前N天用-N天表示，后N天用+N天表示
     * @return yyyy-MM-dd
     */
    public static String getTimesBeforeAfter(int day) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_);
        final Date date = new Date();
        Date dateBefAft = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //负值为日期前移，正值为日期后移
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + day);
        Date dateTemp = calendar.getTime();
        try {
            dateBefAft = sdf.parse(sdf.format(dateTemp));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(dateBefAft);
    }

    /**
     * Coarse label for a day count. Under 10 gives e.g. "5 天 " with padding spaces, and 10 to 30
     * gives e.g. "15天". 31 to 365 is divided by 31, so 45 gives 1个月 and 365 gives 11个月. 366 or
     * more is divided by 366, so 800 gives 2 年. Negative counts take the first branch.
     */
    public static String getDays(int days) {
        if (days < 10) {
            return days + " 天 ";
        } else if (days < 31) {
            return days + "天";
        } else if (days < 366) {
            return (days / 31) + "个月";
        } else {
            return (days / 366) + " 年 ";
        }
    }
}

/*
 * Formats the time from now until an epoch-millisecond end time as Chinese day, hour and minute
 * text, or returns null.
 */
package com.zj.zjsdk.util;

public final class TimeLeftFormatter {

    private static String formatRemaining(long endTime) {
        long remaining = endTime - System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();

        // 1000L*60*60*24*31*12 is 32,140,800,000 ms, twelve 31-day months; longer spans return
        // null.
        if (remaining <= 1000L * 60 * 60 * 24 * 31 * 12) {
            if (remaining > 86400000) {
                long day = remaining / 86400000;
                remaining = remaining % 86400000;
                if (day > 0) {
                    sb.append(day + "天");
                }
            }

            if (remaining > 3600000) {
                long hour = remaining / 3600000;
                remaining = remaining % 3600000;
                if (hour > 0) {
                    sb.append(hour + "小时");
                }
            }

            if (remaining > 60000) {
                long minute = remaining / 60000;
                if (minute > 0) {
                    sb.append(minute + "分钟后");
                }
            }

            // Seconds are dropped, so anything up to one minute, or a time already past, appends
            // nothing and returns null; 90,061,000 ms gives 1天1小时1分钟后.
            if (sb.length() > 1) {
                return sb.toString();
            }
        }

        return null;
    }

}

/*
 * String helpers for building request signatures. join concatenates with a delimiter, and
 * buildQueryString turns a map into a key-sorted, URL-encoded query string. sha256 and md5 hash
 * text to lowercase hex. Failures are swallowed, giving an empty string from the hashes and null
 * from buildQueryString.
 */
package com.zj.zjsdk.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SignUtil {
    public static String join(CharSequence delimiter, Iterable<? extends CharSequence> elements) {
        String result = "";
        // String.join exists only from API 26; older devices use the loop below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = String.join(delimiter, elements);
        }
        else {
            StringBuilder builder = new StringBuilder();
            for (CharSequence cs : elements) {
                builder.append(cs).append(delimiter);
            }
            // 去掉最后一个分隔符
            if (builder.length() > 0) {
                // Each element was followed by a delimiter, so one delimiter length is cut:
                // "a","b" with "," builds "a,b," then "a,b"; no elements leaves "".
                builder.setLength(builder.length() - String.valueOf(delimiter).length());
            }
            result = builder.toString();
        }
        return result;
    }

    public static String sha256(String message) {
        String value = "";
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(message.getBytes("UTF-8"));
            byte[] digestBytes = digest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digestBytes.length; i++) {
                // Masking with 0xFF maps negative bytes to 0–255, and single digits are
                // zero-padded, so the 32-byte digest always yields 64 characters.
                String shaStr = Integer.toHexString(digestBytes[i] & 0xFF);
                if (shaStr.length() == 1) sb.append("0");
                sb.append(shaStr);
            }
            value = sb.toString();
            return value;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only on failure, including a null message, so callers get "" instead of an
        // exception.
        return value;
    }

    public static String buildQueryString(Map<String, String> params) {
        try {
            List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(params.entrySet());
            //对所有传入参数按照字段名从小到大排序
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    // A null key throws here, and the catch turns that into a null result; keys
                    // compare in String order, so uppercase sorts before lowercase.
                    return (o1.getKey()).toString().compareTo(o2.getKey());
                }
            });
            //构造URL 键值对的格式
            StringBuilder buf = new StringBuilder();
            for (Map.Entry<String, String> item : infoIds) {
                // Pairs with an empty key or value are dropped, and only values are encoded: {b:"x
                // y", a:"1", c:""} gives "a=1&b=x+y".
                if (!TextUtils.isEmpty(item.getKey()) && !TextUtils.isEmpty(item.getValue())) {
                    String key = item.getKey();
                    String val = item.getValue();
                    buf.append(key + "=" + (TextUtils.isEmpty(val) ? "" : URLEncoder.encode(val, "utf-8")));
                    buf.append("&");
                }
            }
            String buff = buf.toString();
            if (!buff.isEmpty()) {
                //去掉最后一个&
                buff = buff.substring(0, buff.length() - 1);
            }
            return buff;
        } catch (Exception e) {
            Log.d("test", "sign.formatmap.e=" + e.toString());
            return null;
        }
    }

    private static String toHex(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            String shaStr = Integer.toHexString(buffer[i] & 0xFF);
            if (shaStr.length() == 1) sb.append("0");
            sb.append(shaStr);
        }
        return sb.toString();
    }

    private static String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes("UTF-8"));
            StringBuffer sb = new StringBuffer();
            for (byte b : md.digest()) {
                // %02x pads each masked byte to two digits, giving 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

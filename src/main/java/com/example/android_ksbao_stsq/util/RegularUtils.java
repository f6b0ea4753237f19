/*
 * Static regex checks for user input; each compiles its pattern on every call and needs the whole
 * string to match, and Pattern.matcher throws on null input.
 */
package com.example.android_ksbao_stsq.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证工具类
 **/

public class RegularUtils {
    /**
     * 验证非负整数
     */
    public static boolean isNumber(String s) {
        // Leading zeros are rejected: "0" and "10" pass, "007" fails.
        String regex = "^(0|[1-9][0-9]*)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(s);
        return matcher.matches();
    }

    /**
     * 正整数
     */
    public static boolean isIntegerNumber(String s){
        // Same as isNumber but without the lone zero, so "0" fails.
        String regex = "^([1-9][0-9]*)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(s);
        return matcher.matches();
    }

    /**
     * 判断浮点型（最多两位小数）
     */
    public static boolean isFloatIntNumber(String s) {
        // A trailing dot counts: "3." and "3.14" pass, while "3.141" and ".5" fail.
        String reg = "^\\d+(\\.\\d{0,2})?$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(s);
        return matcher.matches();
    }

    /**
     * 验证身份证号
     *
     */
    public static boolean isCardId(String idCard) {
        // Checks only the 18-character layout: six digits not starting with 0, a year beginning
        // 18, 19, 2 or 3, a month from 01 to 12, a day pattern, three digits and a final digit or
        // X; the check character is not computed.
        String reg = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";

        return Pattern.compile(reg).matcher(idCard).matches();
    }

    /**
     * 验证手机号码（11位数字）
     *
     */
    public static boolean isMobilePhone(String cellphone) {
        // Any eleven digits pass; the prefix is not checked.
        String reg = "^\\d{11}$";
        return Pattern.compile(reg).matcher(cellphone).matches();
    }

    /**
     * 名称
     */
    public static boolean isRightfulTitle(String s) {
        // The star lets an empty string pass, as it does in pwdCheck, which also sets no length
        // limit.
        return Pattern.compile("[\\(\\)\\[\\]（）《》［］－_【】#＃&＆＿〈〉<>\\s.、A-Za-z0-9_\\-\\u4e00-\\u9fa5]*")
                .matcher(s)
                .matches();
    }


    /**
     * 密码验证,数字和字母组成
     */
    public static boolean pwdCheck(String s) {
        return Pattern.compile("[a-zA-Z0-9]*")
                .matcher(s)
                .matches();
    }

    /***
     * 分享码
     */
    public static boolean isShareCode(String shareCode) {
        // Only uppercase letters and digits are allowed between the brackets, and empty brackets
        // also match.
        return Pattern.compile("^刷题神器【[A-Z0-9]*】$")
                .matcher(shareCode)
                .matches();
    }

    /**
     * 是否为纯数字
     */
    public static boolean canParseInt(String age) {

        // Null gives false; digits of any length pass, so a value that passes can still exceed int
        // range.
        return age != null && age.matches("\\d+");
    }
}

/*
 * Builds SpannableStrings that recolor, resize or underline each occurrence of one or more
 * keywords. It also finds a keyword's position, trims the text before a keyword, and maps status
 * codes to display labels. Most span methods pass the key through escapeExprSpecialWord, compile
 * it as a Pattern and match it against the original text held in the SpannableString, so each
 * literal occurrence gets its own span. highlightString skips the escaping and treats its keys as
 * regular expressions. An empty key leaves the text without spans, and pattern errors are printed
 * and swallowed.
 */
package com.example.android_ksbao_stsq.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    // 获取起始位置
    public static int getStartPosition(String key,String str) {
        // Returns the index where the first regex match of key begins in str; key is compiled
        // unescaped, so metacharacters act as regex syntax. The result is 0 when key is empty, not
        // contained, or fails to compile, the same value as a match at index 0. Both arguments
        // must be non-null, because contains runs before the empty check.
        int position = 0;
        if(str.contains(key) && !TextUtils.isEmpty(key)) {
            try {
                Pattern p = Pattern.compile(key);
                Matcher m = p.matcher(str);
                if (m.find()) {
                    position = m.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return position;
    }

    // 获取结束位置
    public static int getEndPosition(String key,String str) {
        // Same lookup as getStartPosition but returns the exclusive end of the match; e.g. key
        // "bc" in "abcd" gives 3, and nothing found gives 0.
        int position = 0;
        if(str.contains(key) && !TextUtils.isEmpty(key)) {
            try {
                Pattern p = Pattern.compile(key);
                Matcher m = p.matcher(str);
                if (m.find()) {
                    position = m.end();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return position;
    }

    // 设置文字大小
    public static SpannableString setTextSize(int size,String content,String key) {
        // word is built from the original text before content is rebound to its escaped copy; the
        // escaped copies serve only the contains pre-check, and the spans land on the original
        // text.
        SpannableString word = new SpannableString(content);
        //如果包含特殊字符，先处理一下
        key = escapeExprSpecialWord(key);
        content = escapeExprSpecialWord(content);
        if(content.contains(key) && !TextUtils.isEmpty(key)) {
            try {
                // The escaped key matches literally, e.g. key "1+1" becomes the pattern 1\+1 and
                // marks each "1+1" rather than runs of 1s.
                Pattern p = Pattern.compile(key);
                Matcher m = p.matcher(word);
                while (m.find()) {
                    Integer start = m.start();
                    Integer end = m.end();
                    // AbsoluteSizeSpan with dip false takes size in pixels; each occurrence gets
                    // its own span, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                    // outside it.
                    word.setSpan(new AbsoluteSizeSpan(size,false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return word;
    }

    //设置文字大小颜色
    public static SpannableString setTextSizeColor(int size,int color,String content,String key) {
        SpannableString word = new SpannableString(content);
        //如果包含特殊字符，先处理一下
        key = escapeExprSpecialWord(key);
        content = escapeExprSpecialWord(content);
        if(content.contains(key) && !TextUtils.isEmpty(key)) {
            try {
                Pattern p = Pattern.compile(key);
                Matcher m = p.matcher(word);
                while (m.find()) {
                    Integer start = m.start();
                    Integer end = m.end();
                    // Color and size spans share the same range, one pair per match.
                    word.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    word.setSpan(new AbsoluteSizeSpan(size,false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return word;
    }

    // 高亮
    public static SpannableString highlight(int color, String content, String key) {
        SpannableString word = new SpannableString(content);
        //如果包含特殊字符，先处理一下
        key = escapeExprSpecialWord(key);
        content = escapeExprSpecialWord(content);
        // Same literal matching as setTextSize, applying only a ForegroundColorSpan to each
        // occurrence.
        if(content.contains(key) && !TextUtils.isEmpty(key)) {
            try {
                Pattern p = Pattern.compile(key);
                Matcher m = p.matcher(word);
                while (m.find()) {
                    Integer start = m.start();
                    Integer end = m.end();
                    word.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return word;
    }

    //高亮(jsonArray拼在一起的)
    public static SpannableString highlightList(int color,String content,List<String> list) {
        SpannableString word = new SpannableString(content);
        //如果包含特殊字符，先处理一下
        content = escapeExprSpecialWord(content);
        for(int i = 0; i < list.size(); i ++) {
            String key = list.get(i);
            key = escapeExprSpecialWord(key);
            if(content.contains(key) && !TextUtils.isEmpty(key)) {
                try {
                    Pattern p = Pattern.compile(key);
                    Matcher m = p.matcher(word);
                    while (m.find()) {
                        Integer start = m.start();
                        Integer end = m.end();
                        word.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return word;
    }

    // 高亮(关键字按正则匹配，不做特殊字符处理)
    public static SpannableString highlightString(int color,String content,List<String> list) {
        SpannableString word = new SpannableString(content);
        for(int i = 0; i < list.size(); i ++) {
            String key = list.get(i);
            if(content.contains(key) && !TextUtils.isEmpty(key)) {
                try {
                    // The contains pre-check is literal but the pattern is not, e.g. for content
                    // "a.c abc" and key "a.c" both parts get colored; a key that fails to compile
                    // is skipped by the catch and the loop goes on to the next key.
                    Pattern p = Pattern.compile(key);
                    Matcher m = p.matcher(word);
                    while (m.find()) {
                        Integer start = m.start();
                        Integer end = m.end();
                        word.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return word;
    }

    // 拦截字符串
    public static String interceptStr(int number, String content,String key) {
        // Keeps number characters before the first occurrence of key and prefixes an ellipsis;
        // e.g. content "abcdefgh", key "f", number 2: index 5, startIndex 3, result "...defgh".
        // When fewer than number characters precede the key, the whole text is kept but still gets
        // the ellipsis; content comes back unchanged only when key is empty or absent.
        if(content.contains(key) && !TextUtils.isEmpty(key)) {
            int index = content.indexOf(key);
            StringBuilder builder = new StringBuilder(content);
            // 先减在加，否则减了指针往前移，多减一个
            int startIndex = index - number;
            // 先减在加，否则减了指针往前移,字符串指针从0开始
            if (startIndex >= 0) {
                builder = new StringBuilder(builder.substring(startIndex));
            }
            // 在最前面插入省略号
            builder.insert(0, "...");
            content = builder.toString();
        }
        return content;
    }

    // 拦截字符串(数组用)
    public static String interceptStrList(int number, String content,List<String> list) {
        for(int i = 0; i < list.size(); i ++) {
            String key = list.get(i);
            // Stops at the first key in list order that occurs in content and trims as
            // interceptStr does; there is no empty check here, and an empty key counts as found at
            // index 0, giving the ellipsis plus the whole text.
            if(content.contains(key)) {
                int index = content.indexOf(key);
                StringBuilder builder = new StringBuilder(content);
                // 先减在加，否则减了指针往前移，多减一个
                int startIndex = index - number;
                // 先减在加，否则减了指针往前移,字符串指针从0开始
                if (startIndex >= 0) {
                    builder = new StringBuilder(builder.substring(startIndex));
                }
                // 在最前面插入省略号
                builder.insert(0, "...");
                content = builder.toString();
                return content;
            }
        }
        return content;
    }

    // 下划线
    public static SpannableString underline(int color, String content) {
        SpannableString word = new SpannableString(content);
        // Both spans run from 0 to the length, covering the whole text.
        word.setSpan(new ForegroundColorSpan(color), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }

    // 根据key 来画下划线
    public static SpannableString underline(String content, String key) {
        SpannableString word = new SpannableString(content);
        //如果包含特殊字符，先处理一下
        key = escapeExprSpecialWord(key);
        content = escapeExprSpecialWord(content);
        // Same literal matching as highlight, adding an UnderlineSpan for each occurrence.
        if(content.contains(key) && !TextUtils.isEmpty(key)) {
            try {
                Pattern p = Pattern.compile(key);
                Matcher m = p.matcher(word);
                while (m.find()) {
                    Integer start = m.start();
                    Integer end = m.end();
                    word.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return word;
    }

    public static SpannableString underlineAndColor(int color, String content, String key) {
        SpannableString word = new SpannableString(content);
        //如果包含特殊字符，先处理一下
        key = escapeExprSpecialWord(key);
        content = escapeExprSpecialWord(content);
        if(content.contains(key) && !TextUtils.isEmpty(key)) {
            try {
                Pattern p = Pattern.compile(key);
                Matcher m = p.matcher(word);
                while (m.find()) {
                    Integer start = m.start();
                    Integer end = m.end();
                    // Each match gets both a color and an underline span over the same range.
                    word.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    word.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return word;
    }

    // 文字颜色处理
    public static SpannableString textColor(int color,int start,int end, String content) {
        SpannableString word = new SpannableString(content);
        // Requires 0 <= start <= end <= content.length(), otherwise setSpan throws.
        word.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }

    // 文字颜色处理
    public static SpannableString textColor(int color,String content) {
        SpannableString word = new SpannableString(content);
        word.setSpan(new ForegroundColorSpan(color), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }

    //判断特殊字符---整个代码兼容
    public static String escapeExprSpecialWord(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // The backslash comes first in the list; if it came later, the backslashes inserted
            // for other characters would themselves be doubled. E.g. "a.b" becomes a\.b and "(x)"
            // becomes \(x\); null or empty input is returned unchanged.
            String[] fbsArr = { "\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|" };
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }

    // Apply(申请中)，Join(立即退群)，其他(申请入群)
    public static String getGroupStatus(String PathFlag) {
        String PathFlagText;
        // Exact, case-sensitive comparison; null or any other value gets the third label.
        if("Apply".equals(PathFlag)) {
            PathFlagText = "申请中";
        } else if("Join".equals(PathFlag)) {
            PathFlagText = "立即退群";
        } else {
            PathFlagText = "申请入群";
        }
        return PathFlagText;
    }

    // Processing(处理中)，Fail(异常)，其他(完结)
    public static String getFlowStatus(String PathFlag) {
        String PathFlagText;
        // Exact, case-sensitive comparison; null or any other value falls through to the completed
        // label.
        if("Processing".equals(PathFlag)) {
            PathFlagText = "处理中";
        } else if("Fail".equals(PathFlag)) {
            PathFlagText = "异常";
        } else {
            PathFlagText = "完结";
        }
        return PathFlagText;
    }

}

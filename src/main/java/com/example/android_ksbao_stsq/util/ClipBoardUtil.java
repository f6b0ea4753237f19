/*
 * Reads the text of the clipboard's first item and clears the clipboard, getting the system
 * ClipboardManager through the application context from MyApplication.
 */
package com.example.android_ksbao_stsq.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.example.android_ksbao_stsq.app.MyApplication;

/**
 * 剪切板操作
 */
public class ClipBoardUtil {

    /***
     * 读取剪切板上一个位置上的数据，如果有的话返回数据的文本
     */
    public static String paste() {
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                if (clipData.getItemCount() > 0) {
                    // coerceToText converts a non-text item, such as a Uri or intent, into text.
                    // Only the first item of a multi-item clip is returned, and every case without
                    // text yields "".
                    CharSequence sequence = clipData.getItemAt(0).coerceToText(MyApplication.getContext());
                    if (sequence != null)
                        return String.valueOf(sequence);
                }
            }
        }
        // 避免复制内容为空时和粘贴前未复制内容时出现crash
        return "";
    }

    /***
     * 清楚剪切板中的数据
     */
    public static void clear() {
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // Clearing replaces the primary clip with an empty plain-text clip with an empty
            // label. Nothing happens when there is no clip, and any exception from the clipboard
            // service is printed and swallowed.
            if (clipboardManager.getPrimaryClip() != null) {
                try {
                    clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                    ClipData data = ClipData.newPlainText("", "");
                    clipboardManager.setPrimaryClip(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

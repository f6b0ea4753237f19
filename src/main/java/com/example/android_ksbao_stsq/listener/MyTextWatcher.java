package com.example.android_ksbao_stsq.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框文本变化监听，只需实现 onTextInputChanged
 */
public abstract class MyTextWatcher implements TextWatcher {

    /**
     * Left empty. Only afterTextChanged forwards text, so subclasses get the full content once per
     * edit, deletions included.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is passed as typed, not trimmed, so spaces count toward its length.
        onTextInputChanged(s.toString());
    }

    /**
     * 每次输入后的全部文本
     *
     * @param content 输入框当前内容
     */
    public abstract void onTextInputChanged(String content);
}

/*
 * A centred loading dialog with a transparent window background that the user cannot cancel. Its
 * text comes from the optional constructor content and falls back to "加载中" when that is null.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;

public class LoadingDialog extends Dialog {

    private TextView tvContent;
    private String content;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);

    }

    public LoadingDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // 获得dialog所在的window对象，并设置Gravity属性
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // 设置背景属性或用xml中设置android:background属性,背景透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        tvContent = findViewById(R.id.tv_content);
        // tvContent exists only after onCreate, so setContent must not be called before the dialog
        // is created. A later call replaces the text, and passing null restores the default.
        setContent(content);
    }

    public void setContent(String content) {
        tvContent.setText(content == null ? "加载中" : content);
    }
}

/*
 * Clickable text span drawn in opaque red without underline or shadow; clicking does nothing
 * unless a subclass overrides onClick.
 */
package com.example.android_ksbao_stsq.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TextClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xffff0000);// 设置文字颜色
        ds.setUnderlineText(false);// 去除超链接的下划线
        ds.clearShadowLayer();
    }

    @Override
    public void onClick(View widget) {
    }
}

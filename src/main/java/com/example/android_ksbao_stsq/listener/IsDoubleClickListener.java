/*
 * Splits clicks into a first click and repeat clicks inside a 3000 ms window, calling
 * onNoDoubleClick or onDoubleClick.
 */
package com.example.android_ksbao_stsq.listener;

import android.view.View;

/**
 * 判断是否是双击事件
 */
public abstract class IsDoubleClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Static, so every instance shares one window: a click on one view then another within 3 s
     * counts as a double click.
     */
    private static long lastClickTime = 0L;

    protected abstract void onDoubleClick(View v);

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        } else {
            // lastClickTime is not refreshed here, so clicks at 0 s, 1 s and 2.5 s give one
            // onNoDoubleClick and two onDoubleClick calls.
            onDoubleClick(view);
        }
    }
}

/*
 * Computes screen coordinates for a popup next to a target view, placing it below the target
 * unless the space beneath is shorter than the popup, and above it otherwise.
 */
package com.example.android_ksbao_stsq.util;

import android.view.View;

public class PopupWindowUtil {
    /**
     * 根据目标view的位置，计算PopupWindow展示的最佳位置
     */
    public static int[] calculatePopWindowPos(final View targetView, final View popupView)
    {
        //[左位置+（point0），上位置+（point1）]
        int windowPos[] = new int[2];
        //[左位置，上位置]
        int targetLocation[] = new int[2];

        targetView.getLocationOnScreen(targetLocation);

        final int targetHeight = targetView.getHeight();
        final int windowHeight = ScreenUtils.getScreenHeight(targetView.getContext());
        final int windowWidth = ScreenUtils.getScreenWidth(targetView.getContext());
        // 获取自身的宽高
        popupView.measure(0, 0);
        final int popupHeight = popupView.getMeasuredHeight();
        final int popupWidth = popupView.getMeasuredWidth();
        // 计算是在控件上面显示还是下面显示
        final boolean isNeedShowUp = (windowHeight - targetLocation[1] - targetHeight < popupHeight);
        if (isNeedShowUp)
        {
            // Both branches align the popup's right edge with the screen's right edge; only the
            // vertical position differs.
            windowPos[0] = windowWidth - popupWidth;
            windowPos[1] = targetLocation[1] - popupHeight;
        } else
        {
            windowPos[0] = windowWidth - popupWidth;
            windowPos[1] = targetLocation[1] + targetHeight;
        }

        return windowPos;
    }
}

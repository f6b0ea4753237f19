/*
 * Creates tab items for the pagerbottomtabstrip library's BaseTabItem. Each item is an icon and a
 * label in a LinearLayout centred in the item, stacked vertically for bottom navigation or laid
 * out horizontally with the icon after the text. setChecked switches both the icon resource and
 * the label colour between the two states. The constructor calls it once, so every item starts
 * unchecked.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.android_ksbao_stsq.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * @Description: PageNavigationView的tab项：newItem为图标在上、文字在下（底部导航），
 * newHorizontalItem为文字在左、图标在右（排序/筛选栏）；选中时换图标和文字颜色
 */
public class TabItemUtil {

    /**
     * @param drawable        未选中图标
     * @param checkedDrawable 选中图标
     * @param text            文字
     */
    public static BaseTabItem newItem(Context context, int drawable, int checkedDrawable, String text) {
        // Vertical layout: a 24dp icon above a 12sp label.
        return new TabItem(context, LinearLayout.VERTICAL, drawable, checkedDrawable, text);
    }

    /**
     * @param drawable        未选中图标
     * @param checkedDrawable 选中图标
     * @param text            文字
     */
    public static BaseTabItem newHorizontalItem(Context context, int drawable, int checkedDrawable, String text) {
        // Horizontal layout: a 14sp label followed by a 14dp icon with a 4dp gap.
        return new TabItem(context, LinearLayout.HORIZONTAL, drawable, checkedDrawable, text);
    }

    /**
     * 一个图标加一段文字的tab项
     */
    private static class TabItem extends BaseTabItem {

        /**
         * One icon and one label per item; both are replaced in place on each state change.
         */
        private final ImageView mIcon;
        private final TextView mTitle;
        /**
         * Drawable resource ids for the unchecked and checked states.
         */
        private final int mDrawable, mCheckedDrawable;
        /**
         * Colours are resolved once in the constructor, not on each state change.
         */
        private final int mTextColor, mCheckedTextColor;

        TabItem(Context context, int orientation, int drawable, int checkedDrawable, String text) {
            super(context);
            mDrawable = drawable;
            mCheckedDrawable = checkedDrawable;
            mTextColor = ContextCompat.getColor(context, R.color.colorGray);
            mCheckedTextColor = ContextCompat.getColor(context, R.color.colorBlue);
            float density = context.getResources().getDisplayMetrics().density;

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(orientation);
            content.setGravity(Gravity.CENTER);
            mIcon = new ImageView(context);
            mTitle = new TextView(context);
            mTitle.setText(text);
            mTitle.setGravity(Gravity.CENTER);
            if (orientation == LinearLayout.VERTICAL) {
                // The cast truncates; e.g. 24dp at density 2.75 gives 66 px.
                int iconSize = (int) (24 * density);
                mTitle.setTextSize(12);
                content.addView(mIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
                content.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            } else {
                int iconSize = (int) (14 * density);
                mTitle.setTextSize(14);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                params.leftMargin = (int) (4 * density);
                // Adding the label first puts the icon on its right.
                content.addView(mTitle);
                content.addView(mIcon, params);
            }
            // The content keeps its own size and is centred inside the item by gravity.
            addView(content, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Sets the starting state before the item is shown.
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            // Each call sets both the icon and the text colour, so the two never disagree.
            mIcon.setImageResource(checked ? mCheckedDrawable : mDrawable);
            mTitle.setTextColor(checked ? mCheckedTextColor : mTextColor);
        }
    }
}

/*
 * Builds a button-like vertical LinearLayout with an ImageView above a TextView, both created in
 * code. XML attributes supply a normal and pressed image, text, a normal and pressed text colour,
 * top padding and text size. On touch down the pressed image and colour are shown, and on touch up
 * the normal ones return. Setters configure the same values when no attributes are given.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;

/**
 * @Description: 图片文字button
 */
public class ImageTextView extends LinearLayout {
    private ImageView mImageView = null;
    private TextView mTextView = null;

    /**
     * Resource ids where 0 means none; the touch handler then skips the image swap.
     */
    private int imageId;//默认图片的id
    private int pressImageId;//碰触图片的id
    private String text;//文字
    /**
     * Holds a colour value; 0 counts as unset and is shown as black.
     */
    private int textColorId;//默认文字颜色
    private int pressTextColorId;//碰触文字颜色
    /**
     * A plain integer used as top padding in pixels.
     */
    private int textTopId;//文字上边距
    private float textSize;//文字大小

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);// 默认垂直排列
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        if (mImageView == null) {
            mImageView = new ImageView(context);
        }
        if (mTextView == null) {
            mTextView = new TextView(context);
        }
        // Without XML attributes the children are added with defaults and configured via setters.
        if (attrs == null) {
            addView(mImageView);
            addView(mTextView);
            return;
        }

        // Attributes are read by position in the ImageWithText styleable, so the indices must
        // follow its declared order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageWithText);
        imageId = a.getResourceId(0, 0);
        pressImageId = a.getResourceId(1, 0);
        text = a.getString(3);
        // Both colours default to Color.BLACK, which is non-zero, so the touch handler swaps
        // colours even when only one of them is given.
        textColorId = a.getColor(4, Color.BLACK);
        pressTextColorId = a.getColor(2, Color.BLACK);
        // Defaults to 2 px of top padding.
        textTopId = a.getInteger(5, 2);
        // The dimension comes in pixels and setTextSize takes sp, so it is turned back into sp.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // A missing size becomes 10 sp.
        textSize = a.getDimension(6, 10 * scaledDensity) / scaledDensity;
        init();
    }

    private void init() {
        setText(text);

        mTextView.setGravity(Gravity.CENTER);

        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        setTextColor(textColorId);
        setTextSize(textSize);
        setTextPaddingTop(textTopId);
        setImgResource(imageId);

        // Children are added after they are configured, image first so that it sits above the
        // text.
        addView(mImageView);
        addView(mTextView);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and UP are handled; other actions leave the current image and colour in place.
        // The return value comes from LinearLayout's own handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (pressImageId != 0) {
                    setImgResource(pressImageId);
                }
                if (pressTextColorId != 0) {
                    setTextColor(pressTextColorId);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (imageId != 0) {
                    setImgResource(imageId);
                }
                if (textColorId != 0) {
                    setTextColor(textColorId);
                }
                break;
        }


        return super.onTouchEvent(event);
    }

    public void setDefaultImage(int defaultImageId) {
        // Stored so the touch handler can restore it on UP, and shown at once.
        imageId = defaultImageId;
        setImgResource(imageId);
    }

    public void setPressImage(int pressImageId) {
        // Only stored; it is shown on the next touch down.
        this.pressImageId = pressImageId;
    }

    private void setImgResource(int resId) {
        if (resId == 0) {
            mImageView.setImageResource(resId);
        } else {
            mImageView.setImageResource(resId);
        }
    }

    //设置显示信息
    public void setText(int resId) {
        mTextView.setText(resId);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    //设置字体颜色
    private void setTextColor(int color) {
        // 0 is read as no colour and replaced by black, so a colour value of 0 cannot be shown.
        if (color == 0) {
            mTextView.setTextColor(Color.BLACK);
        } else {
            mTextView.setTextColor(color);
        }
    }

    public void setTextDefaultColor(int color){
        textColorId = color;
        setTextColor(textColorId);
    }

    public void setTextPressColor(int pressTextColorId){
        this.pressTextColorId = pressTextColorId;
    }

    //设置字体大小
    public void setTextSize(float size) {
        // The size is taken in sp.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    //设置内边距
    public void setTextPaddingTop(int paddingTop) {
        // Zero leaves the existing padding unchanged.
        if (paddingTop != 0) {
            mTextView.setPadding(0, paddingTop, 0, 0);
        }
    }

}

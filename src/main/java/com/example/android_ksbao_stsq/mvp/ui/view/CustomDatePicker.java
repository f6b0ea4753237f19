/*
 * Builds a dialog in code that opens at the bottom of the screen. It has cancel and confirm
 * buttons and five NumberPicker columns for year, month, day, hour and minute, kept within the
 * begin and end times given to the constructor. show puts the wheels on a time, and updateRanges
 * then narrows each column from the values chosen above it. Every change in the year, month, day
 * or hour column runs updateRanges again. Confirm hands the chosen timestamp and the dialog to the
 * Callback without closing the dialog. The dialog and all its views are made in the constructor,
 * so the setters can be called at any time after construction.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.Calendar;

/**
 * @Description: 日期时间选择对话框（底部弹出），年/月/日/时/分滚轮限定在开始、结束时间之内，
 * 点击确定回调所选时间戳；对话框由回调决定是否关闭
 */
public class CustomDatePicker {

    /**
     * 时间选择回调
     */
    public interface Callback {
        /**
         * @param timestamp 所选时间的毫秒时间戳
         * @param dialog    选择器对话框，满足条件时由调用方dismiss
         */
        void onTimeSelected(long timestamp, Dialog dialog);
    }

    private final Context mContext;
    /**
     * May be null, in which case confirm does nothing.
     */
    private final Callback mCallback;
    /**
     * Bounds parsed once with DateUtil.strToLong; their calendar fields in the default time zone
     * are what updateRanges compares against.
     */
    private final Calendar mBeginTime = Calendar.getInstance();
    private final Calendar mEndTime = Calendar.getInstance();
    /**
     * Created once and reused on every show, so the settings made by setters carry over between
     * shows.
     */
    private Dialog mDialog;
    private NumberPicker mYearPicker, mMonthPicker, mDayPicker, mHourPicker, mMinutePicker;
    /**
     * Holds the hour and minute pickers with their unit labels so they can be hidden together.
     */
    private LinearLayout mTimeLayout;
    /**
     * true=显示时、分
     */
    private boolean mCanShowPreciseTime = true;
    /**
     * true=滚轮循环滚动
     */
    private boolean mScrollLoop = true;

    /**
     * @param beginDateStr 可选的最早时间 yyyy-MM-dd HH:mm
     * @param endDateStr   可选的最晚时间 yyyy-MM-dd HH:mm
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        mContext = context;
        mCallback = callback;
        mBeginTime.setTimeInMillis(DateUtil.strToLong(beginDateStr));
        mEndTime.setTimeInMillis(DateUtil.strToLong(endDateStr));
        // Runs last, after the bounds and callback are set.
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mContext);
        // The window feature is requested before setContentView, as Dialog requires.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));

        //取消、确定
        LinearLayout header = new LinearLayout(mContext);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = createButton("取消", R.color.colorLightBlack);
        TextView tvConfirm = createButton("确定", R.color.colorBlue);
        View space = new View(mContext);
        header.addView(tvCancel);
        // A zero-width spacer with weight 1 takes the free space and pushes confirm to the right
        // end.
        header.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(tvConfirm);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //年 月 日 时 分
        LinearLayout pickers = new LinearLayout(mContext);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        mYearPicker = addPicker(pickers, "年");
        mMonthPicker = addPicker(pickers, "月");
        mDayPicker = addPicker(pickers, "日");
        mTimeLayout = new LinearLayout(mContext);
        mTimeLayout.setOrientation(LinearLayout.HORIZONTAL);
        mTimeLayout.setGravity(Gravity.CENTER);
        mHourPicker = addPicker(mTimeLayout, "时");
        mMinutePicker = addPicker(mTimeLayout, "分");
        // The time group goes into the same row after the day column.
        pickers.addView(mTimeLayout);
        root.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Anchored to the bottom and spanning the full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // A change in an upper column can narrow the ranges of the columns after it.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateRanges();
        // The minute picker gets no listener because no column depends on it.
        mYearPicker.setOnValueChangedListener(listener);
        mMonthPicker.setOnValueChangedListener(listener);
        mDayPicker.setOnValueChangedListener(listener);
        mHourPicker.setOnValueChangedListener(listener);

        // Cancel always closes, whatever the callback would decide.
        tvCancel.setOnClickListener(v -> mDialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            if (mCallback != null) {
                // The dialog is not dismissed here; the callback closes it, and can leave it open
                // when the chosen time should be refused.
                mCallback.onTimeSelected(getSelectedTime(), mDialog);
            }
        });
    }

    private TextView createButton(String text, int colorRes) {
        int padding = dp2px(15);
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(mContext, colorRes));
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private NumberPicker addPicker(LinearLayout parent, String unit) {
        NumberPicker picker = new NumberPicker(mContext);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are picked by scrolling and not typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvUnit = new TextView(mContext);
        tvUnit.setText(unit);
        tvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.colorLightBlack));
        tvUnit.setPadding(dp2px(2), 0, dp2px(8), 0);
        parent.addView(tvUnit);
        return picker;
    }

    private int dp2px(float dp) {
        // Adds 0.5 before truncating to round; e.g. 15dp at density 2.75 gives 41.25 + 0.5, so 41
        // px.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param cancelable true=点击外部或返回键可关闭
     */
    public void setCancelable(boolean cancelable) {
        // setCancelable covers the back key and setCanceledOnTouchOutside covers taps outside.
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * @param canShowPreciseTime true=可选择时、分；false=只选日期，时分为0
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        // GONE also frees the space; getSelectedTime then uses 00:00 whatever the hidden wheels
        // hold.
        mTimeLayout.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * @param scrollLoop true=滚轮循环滚动
     */
    public void setScrollLoop(boolean scrollLoop) {
        mScrollLoop = scrollLoop;
        // Applied at once to all five columns.
        applyScrollLoop();
    }

    /**
     * @param canShowAnim true=对话框弹出、关闭带动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        Window window = mDialog.getWindow();
        if (window != null) {
            // A value of 0 turns window animations off; the framework input-method style slides
            // the dialog in and out from the bottom.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }

    /**
     * 显示选择器，定位到指定时间；时间不合法时定位到当前时间，超出范围时定位到边界
     *
     * @param dateStr yyyy-MM-dd HH:mm
     */
    public void show(String dateStr) {
        long time = DateUtil.strToLong(dateStr);
        // The start time is clamped into the begin..end window, so it lands on a bound when it
        // falls outside.
        time = Math.max(mBeginTime.getTimeInMillis(), Math.min(time, mEndTime.getTimeInMillis()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Wide ranges first, so every value can be set before the ranges are narrowed.
        setRange(mYearPicker, mBeginTime.get(Calendar.YEAR), mEndTime.get(Calendar.YEAR));
        setRange(mMonthPicker, 1, 12);
        setRange(mDayPicker, 1, 31);
        setRange(mHourPicker, 0, 23);
        setRange(mMinutePicker, 0, 59);
        // Month is 1-based on the wheel and 0-based in Calendar, hence the +1.
        mYearPicker.setValue(calendar.get(Calendar.YEAR));
        mMonthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        mDayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        mHourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        mMinutePicker.setValue(calendar.get(Calendar.MINUTE));
        // Narrows every column to its real bounds; setRange pulls any value that now falls outside
        // onto the nearest bound.
        updateRanges();
        mDialog.show();
    }

    /**
     * 根据已选的年、月、日、时限定后面各列的范围（月份天数、开始/结束时间的边界）
     */
    private void updateRanges() {
        // The atBegin and atEnd flags stay true only while every column so far equals the bound's
        // field. Example with begin 2020-03-15 08:30: year 2020 gives months 3..12, then month 3
        // gives days 15..31, day 15 gives hours 8..23 and hour 8 gives minutes 30..59, while year
        // 2022 leaves every column full.
        int year = mYearPicker.getValue();
        boolean atBegin = year == mBeginTime.get(Calendar.YEAR);
        boolean atEnd = year == mEndTime.get(Calendar.YEAR);

        setRange(mMonthPicker, atBegin ? mBeginTime.get(Calendar.MONTH) + 1 : 1,
                atEnd ? mEndTime.get(Calendar.MONTH) + 1 : 12);
        // Read after setRange, because narrowing may have moved the month.
        int month = mMonthPicker.getValue();
        atBegin = atBegin && month == mBeginTime.get(Calendar.MONTH) + 1;
        atEnd = atEnd && month == mEndTime.get(Calendar.MONTH) + 1;

        Calendar calendar = Calendar.getInstance();
        // clear and the first day make getActualMaximum depend only on the year and month; e.g.
        // February 2024 gives 29 and February 2023 gives 28.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(mDayPicker, atBegin ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? mEndTime.get(Calendar.DAY_OF_MONTH) : maxDay);
        int day = mDayPicker.getValue();
        atBegin = atBegin && day == mBeginTime.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day == mEndTime.get(Calendar.DAY_OF_MONTH);

        setRange(mHourPicker, atBegin ? mBeginTime.get(Calendar.HOUR_OF_DAY) : 0,
                atEnd ? mEndTime.get(Calendar.HOUR_OF_DAY) : 23);
        int hour = mHourPicker.getValue();
        atBegin = atBegin && hour == mBeginTime.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour == mEndTime.get(Calendar.HOUR_OF_DAY);

        setRange(mMinutePicker, atBegin ? mBeginTime.get(Calendar.MINUTE) : 0,
                atEnd ? mEndTime.get(Calendar.MINUTE) : 59);
        // Wrapping is set again after the range changes.
        applyScrollLoop();
    }

    /**
     * 设置范围，当前值超出时取边界值
     */
    private void setRange(NumberPicker picker, int min, int max) {
        // Read before the bounds change, so it can be clamped into the new range afterwards.
        int value = picker.getValue();
        // The old range is widened first so that setting the new bounds never conflicts with it.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Example: a day value of 31 with a new range 1..30 becomes 30.
        picker.setValue(Math.max(min, Math.min(value, max)));
    }

    /**
     * NumberPicker resets wrapping whenever its range changes, so it is applied again after each
     * range update.
     */
    private void applyScrollLoop() {
        // The same setting applies to every column.
        mYearPicker.setWrapSelectorWheel(mScrollLoop);
        mMonthPicker.setWrapSelectorWheel(mScrollLoop);
        mDayPicker.setWrapSelectorWheel(mScrollLoop);
        mHourPicker.setWrapSelectorWheel(mScrollLoop);
        mMinutePicker.setWrapSelectorWheel(mScrollLoop);
    }

    /**
     * @return 所选时间的毫秒时间戳；不显示时分时为当天0点
     */
    private long getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes seconds and milliseconds, so the timestamp is a whole minute.
        calendar.clear();
        // Month on the wheel is 1-based, so 1 is taken off for Calendar.
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, mDayPicker.getValue(),
                mCanShowPreciseTime ? mHourPicker.getValue() : 0,
                mCanShowPreciseTime ? mMinutePicker.getValue() : 0);
        return calendar.getTimeInMillis();
    }
}

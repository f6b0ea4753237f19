/*
 * Shows short or long toasts at the screen center or at the default bottom position, either
 * system-styled or using a custom TextView layout. Every method works on one shared static Toast,
 * and each call cancels the previous toast before showing, so a new message replaces the old one
 * instead of queuing. getToast builds the custom toasts and reuses the last custom TextView when
 * it can.
 */
package com.example.android_ksbao_stsq.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyApplication;

/**
 * description Toast 工具类
 */

public class ToastUtil {

	/**
	 * Holds the most recent toast of either kind so that the next call can cancel it.
	 */
	private static Toast toast;

	/**
	 * 居屏幕正中间。如果要显示的内容过多，其长宽值依然会填充屏幕，不知道为什么，要改变该默认值，就是用自定义的toast吧。
	 */
	public static void toastCenter(CharSequence toastText) {
		if (toast != null) toast.cancel();
		// 获取应用上下文的Toast
		toast = Toast.makeText(MyApplication.getContext(), toastText, Toast.LENGTH_SHORT);
		// The bottom variants skip setGravity and keep the platform's default position.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 居屏幕底部。内容的长宽为默认长宽
	 */
	public static void toastBottom(CharSequence toastText) {
		if (toast != null) toast.cancel();
		toast = Toast.makeText(MyApplication.getContext(), toastText, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * 居屏幕正中间。如果要显示的内容过长（内容接近屏幕宽度，变不能再换行了），toast的长和宽依然会填充整个屏幕，不知道为什么，要改变，就是用自定义的toast
	 */
	public static void toastLongCenter(CharSequence toastText) {
		if (toast != null) toast.cancel();
		toast = Toast.makeText(MyApplication.getContext(), toastText, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 居屏幕底部。如果要显示的内容过长（内容接近屏幕宽度，变不能再换行了），toast的长和宽依然会填充整个屏幕，不知道为什么，要改变，就是用自定义的toast
	 */
	public static void toastLongBottom(CharSequence toastText) {
		if (toast != null) toast.cancel();
		toast = Toast.makeText(MyApplication.getContext(), toastText, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * 自定义吐丝。显示在底部，自定义长宽值等属性，默认短时显示
	 */
	public static void toastCustomBottom(String toastText) {
		// getToast has already replaced toast, so show() displays the custom toast holding this
		// text.
		TextView view = getToast(Toast.LENGTH_SHORT);
		view.setText(toastText);
		toast.show();
	}

	/**
	 * 自定义吐丝。显示在正中间，自定义长宽值等属性，默认短时显示
	 */
	public static void toastCustomCenter(String toastText) {
		TextView view = getToast(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		view.setText(toastText);
		toast.show();
	}

	/**
	 * 自定义吐丝。显示在底部，自定义长宽值等属性，默认长时显示
	 */
	public static void toastCustomBottomLong(String toastText) {
		TextView view = getToast(Toast.LENGTH_LONG);
		view.setText(toastText);
		toast.show();
	}

	/**
	 * 自定义吐丝。显示在正中间，自定义长宽值等属性，默认长时显示
	 */
	public static void toastCustomCenterLong(String toastText) {
		TextView view = getToast(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		view.setText(toastText);
		toast.show();
	}

	private static TextView getToast(int length) {
		// toast单例
		TextView view = null;
		if (toast != null) {
			toast.cancel();
			// 系统样式的toast的视图不是TextView，不能复用
			if (toast.getView() instanceof TextView) {
				view = (TextView) toast.getView();
			}
		}
		if (view == null) {
			// Inflated with no parent; the cast requires the root of view_toast to be a TextView.
			view = (TextView) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.view_toast, null);
		}
		// A new Toast is built on every call, carrying over only the reused view and the requested
		// duration.
		toast = new Toast(MyApplication.getContext());
		toast.setDuration(length);
		toast.setView(view);
		return view;
	}
}

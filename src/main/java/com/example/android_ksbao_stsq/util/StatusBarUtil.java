/*
 * Sets the status bar color, transparency and icon tone on an activity's window, makes content fit
 * around the system bars, and reads the bar height. setTranslucentStatus replaces the decor view's
 * system UI flags, so icon tone set by setStatusBarDarkTheme must be applied after it.
 * setFitsSystemWindows is meant to follow the transparency call and setContentView.
 * setStatusBarDarkTheme picks one route by API level and vendor check: the standard
 * light-status-bar flag on API 23 and up, otherwise MIUI or Flyme window extras reached by
 * reflection. Its boolean reports whether a route was applied.
 */
package com.example.android_ksbao_stsq.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.android_ksbao_stsq.app.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import timber.log.Timber;

/*****************************************
 * 描述
 * 对于SDK<21 (Android 5.x) 无论是通过FLAG_TRANSLUCENT_STATUS还是状态栏反色都是直接不支持的
 * 可考虑使用某些第三方view来实现效果
 * 
 * 对于SDK<23 (Android 6.x) 状态栏只能全透明,支持状态栏半透明需要自己套上一个半透明的第三方view
 * 而魅族及MIUI在SDK<23时则提供了Flag可以实现反色，有需要的可以针对厂商调用各自的反色api
 * 
 * 对于SDK>=23 则原生支持全透明，半透明和反色
 * 
 * 其中需要注意状态栏颜色和图标色的区别，图标色可以反色，即可以在亮色的状态栏中使用深色图标
 * 
 * 在设置状态栏反色时(即修改状态栏图标颜色)SDK<21(Android 5.x)时不接受任何反色设置
 * 
 *****************************************/

public class StatusBarUtil {

	/**
	 * 设置不透明状态栏颜色
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void setStatusBarColor(Activity activity, int colorRes) {
		// The int is applied directly as an ARGB color, so a color resource id must be resolved to
		// a color before it is passed in.
		activity.getWindow().setStatusBarColor(colorRes);
	}

	/**
	 * 设置不透明状态栏背景（用于渐变色）
	 */
	public static void setStatusBarColor(Activity activity, Drawable drawable) {
		// Replaces the background of the whole window, not just the bar; the drawable shows in the
		// status bar area when that bar is transparent, as it is after setTranslucentStatus.
		activity.getWindow().setBackgroundDrawable(drawable);
	}

	/**
	 * 设置全透明状态栏
	 * <p>
	 * api 21(android 5) 以下无法实现全透明
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void setTranslucentStatus(Activity activity) {
		Window window = activity.getWindow();
		View decorView = window.getDecorView();
		// LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps the
		// insets reported to views steady; setSystemUiVisibility overwrites every earlier flag,
		// including a light-status-bar flag.
		int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		decorView.setSystemUiVisibility(option);
		// The window honours setStatusBarColor only with this flag, so the transparent color below
		// depends on it.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
	}

	/**
	 * 让内容视图延伸到状态栏和导航栏的空间(即肉眼看到的状态栏和导航栏下方的视图区会占满状态栏和导航栏,如果不处理
	 * ,状态栏和导航栏会遮挡该视图,通过设置后服视图会自适应状态栏和导航栏的高度),注意,该函数需要在设置全透明
	 * (setTranslucentStatus(),setTranslucentNavigation())状态栏后调用
	 *
	 *            不做强制检查
	 */
	@SuppressLint("WrongConstant")
	public static void setFitsSystemWindows(Activity activity, boolean setFitsSystemWindows) {
		ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
		// Acts on the first child of the content frame, the root set by setContentView; before
		// that there is no child and the call changes nothing.
		if (contentView.getChildCount() > 0) {
			ViewGroup containerView = (ViewGroup) contentView.getChildAt(0);
			if (containerView != null) {
				containerView.setFitsSystemWindows(setFitsSystemWindows);
			}
		}
	}

	/**
	 * 设置状态栏黑色字体图标
	 *
	 * @return true:成功。false:失败
	 */
	public static boolean setStatusBarDarkTheme(Activity activity, boolean isDarkTheme) {
		// API 23 and up always takes the standard route, even on MIUI or Flyme; below that MIUI is
		// tried before Flyme, and any other system gets false with nothing changed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return setCommonUI(activity, isDarkTheme);
		} else if (OsUtil.isMiui()) {
			return setMIUI(activity, isDarkTheme);
		} else if (OsUtil.isFlyme()) {
			return setFlyme(activity, isDarkTheme);
		}
		return false;
	}

	/**
	 * Android 6.0以上设置方式
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private static boolean setCommonUI(Activity activity, boolean isDarkTheme) {
		// Repeats the level check so that a direct call on an older release returns false instead
		// of using a flag that release lacks.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return false;
		}
		Window window = activity.getWindow();
		View decorView = window.getDecorView();
		int systemVisibility = decorView.getSystemUiVisibility();
		int fitFlags;
		if (isDarkTheme) {
			// true adds LIGHT_STATUS_BAR, which asks for dark icons on a light bar; false clears
			// only that bit, so flags such as those from setTranslucentStatus survive either way.
			fitFlags = systemVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		} else {
			fitFlags = systemVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// Writes back only when the bit actually changes, which avoids a redundant system UI
		// update.
		if (decorView.getSystemUiVisibility() != fitFlags) {
			decorView.setSystemUiVisibility(fitFlags);
		}

		return true;
	}

	/**
	 * 设置Flyme状态栏深色浅色切换
	 */
	private static boolean setFlyme(Activity activity, boolean darkIcon) {
		boolean result = false;
		try {
			Window window = activity.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();

			// Both fields are vendor additions to LayoutParams; where they are absent
			// getDeclaredField throws, the catch logs it, and the method returns false.
			Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
			Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);
			int value = meizuFlags.getInt(lp);
			if (darkIcon) {
				// The flag is a static field, hence the null receiver; its bit is set or cleared
				// in lp's meizuFlags, which take effect only once setAttributes hands lp back to
				// the window.
				value |= darkFlag.getInt(null);
			} else {
				value &= ~darkFlag.getInt(null);
			}
			meizuFlags.setInt(lp, value);
			window.setAttributes(lp);
			result = true;
		} catch (Exception e) {
			Timber.e(e,"setFlyme-出错");
		}
		return result;
	}

	/**
	 * 设置MIUI状态栏深色浅色切换
	 */
	private static boolean setMIUI(Activity activity, boolean darkModeFlag) {
		boolean result = false;
		try {
			Window window = activity.getWindow();
			Class<?> clazz = activity.getWindow().getClass();
			// A missing class, method or field throws into the catch, so the call is logged and
			// returns false.
			Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Method method = clazz.getDeclaredMethod("setExtraFlags", int.class, int.class);
			Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			method.setAccessible(true);
			int darkFlag = field.getInt(layoutParams);
			if (darkModeFlag) {
				// setExtraFlags takes a value and a mask: passing the flag as both sets the bit,
				// while 0 with the flag as mask clears it and leaves the other extra flags alone.
				method.invoke(window, darkFlag, darkFlag);
			} else {
				method.invoke(window, 0, darkFlag);
			}
			result = true;
		} catch (Exception e) {
			Timber.e(e,"setMIUI-出错");
		}
		return result;
	}
	/**
	 * 获取状态栏高度
     */
	public static int getStatusBarHeight() {
		// Looks up the platform's own status_bar_height dimen through the application context, so
		// no activity is needed, and converts it to whole pixels.
		int resourceId = MyApplication.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
		return MyApplication.getContext().getResources().getDimensionPixelSize(resourceId);
	}
}

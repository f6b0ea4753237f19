/*
 * Stand-in for SoulPermission (com.qw.soul:permission), which Maven Central does not serve. It
 * asks the Android framework for the real grant state (ContextCompat.checkSelfPermission) and
 * reports it to the app's listener: granted -> onPermissionOk, otherwise -> onPermissionDenied.
 * It does not open the system prompt (a test grants through Robolectric's
 * ShadowApplication.grantPermissions). The top activity is followed through activity lifecycle
 * callbacks, registered on the application when the instance is first made.
 */
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SoulPermission {

    private static SoulPermission instance;

    private Application application;
    private WeakReference<Activity> topActivity;
    // 从应用设置页返回时回调
    private GoAppDetailCallBack settingsBack;

    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
            GoAppDetailCallBack back = settingsBack;
            settingsBack = null;
            if (back != null) {
                back.onBackFromAppDetail(null);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (topActivity != null && topActivity.get() == activity) {
                topActivity = null;
            }
        }
    };

    private SoulPermission() {
    }

    public static synchronized SoulPermission getInstance() {
        if (instance == null) {
            instance = new SoulPermission();
            instance.attach(currentApplication());
        }
        return instance;
    }

    /**
     * Optional: called from Application.onCreate, it follows the top activity from the first
     * screen on (without it, following starts at the first getInstance()).
     */
    public static void init(Application application) {
        getInstance().attach(application);
    }

    private synchronized void attach(Application app) {
        if (app != null && application == null) {
            application = app;
            app.registerActivityLifecycleCallbacks(lifecycle);
        }
    }

    // The running application, from the framework's ActivityThread.
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the last resumed activity that is not finishing, or null
     */
    public Activity getTopActivity() {
        Activity activity = topActivity == null ? null : topActivity.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    public Permission checkSinglePermission(String permission) {
        Context context = application != null ? application : getTopActivity();
        if (context == null) {
            throw new IllegalStateException("SoulPermission: no application to check permissions with");
        }
        boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        Activity activity = getTopActivity();
        boolean rationale = activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        return new Permission(permission,
                granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED, rationale);
    }

    public Permission[] checkPermissions(String... permissions) {
        Permission[] result = new Permission[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            result[i] = checkSinglePermission(permissions[i]);
        }
        return result;
    }

    /**
     * Reports the framework's state at once: no system prompt is shown.
     */
    public void checkAndRequestPermission(String permission, CheckRequestPermissionListener listener) {
        Permission result = checkSinglePermission(permission);
        if (result.isGranted()) {
            listener.onPermissionOk(result);
        } else {
            listener.onPermissionDenied(result);
        }
    }

    /**
     * Reports the framework's state at once: all granted, or the refused ones.
     */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Permission[] all = checkPermissions(permissions.getPermissionsString());
        List<Permission> refused = new ArrayList<>();
        for (Permission p : all) {
            if (!p.isGranted()) {
                refused.add(p);
            }
        }
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(all);
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }

    /**
     * Opens this app's page in the system settings; the callback runs when an activity of the app
     * is resumed again (at once if the page cannot be opened).
     */
    public void goApplicationSettings(GoAppDetailCallBack callBack) {
        Activity activity = getTopActivity();
        Context context = activity != null ? activity : application;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        settingsBack = callBack;
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            settingsBack = null;
            if (callBack != null) {
                callBack.onBackFromAppDetail(null);
            }
        }
    }
}

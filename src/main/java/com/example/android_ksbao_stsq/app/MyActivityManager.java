package com.example.android_ksbao_stsq.app;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * @package com.example.android_ksbao_stsq.app
 * @description Activity栈管理：BaseActivity创建时入栈、销毁时出栈
 */
public class MyActivityManager {

    /**
     * Volatile is needed for the double-checked locking below, so another thread never sees a
     * half-built instance.
     */
    private static volatile MyActivityManager instance;
    /**
     * 存活的Activity，栈顶为最后打开的页面
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private MyActivityManager() {
    }

    /**
     * The lock is taken only while instance is still null; the second check stops two threads that
     * both passed the first one from each creating a manager.
     */
    public static MyActivityManager getActivityManager() {
        if (instance == null) {
            synchronized (MyActivityManager.class) {
                if (instance == null) {
                    instance = new MyActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        // Pushes on top. The same activity added twice is held twice.
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity（不结束它）
     */
    public void removeActivity(Activity activity) {
        // Stack.remove drops only the first matching entry, and does nothing if the activity is
        // absent.
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void killActivity(Class<?> cls) {
        // Removed from the stack here, before finish, so the later removeActivity from onDestroy
        // finds nothing and the loop is not disturbed.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Exact class match: subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity，退出应用
     */
    public void appExit() {
        // Copied first, since each finish leads to removeActivity on the same stack.
        Activity[] activities = activityStack.toArray(new Activity[0]);
        activityStack.clear();
        for (Activity activity : activities) {
            // Skips activities already finishing, so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

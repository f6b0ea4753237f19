/*
 * Counts down a duration on the Handler's thread, calling onTick roughly every tickInterval with
 * the milliseconds left and onFinish once the deadline passes. start sets an elapsedRealtime
 * deadline and posts the first tick immediately, and each handled tick posts the next one. start,
 * cancel and tick handling all lock the timer instance.
 */
package com.zj.zjsdk.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class IntervalTimer {

    private static final int MSG_TICK = 1;
    final long tickInterval;
    private final long duration;
    boolean cancelled = false;
    long deadline;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer, so
     * every callback runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            synchronized (IntervalTimer.this) {
                if (IntervalTimer.isCancelled(IntervalTimer.this)) {
                    return;
                }

                final long millisLeft = IntervalTimer.getDeadline(IntervalTimer.this) - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // 考虑用户自定义onTick的耗时
                    final long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;

                    // 剩余时间不足一个间隔：延迟到结束时刻
                    if (millisLeft < IntervalTimer.getTickInterval(IntervalTimer.this)) {
                        // The final wait lands on the deadline: 300 ms left and an onTick taking
                        // 50 ms gives 250, clamped to 0 if onTick overran.
                        delay = millisLeft - lastTickDuration;

                        if (delay < 0) {
                            delay = 0;
                        }
                    } else {
                        delay = IntervalTimer.getTickInterval(IntervalTimer.this) - lastTickDuration;
                        // If onTick ran longer than an interval, whole intervals are skipped: a
                        // 1000 ms interval and a 1200 ms onTick gives -200, then 800.
                        while (delay < 0) {
                            delay += IntervalTimer.getTickInterval(IntervalTimer.this);
                        }
                    }

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };

    public IntervalTimer(long duration) {
        this.duration = duration;
        this.tickInterval = 1000;
    }

    private static boolean isCancelled(IntervalTimer intervalTimer) {
        return intervalTimer.cancelled;
    }

    private static long getDeadline(IntervalTimer intervalTimer) {
        return intervalTimer.deadline;
    }

    private static long getTickInterval(IntervalTimer intervalTimer) {
        return intervalTimer.tickInterval;
    }


    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    /**
     * Removing queued messages stops future ticks, and the flag covers a tick already dispatched
     * and waiting on this lock.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    public final synchronized IntervalTimer start() {
        cancelled = false;

        if (duration <= 0) {
            onFinish();
            return this;
        }

        deadline = SystemClock.elapsedRealtime() + duration;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }
}

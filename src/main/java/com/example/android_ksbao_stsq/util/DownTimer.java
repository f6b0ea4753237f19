/*
 * Wraps one Android CountDownTimer in a lazily created shared instance and forwards its ticks and
 * completion to a single listener. startDown always stops any running countdown first. stopDown
 * both cancels the timer and drops the listener, so a listener set before restarting a running
 * timer is lost, and setListener belongs after startDown.
 */
package com.example.android_ksbao_stsq.util;

import android.os.CountDownTimer;

/***
 * 倒计时
 */

public class DownTimer {
    private final String TAG = DownTimer.class.getSimpleName();
    private CountDownTimer mCountDownTimer;
    private static DownTimer instance;
    private DownTimerListener listener;

    private DownTimer() {
    }

    public static DownTimer getInstance() {
        if (instance == null) {
            instance = new DownTimer();
        }
        return instance;
    }

    public void startDown(long time) {
        startDown(time, 1000);
    }

    /***
     *
     * @param time  单位ms
     * @param step  单位ms
     */
    public void startDown(long time, long step) {
        stopDown();
        // CountDownTimer delivers its callbacks on the looper of the thread that creates it, so
        // startDown must run on a thread that has a Looper.
        mCountDownTimer = new CountDownTimer(time, step) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null){
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null){
                    listener.onFinish();
                }
                // Clearing after finish leaves neither timer nor listener behind, so the next
                // countdown needs a fresh setListener.
                stopDown();
            }
        }.start();
    }

    public void stopDown() {
        // The listener is cleared only when a timer exists; with no timer, a listener set earlier
        // survives until the next start.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            listener = null;
            mCountDownTimer = null;
        }
    }

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    public interface DownTimerListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

}

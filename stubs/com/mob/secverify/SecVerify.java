/*
 * Stand-in for SecVerify (com.mob.secverify, MobTech's one-tap phone login), which Maven Central
 * does not serve and which needs the carrier's network and SDK. Here one-tap login is never
 * available: verify reports onFailure on the main thread, so the app falls back to its other
 * logins.
 */
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.exception.VerifyException;

public class SecVerify {

    public static void verify(VerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(new VerifyException(-1, "one-tap login is not available")));
    }
}

/*
 * Stand-in for SecVerify's VerifyCallback (com.mob.secverify), which Maven Central does not serve:
 * the outcome of a one-tap login.
 */
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

public abstract class VerifyCallback {

    public abstract void onComplete(VerifyResult result);

    public abstract void onFailure(VerifyException e);
}

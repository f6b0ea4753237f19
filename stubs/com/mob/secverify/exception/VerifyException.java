/*
 * Stand-in for SecVerify's VerifyException (com.mob.secverify.exception), which Maven Central does
 * not serve: why a one-tap login failed, with a code.
 */
package com.mob.secverify.exception;

public class VerifyException extends Exception {

    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

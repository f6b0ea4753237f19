/*
 * Exception for a failed interface call that carries two numbers, the server's status code and the
 * request code of the call that failed, with the server's message as the exception message. The
 * request code can be changed after construction; the status code cannot.
 */
package com.example.android_ksbao_stsq.network;

/**
 * 接口返回的异常：code 为服务器返回的状态码，status 为发起请求的请求码，message 为服务器的提示。
 */
public class ApiException extends Exception {

    private int status;
    private final int code;

    public ApiException(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // Lets a caller attach the request code after the exception has been created.
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Includes both codes and the message, for logs.
        return "ApiException{status=" + status + ", code=" + code + ", message=" + getMessage() + "}";
    }
}

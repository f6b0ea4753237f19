/*
 * Supplies two RxJava transformers for network calls. rxScheduleThread subscribes on the io
 * scheduler and delivers on the Android main thread. handleResult turns the server's JSON envelope
 * into either its data text or an ApiException. handleResult parses on whichever thread emits the
 * response, so applying it before rxScheduleThread keeps JSON work off the main thread.
 */
package com.example.android_ksbao_stsq.network;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Rx 工具：线程切换，以及服务器返回格式 {"status":200,"msg":"...","data":...} 的解析。
 */
public class RxUtil {

    /**
     * 请求成功的状态码
     */
    public static final int SUCCESS = 200;

    /**
     * 在 io 线程请求，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> rxScheduleThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 状态码为 200 时发出 data 部分的字符串（没有 data 时为空字符串），否则以 ApiException 结束，
     * 带上服务器的状态码和提示（msg 或 message）。
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> handleResult() {
        // flatMap lets one response become either a one-item stream or an error, so a non-200
        // status ends the subscription in onError instead of emitting.
        return upstream -> upstream.flatMap(response -> {
            JSONObject json = new JSONObject(String.valueOf(response));
            int code = json.optInt("status");
            if (code == SUCCESS) {
                Object data = json.opt("data");
                // A missing key and an explicit JSON null both give "", so callers see an empty
                // string rather than the text "null".
                return Observable.just((T) (data == null || data == JSONObject.NULL ? "" : String.valueOf(data)));
            }
            String message = json.has("msg") ? json.optString("msg") : json.optString("message");
            return Observable.error(new ApiException(0, code, message));
        });
    }
}

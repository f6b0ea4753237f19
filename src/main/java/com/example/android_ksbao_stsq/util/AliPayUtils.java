/*
 * Runs an Alipay SDK payment from server-supplied signing parameters and reports the outcome
 * through one registered callback. startAliPay flattens the parameter bean into a key=value string
 * with buildOrderParam and buildKeyValue, then calls the blocking payV2 on a new thread. That
 * thread posts the result map to mHandler, which reads the status and either calls the callback or
 * shows a toast. setOnAliPayResultCallback must be called before startAliPay, because both the
 * null-bean path and the handler call mResultCallback directly.
 */
package com.example.android_ksbao_stsq.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.example.android_ksbao_stsq.bean.AliPayBean;
import com.example.android_ksbao_stsq.bean.AliPayResult;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AliPayUtils {

    /**
     * Value put in Message.what by the pay thread; the handler only acts on this value and lets
     * any other fall to its empty default branch.
     */
    private static final int ALI_SDK_PAY_FLAG = 1;

    private static AliPayUtils aliPayUtils;

    /**
     * Replaced on every getInstance call, so the PayTask is built on the Activity passed most
     * recently.
     */
    private Activity mActivity;
    private AliPayResultCallback mResultCallback;

    private AliPayUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns the single instance; each call points it at the Activity passed in, which the
     * pay task is built on.
     */
    public static AliPayUtils getInstance(Activity activity) {
        if (aliPayUtils == null) {
            synchronized (AliPayUtils.class) {
                if (aliPayUtils == null) {
                    aliPayUtils = new AliPayUtils(activity);
                }
            }
        }
        aliPayUtils.mActivity = activity;
        return aliPayUtils;
    }

    /**
     * 进行支付宝支付流程
     *
     * @param signParamBean app服务器获取到的签名
     */
    public void startAliPay(AliPayBean.AlipaySignParamsBean signParamBean) {
        // With no parameters the callback is told false at once and no pay thread starts.
        if(signParamBean == null){
            mResultCallback.resultCallback(false);
            return;
        }
        // Round-trips the bean through JSON to get a flat map keyed by the serialized field names,
        // which buildOrderParam joins into the order string.
        Gson gson = new Gson();
        String signParamJson = gson.toJson(signParamBean);
        Map<String, String> signParamsMap = gson.fromJson(signParamJson, Map.class);

        String orderInfo = buildOrderParam(signParamsMap);
        Timber.tag("ali orderInfo-->").d(orderInfo);

        // payV2 waits until the payment flow ends, so it runs on its own thread and hands its
        // result back through mHandler.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(mActivity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Timber.tag("ali pay -->").d(result.toString());

            // The raw result map travels in obj; the handler casts it back to Map<String, String>.
            Message msg = new Message();
            msg.what = ALI_SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with no Looper argument, so it dispatches on the looper of the thread that created
     * this instance.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getMemo();
                    Timber.tag("AliPayResult-->").d(resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // Status "6001" shows the memo as a toast and skips the callback; any other
                    // status calls it with true only for "9000", so "4000" gives false.
                    if(!"6001".equals(resultStatus)) {
                        mResultCallback.resultCallback(TextUtils.equals(resultStatus, "9000"));
                    }else {
                        ToastUtil.toastBottom(resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 构造支付参数列表，只对最后一个值进行URL编码
     *
     * @return 支付参数信息
     */
    public String buildOrderParam(Map<String, String> params) {
        // Needs at least one entry: an empty map makes keys.get(-1) throw. Entries follow the key
        // set's iteration order, e.g. {a=1, b=x y} gives "a=1&b=x+y".
        List<String> keys = new ArrayList<>(params.keySet());
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            sb.append(buildKeyValue(key, params.get(key), false));
            sb.append("&");
        }

        String tailKey = keys.get(keys.size() - 1);
        sb.append(buildKeyValue(tailKey, params.get(tailKey), true));

        return sb.toString();
    }

    /**
     * 拼接键值对
     */
    public String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        // URLEncoder form-encodes, so a space becomes "+"; if UTF-8 were unsupported the raw value
        // is appended instead.
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    public void setOnAliPayResultCallback(AliPayResultCallback c) {
        mResultCallback = c;
    }

    public interface AliPayResultCallback {
        void resultCallback(boolean result);
    }
}

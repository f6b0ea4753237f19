package com.example.android_ksbao_stsq.bean;

/**
 * 服务器下单后返回的微信 App 支付参数，WeChatPayUtil 用它构造 PayReq。
 */
public class WxPayBean {

    /**
     * Names match the server's JSON keys. timestamp is a String because PayReq's timeStamp is a
     * String.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * The app's own order number, kept to query the payment result afterwards.
     */
    private String out_trade_no;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}

package com.example.android_ksbao_stsq.bean;

/**
 * 服务器下单后返回的支付宝订单：订单号和已签名的支付参数。
 */
public class AliPayBean {

    /**
     * The app's own order number, kept to query the payment result afterwards.
     */
    private String outTradeNo;
    private AlipaySignParamsBean alipaySignParams;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public AlipaySignParamsBean getAlipaySignParams() {
        return alipaySignParams;
    }

    /**
     * 支付宝 App 支付的请求参数，名称与支付宝接口一致。AliPayUtils 把它经 Gson 转成有序的键值对拼成订单串，
     * 字段的声明顺序就是参数顺序，只有最后一个值（sign）做 URL 编码，所以 sign 必须放在最后。
     */
    public static class AlipaySignParamsBean {
        /**
         * There are no getters: Gson reads these private fields by name. The field names are the
         * parameter names in the order string, so renaming a field changes the request.
         */
        private String app_id;
        private String method;
        private String format;
        private String charset;
        private String sign_type;
        private String timestamp;
        private String version;
        private String notify_url;
        private String biz_content;
        private String sign;
    }
}

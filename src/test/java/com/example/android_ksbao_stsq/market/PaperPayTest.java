/*
 * Tests the paper purchase screen. It loads price and lock state for paper 201, creates an order
 * with the picked pay type, and queries the order only after the pay result reports success and a
 * countdown has run. Alipay and WeChat each get a paid and an unpaid path, plus the cases where
 * WeChat is missing or sales are stopped. setUp clears the cached AliPayUtils so getInstance
 * builds it again for the activity each test opens.
 */
package com.example.android_ksbao_stsq.market;

import static com.example.android_ksbao_stsq.market.Screens.dialog;
import static com.example.android_ksbao_stsq.market.Screens.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperPayActivity;
import com.example.android_ksbao_stsq.util.AliPayUtils;
import com.example.android_ksbao_stsq.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Buying a paper (PaperPayActivity, opened from the paper's page with its id and title). */
public class PaperPayTest extends AppTestCase {

    /**
     * An Alipay order reply; its trade number A-9 is what the order query later sends.
     */
    private static final String ORDER = "{\"outTradeNo\":\"A-9\",\"alipaySignParams\":{\"app_id\":\"1\",\"method\":\"alipay.trade.app.pay\",\"biz_content\":\"{}\",\"sign\":\"s\"}}";

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(AliPayUtils.class, "aliPayUtils", null);
        logIn();
    }

    /**
     * Scripts the item info before opening, since the screen fetches it at start with the paper id
     * from the extras.
     */
    private PaperPayActivity openPay(String info) {
        server.put("tjs/itemsInfo", ok(info));
        return open(PaperPayActivity.class, new Intent().putExtra("paperId", 201).putExtra("title", "教师资格证模拟题"));
    }

    @Test
    public void showsThePriceAndAlipayAnswersUnpaid() {
        server.put("tjs/payment/createOrder", ok(ORDER));
        PaperPayActivity pay = openPay("{\"Price\":9.9,\"isLock\":0}");
        assertEquals("201", server.last("tjs/itemsInfo").params.get("paperID"));
        assertEquals("商品金额：¥9.9", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("试卷名称：教师资格证模拟题", ((TextView) pay.findViewById(R.id.tv_content)).getText().toString());

        // Alipay is picked by its row before paying; without this tap the pay type sent is
        // WeChatPay, as the WeChat test shows.
        pay.findViewById(R.id.ry_pay_ali).performClick();
        settle();
        pay.findViewById(R.id.btn_pay).performClick();
        settle();
        assertEquals("AliPay", server.last("tjs/payment/createOrder").params.get("payType"));
        assertEquals("201", server.last("tjs/payment/createOrder").params.get("paperID"));
        // Twelve seconds is past the countdown, so the absent query shows that no paid result
        // reached the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        settle();
        assertNull(server.last("tjs/alipayment/queryOrderAlipay"));
    }

    @Test
    public void aPaidOrderIsQueriedAfterTheCountdown() {
        server.put("tjs/payment/createOrder", ok(ORDER));
        // Stored as is rather than through ok; the query reply carries this Status value.
        server.put("tjs/alipayment/queryOrderAlipay", "{\"status\":200,\"Status\":\"Compelete\"}");
        PaperPayActivity pay = openPay("{\"Price\":9.9,\"isLock\":0}");
        pay.findViewById(R.id.ry_pay_ali).performClick();
        settle();
        pay.findViewById(R.id.btn_pay).performClick();
        settle();
        // Alipay's own answer for a paid order (the stand-in answers unpaid).
        ReflectionHelpers.<AliPayUtils.AliPayResultCallback>getField(AliPayUtils.getInstance(pay), "mResultCallback").resultCallback(true);
        // Eleven seconds is enough for the countdown to run out and the query to go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        settle();
        assertEquals("A-9", server.last("tjs/alipayment/queryOrderAlipay").params.get("outTradeNo"));
        assertEquals("支付成功！", ((TextView) dialog(pay).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aWeChatPayResultReachesTheOrderCheck() {
        // Without this the screen refuses WeChat, as the last test shows.
        installWeChat();
        server.put("tjs/payment/createOrder", ok("{\"appid\":\"wx1\",\"prepayid\":\"p-1\",\"out_trade_no\":\"W-7\"}"));
        server.put("tjs/payment/queryOrder", "{\"status\":200}");
        PaperPayActivity pay = openPay("{\"Price\":9.9,\"isLock\":0}");
        // No row is picked, so WeChat is the pay type used.
        pay.findViewById(R.id.btn_pay).performClick();
        settle();
        assertEquals("WeChatPay", server.last("tjs/payment/createOrder").params.get("payType"));

        // WeChat opens WXPayEntryActivity with its result; handleIntent hands it to onResp.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancel result starts no order query, even after the countdown.
        open(WXPayEntryActivity.class).onResp(cancelled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        settle();
        assertNull(server.last("tjs/payment/queryOrder"));

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = open(WXPayEntryActivity.class);
        entry.onResp(paid);
        // The entry activity closes itself once it has passed the result on.
        assertTrue(entry.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        settle();
        // The trade number checked is out_trade_no from the create reply.
        assertEquals("W-7", server.last("tjs/payment/queryOrder").params.get("outTradeNo"));
        assertEquals("支付成功！", ((TextView) dialog(pay).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void weChatMissingAndStoppedSalesOrderNothing() {
        PaperPayActivity pay = openPay("{\"Price\":9.9,\"isLock\":0}");
        pay.findViewById(R.id.btn_pay).performClick();
        settle();
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());

        // A second screen with isLock 1, where the pay button only shows a toast.
        PaperPayActivity locked = openPay("{\"Price\":9.9,\"isLock\":1}");
        locked.findViewById(R.id.btn_pay).performClick();
        settle();
        assertEquals("该试卷已停止销售暂时无法购买", ShadowToast.getTextOfLatestToast());
        // Neither case created an order.
        assertNull(server.last("tjs/payment/createOrder"));
    }
}

/*
 * Robolectric tests of the VIP purchase screen and the activity-code exchange. The purchase tests
 * feed one goods reply to both tabs, differing only in description, and check the price and
 * product text shown. Paying stops before any order is made. The exchange test stores a user with
 * a password hash and checks that a redeemed code leads to a new login.
 */
package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.*;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;

import org.junit.Test;

/** Buying VIP (payment stays unpaid here) and redeeming an activity code. */
public class VipTest extends AccountCase {

    /**
     * Builds a goods reply with one group of two items. The recommended month card has a discount
     * price and an event intro; the year card has neither flag nor intro. desc fills ServiceDesc,
     * so the two tabs can be told apart.
     */
    private static String goods(String desc) {
        return ok("{\"ServiceID\":1,\"ServiceName\":\"会员\",\"ServiceDesc\":\"" + desc + "\",\"EventBannerImg\":\"\",\"Goods\":{\"NormalGoods\":[{\"GoodItems\":["
                + "{\"GoodID\":11,\"GoodName\":\"月卡\",\"EventID\":3,\"Price\":30,\"DiscountPrice\":19.9,\"IsRecommend\":1,\"EventIntro\":\"限时优惠\"},"
                + "{\"GoodID\":12,\"GoodName\":\"年卡\",\"EventID\":4,\"Price\":300,\"DiscountPrice\":199}]}]}}");
    }

    @Test
    public void vipScreenShowsThePackagesAndPriceOfThePickedOne() {
        logIn();
        // The personal tab loads first and preselects the recommended item. Its DiscountPrice, not
        // Price, is shown, and its EventIntro is appended in parentheses.
        server.put("vip/goods", goods("个人会员权益"));
        server.put("vip/business", goods("企业会员权益"));
        VipActivity vip = open(VipActivity.class);
        sent("vip/goods", "guid=g-1001");
        assertEquals("个人会员权益", text(vip, R.id.tv_vip_info));
        assertEquals("开通账号：13800000000", text(vip, R.id.tv_number));
        assertEquals("实付款：¥19.9", text(vip, R.id.tv_last_price));
        assertEquals("购买商品：刷题神器个人版月卡会员(限时优惠)", text(vip, R.id.tv_content));

        // Switching to business loads the business goods. The year card has no intro, so its text
        // has no parentheses.
        click(vip, R.id.rb_business);
        assertEquals("企业会员权益", text(vip, R.id.tv_vip_info));
        clickRow(vip, R.id.rlv_vip, "年卡");
        assertEquals("实付款：¥199", text(vip, R.id.tv_last_price));
        assertEquals("购买商品：刷题神器企业版年卡会员", text(vip, R.id.tv_content));
        clickSpan(vip, R.id.tv_agreement, "《示例教育刷题神器会员服务协议》");
        assertEquals(WebActivity.class.getName(), next(vip));
    }

    @Test
    public void payNeedsLoginAndTheAgreementAndStaysUnpaidWithoutWeChat() {
        server.put("vip/goods", goods("个人会员权益"));
        VipActivity vip = open(VipActivity.class);
        // The pay checks run in order: login first, then the agreement box, then the app check.
        // With installWeChat() called, the toast still reports it missing, no createOrder request
        // is made and VIP stays off.
        click(vip, R.id.btn_pay);
        assertEquals("请先登录后使用", text(dialog(), R.id.tv_content));
        logIn();
        click(vip, R.id.btn_pay);
        assertEquals("请先阅读并勾选同意示例教育刷题神器会员服务协议", toast());
        check(vip, R.id.cb_agreement);
        installWeChat();
        click(vip, R.id.btn_pay);
        assertEquals("您未安装微信", toast());
        assertNull(server.last("vip/payment/createOrder"));
        assertFalse(MmkvUtil.getInstance().isVip());
    }

    @Test
    public void redeemingACodeLogsInAgainAndAnnouncesIt() {
        // The stored user carries a password hash that the login after redeeming must reuse.
        // MainActivity is opened so that a running main screen exists to reload the user.
        MmkvUtil.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"UserID\":1001,\"UserNumber\":\"13800000000\",\"PassWord\":\"pw-hash\",\"guid\":\"g-1001\"}", UserBean.class));
        open(MainActivity.class);
        VipCodeExchangeActivity exchange = open(VipCodeExchangeActivity.class);
        click(exchange, R.id.btn_exchange);
        assertEquals("请输入活动兑换码", toast());
        // A refused code shows the server's message and triggers no login.
        server.put("vip/vipCode", fail(400, "兑换码无效"));
        type(exchange, R.id.et_code, "ABCD1234");
        click(exchange, R.id.btn_exchange);
        assertEquals("兑换码无效", toast());
        assertNull(server.last("user/login"));

        // Success logs in again with the stored hash, and the new guid g-3 reaches the main
        // screen's reload. Confirming the success dialog closes the exchange screen.
        server.put("vip/vipCode", ok("\"\""));
        server.put("user/login", ok("[" + user(1001, "13800000000", "g-3") + "]"));
        click(exchange, R.id.btn_exchange);
        sent("vip/vipCode", "code=ABCD1234");
        sent("user/login", "passWord=pw-hash");
        sent("user/wxThridInfo", "guid=g-3"); // the main screen reloads the user
        assertTrue(text(dialog(), R.id.tv_content).contains("兑换成功"));
        click(dialog(), R.id.btn_confirm);
        assertTrue(exchange.isFinishing());
    }
}

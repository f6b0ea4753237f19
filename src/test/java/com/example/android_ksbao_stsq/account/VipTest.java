package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.VipActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.VipCodeExchangeActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.WebActivity;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;

import org.junit.Test;

/** Buying VIP (payment stays unpaid here) and redeeming an activity code. */
public class VipTest extends AccountCase {

    private static final String GOODS = "{\"ServiceID\":1,\"ServiceName\":\"刷题神器会员\",\"ServiceDesc\":\"%s\",\"EventBannerImg\":\"\","
            + "\"Goods\":{\"NormalGoods\":[{\"GoodItems\":["
            + "{\"GoodID\":11,\"GoodName\":\"月卡\",\"EventID\":3,\"Price\":30,\"DiscountPrice\":19.9,\"IsRecommend\":1,\"EventIntro\":\"限时优惠\"},"
            + "{\"GoodID\":12,\"GoodName\":\"年卡\",\"EventID\":4,\"Price\":300,\"DiscountPrice\":199,\"IsRecommend\":0}]}]}}";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void vipScreenShowsThePackagesAndPriceOfThePickedOne() {
        logIn();
        server.put("vip/goods", ok(String.format(GOODS, "个人会员权益")));
        server.put("vip/business", ok(String.format(GOODS, "企业会员权益")));
        VipActivity vip = open(VipActivity.class);
        assertEquals("g-1001", param("vip/goods", "guid"));
        assertEquals("个人会员权益", text(vip, R.id.tv_vip_info));
        assertEquals("开通账号：13800000000", text(vip, R.id.tv_number));
        assertEquals("实付款：¥19.9", text(vip, R.id.tv_last_price));
        assertEquals("购买商品：刷题神器个人版月卡会员(限时优惠)", text(vip, R.id.tv_content));

        vip.findViewById(R.id.rb_business).performClick();
        settle();
        assertEquals("企业会员权益", text(vip, R.id.tv_vip_info));
        UserTest.clickRow(vip, R.id.rlv_vip, "年卡");
        assertEquals("实付款：¥199", text(vip, R.id.tv_last_price));
        assertEquals("购买商品：刷题神器企业版年卡会员", text(vip, R.id.tv_content));

        clickSpan((TextView) vip.findViewById(R.id.tv_agreement), "《示例教育刷题神器会员服务协议》");
        assertEquals(WebActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payNeedsLoginAndTheAgreementAndStaysUnpaidWithoutWeChat() {
        server.put("vip/goods", ok(String.format(GOODS, "个人会员权益")));
        VipActivity vip = open(VipActivity.class);
        click(vip, R.id.btn_pay);
        assertEquals("请先登录后使用", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());

        logIn();
        click(vip, R.id.btn_pay);
        assertEquals("请先阅读并勾选同意示例教育刷题神器会员服务协议", toast());
        ((CheckBox) vip.findViewById(R.id.cb_agreement)).setChecked(true);
        installWeChat();
        click(vip, R.id.btn_pay);
        assertEquals("您未安装微信", toast());
        assertNull(server.last("vip/payment/createOrder"));
        assertTrue(!MmkvUtil.getInstance().isVip());
    }

    @Test
    public void redeemingACodeLogsInAgainAndAnnouncesIt() {
        MmkvUtil.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"UserID\":1001,\"UserName\":\"测试用户\",\"UserNumber\":\"13800000000\",\"PassWord\":\"pw-hash\",\"guid\":\"g-1001\"}", UserBean.class));
        MainActivity main = open(MainActivity.class);
        VipCodeExchangeActivity exchange = open(VipCodeExchangeActivity.class);
        click(exchange, R.id.btn_exchange);
        assertEquals("请输入活动兑换码", toast());
        server.put("vip/vipCode", fail(400, "兑换码无效"));
        type(exchange, R.id.et_code, "ABCD1234");
        click(exchange, R.id.btn_exchange);
        assertEquals("兑换码无效", toast());
        assertNull(server.last("user/login"));

        server.put("vip/vipCode", ok("\"\""));
        server.put("user/login", ok("[{\"UserID\":1001,\"UserName\":\"测试用户\",\"UserNumber\":\"13800000000\",\"PassWord\":\"pw-hash\",\"guid\":\"g-3\"}]"));
        click(exchange, R.id.btn_exchange);
        assertEquals("ABCD1234", param("vip/vipCode", "code"));
        assertEquals("pw-hash", param("user/login", "passWord"));
        assertEquals("g-3", param("user/wxThridInfo", "guid")); // the main screen reloads the user
        assertTrue(text(dialog(), R.id.tv_content).contains("兑换成功"));
        click(dialog(), R.id.btn_confirm);
        assertTrue(exchange.isFinishing());
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

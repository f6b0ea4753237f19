/*
 * Tests the points center against canned replies for the center, gift shop and announcement paths.
 * openCenter serves these, logs in, opens IntegralActivity, and settles until the sign-in text,
 * both gift rows and the rules dialog are all shown. The first test checks the request parameters,
 * the score and gift texts, the "don't show again" choice on the announcement, and signing in. The
 * second test walks the exchange branches: too few points, out of stock, and a success that
 * reloads the center.
 */
package com.example.android_ksbao_stsq.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralActivity;
import com.example.android_ksbao_stsq.server.ServerStandIn;

import java.util.Map;

import org.junit.Test;

public class IntegralActivityTest extends PointsCase {

    /**
     * The %d fills isSignIn: openCenter serves 0, and the reply queued before the sign-in tap
     * serves 1. days is 2 and the mission scores are 5, 10, 15, 20; the sign-in popup is later
     * expected to show 15, the third one.
     */
    private static final String CENTER = "{\"status\":200,\"data\":{\"PersonalScore\":300,\"AvaliableScore\":200,"
            + "\"SignIn\":{\"days\":2,\"isSignIn\":%d,\"Missions\":[{\"Score\":5},{\"Score\":10},{\"Score\":15},{\"Score\":20}]}}}";

    private IntegralActivity openCenter() {
        server.put("mission/pcenter", String.format(CENTER, 0));
        // Gift 7 has both MinScore and MaxScore, gift 8 only MinScore. The screen lists gift 8
        // first, so row 0 is the 1000-point gift and row 1 is gift 7.
        server.put("mission/gift/giftshop", "{\"status\":200,\"data\":[{\"GiftID\":7,\"GiftName\":\"10元京东E卡\",\"MinScore\":100,\"MaxScore\":500},"
                + "{\"GiftID\":8,\"GiftName\":\"50元京东E卡\",\"MinScore\":1000}]}");
        server.put("mission/gift/anouncement", "{\"status\":200,\"data\":{\"AnouncementTitle\":\"积分规则\",\"AnouncementText\":\"签到得积分\"}}");
        logIn();
        IntegralActivity activity = open(IntegralActivity.class);
        // settleUntil stops after 20 rounds even if the condition never holds, and the assertions
        // then fail.
        settleUntil(() -> visibleText(activity.getWindow().getDecorView()).contains("连续签到")
                && ((RecyclerView) activity.findViewById(R.id.rlv_exchange)).getAdapter().getItemCount() == 2
                && lastDialog(activity) != null);
        return activity;
    }

    @Test
    public void showsScoreAndSignsIn() {
        IntegralActivity activity = openCenter();
        // These parameters come from the logged-in session set up by logIn.
        Map<String, String> sent = server.last("mission/pcenter").params;
        assertEquals("1001", sent.get("userID"));
        assertEquals("g-1001", sent.get("guid"));
        assertEquals("1", sent.get("client"));
        String text = visibleText(activity.getWindow().getDecorView());
        // 300 is PersonalScore and 200 is AvaliableScore, shown in that order.
        assertTrue(text, text.contains("测试用户\n300（可用200）") && text.contains("连续签到2天\n立即签到"));
        // A gift with no MaxScore shows as ">1000"; one with both bounds shows as "100 - 500".
        assertTrue(text, text.contains("第1天\n+5") && text.contains("50元京东E卡\n兑换条件：>1000\n10元京东E卡\n兑换条件：100 - 500"));

        // the rules announcement, and "don't show again" keeps it away for this user
        View tips = lastDialog(activity);
        assertTrue(visibleText(tips).contains("积分规则\n签到得积分"));
        click(tips, R.id.tv_next_no);
        assertNull(lastDialog(activity));

        // Both replies are queued before the tap, because signing in reloads the center and the
        // reload must see isSignIn 1.
        server.put("mission/signin", "{\"status\":200,\"data\":\"\"}");
        server.put("mission/pcenter", String.format(CENTER, 1));
        click(activity.getWindow().getDecorView(), R.id.btn_sign);
        assertEquals("1001", server.last("mission/signin").params.get("userID"));
        assertTrue(visibleText(lastDialog(activity)).contains("获取积分+15"));
        Button sign = activity.findViewById(R.id.btn_sign);
        assertFalse(sign.isEnabled());
        assertEquals("已签到", sign.getText().toString());

        // Only calls made after this point are checked, so the first load's announcement request
        // does not count.
        int before = server.calls().size();
        open(IntegralActivity.class);
        for (ServerStandIn.Call call : server.calls().subList(before, server.calls().size())) {
            assertFalse(call.path.equals("mission/gift/anouncement"));
        }
    }

    @Test
    public void exchangesAGiftOrSaysWhyNot() {
        IntegralActivity activity = openCenter();
        // Closes the announcement so that lastDialog next finds the dialogs the exchange opens.
        lastDialog(activity).findViewById(R.id.iv_close).performClick();

        // Gift 8 needs 1000 points and only 200 are available, so a refusal dialog opens and no
        // confirmation.
        row(activity, R.id.rlv_exchange, 0).performClick();
        View fail = lastDialog(activity);
        assertTrue(visibleText(fail), visibleText(fail).contains("您目前的积分未满足此兑换条件"));
        click(fail, R.id.iv_close);

        // ErrorCode 1 inside a status-200 reply is shown as the out-of-stock message, not as a
        // success.
        server.put("mission/gift/redeem", "{\"status\":200,\"data\":{\"ErrorCode\":1}}");
        row(activity, R.id.rlv_exchange, 1).performClick();
        View confirm = lastDialog(activity);
        assertTrue(visibleText(confirm).contains("10元京东E卡\n兑换条件：100 - 500"));
        click(confirm, R.id.btn_to_exchange);
        assertEquals("7", server.last("mission/gift/redeem").params.get("giftID"));
        assertTrue(visibleText(lastDialog(activity)).contains("抱歉，礼品库存不足"));
        click(lastDialog(activity), R.id.iv_close);

        // An empty data object counts as success: a dialog with a close button opens, and the
        // center is fetched exactly once more.
        server.put("mission/gift/redeem", "{\"status\":200,\"data\":{}}");
        int loads = count("mission/pcenter");
        row(activity, R.id.rlv_exchange, 1).performClick();
        click(lastDialog(activity), R.id.btn_to_exchange);
        assertNotNull(lastDialog(activity).findViewById(R.id.iv_close));
        assertEquals(loads + 1, count("mission/pcenter"));
    }

    /**
     * Counts every recorded call with this path, including those from earlier loads.
     */
    private int count(String path) {
        int n = 0;
        for (ServerStandIn.Call call : server.calls()) {
            if (call.path.equals(path)) n++;
        }
        return n;
    }
}

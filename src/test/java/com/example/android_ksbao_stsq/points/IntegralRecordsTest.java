/*
 * Robolectric tests of the points centre's record screens. Each test stubs server responses, logs
 * in, opens a screen directly or through the centre, and then checks both the parameters sent with
 * the request and the text the screen renders. The bill test also switches tabs while a pull
 * refresh is running. The award test covers a card remark, a plain-text remark, an empty list and
 * a server error.
 */
package com.example.android_ksbao_stsq.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.AwardRecordActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralBillActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The bill, the detail list and the exchange records of the points centre. */
public class IntegralRecordsTest extends PointsCase {

    /**
     * Response template for one record, filled with a mission name and a signed score. The UTC
     * time 06:30 is expected on screen as 14:30, eight hours later, in every test that uses it.
     */
    private static final String ROWS = "{\"status\":200,\"data\":[{\"MissionName\":\"%s\",\"Score\":%d,\"CreateTime\":\"2020-01-05T06:30:00.000Z\"}]}";

    @Test
    public void billShowsTotalsAndTheTabsRecords() throws Exception {
        // Expected on screen in the order 16, 1, 4: total, available and used.
        server.put("mission/redeemscore", "{\"status\":200,\"data\":{\"TotalScore\":16,\"AvaliableScore\":1,\"UsedScore\":4}}");
        server.put("mission/redeemhistory", String.format(ROWS, "签到", 5));
        logIn();
        IntegralActivity center = open(IntegralActivity.class);
        click(center.getWindow().getDecorView(), R.id.tv_detail);
        IntegralBillActivity bill = follow(center);
        // The bill's first tab requests type 1.
        assertEquals("1", server.last("mission/redeemhistory").params.get("type"));
        String text = visibleText(bill.getWindow().getDecorView());
        // A positive score gets a plus sign, so 5 renders as "+5".
        assertTrue(text, text.contains("16\n1\n4\n") && text.contains("签到\n2020-01-05 14:30\n+5"));

        // The stub is replaced before the tab is picked, so seeing the new row proves the list was
        // reloaded rather than kept.
        server.put("mission/redeemhistory", String.format(ROWS, "兑换礼品", -100));
        // a tab chosen while a pull refresh is still running loads its own records
        ((SwipeRefreshLayout) bill.findViewById(R.id.swipeRefreshLayout)).setRefreshing(true);
        ((TabLayout) bill.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        // The second tab requests type 2, and the list then holds only the new row. A negative
        // score keeps its own sign, so -100 renders as "-100".
        assertEquals("2", server.last("mission/redeemhistory").params.get("type"));
        assertEquals("兑换礼品\n2020-01-05 14:30\n-100\n", visibleText(bill.findViewById(R.id.rlv_detail)));
    }

    @Test
    public void detailListsMissionScores() {
        // A zero score still gets the plus sign and renders as "+0".
        server.put("mission/detail", String.format(ROWS, "分享APP", 0));
        logIn();
        IntegralDetailActivity detail = open(IntegralDetailActivity.class);
        // The request carries the guid of the logged-in session.
        assertEquals("g-1001", server.last("mission/detail").params.get("guid"));
        assertEquals("分享APP\n2020-01-05 14:30\n+0\n", visibleText(detail.findViewById(R.id.rlv_detail)));
    }

    @Test
    public void awardRecordsShowTheCardOfACompletedExchange() throws Exception {
        // The first record is complete, and its Remark is a JSON card escaped twice: once for the
        // response and once for Java. The second is still processing and has no remark. The status
        // value is matched exactly as written.
        server.put("mission/gift/history", "{\"status\":200,\"data\":["
                + "{\"GiftName\":\"10元京东E卡\",\"CreateDate\":\"2020-01-05\",\"Status\":\"Compelete\","
                + "\"Remark\":\"{\\\"CardNumber\\\":\\\"JD01\\\",\\\"CardPassWord\\\":\\\"pw\\\",\\\"ExpiredTime\\\":\\\"2021-01-01\\\"}\"},"
                + "{\"GiftName\":\"20元京东E卡\",\"CreateDate\":\"2020-01-06\",\"Status\":\"Processing\"}]}");
        logIn();
        IntegralActivity center = open(IntegralActivity.class);
        click(center.getWindow().getDecorView(), R.id.tv_exchange_record);
        AwardRecordActivity records = follow(center);
        // The user id 1001 belongs to the same login as guid g-1001.
        assertEquals("1001", server.last("mission/gift/history").params.get("userID"));
        String text = visibleText(records.findViewById(R.id.rlv_award_record));
        // Rows are numbered from 1. A completed row offers to show the prize, while a processing
        // row shows a waiting message instead.
        assertTrue(text, text.contains("1\n查看奖品信息\n10元京东E卡\n2020-01-05") && text.contains("2\n等待客服录入兑换奖品信息"));

        // Tapping the completed row's status opens a dialog whose card number, password and expiry
        // come from the parsed remark.
        row(records, R.id.rlv_award_record, 0).findViewById(R.id.tv_status).performClick();
        View card = lastDialog(records);
        assertTrue(visibleText(card).startsWith("卡号：JD01\n卡密：pw\n截止有效期间：2021-01-01\n兑换方法："));

        // a completed exchange whose remark is not a card opens without one
        server.put("mission/gift/history", "{\"status\":200,\"data\":[{\"GiftName\":\"10元京东E卡\",\"Status\":\"Compelete\",\"Remark\":\"请联系客服领取\"}]}");
        // When the remark is plain text rather than a card, the dialog still opens and shows the
        // exchange instructions.
        AwardRecordActivity bare = open(AwardRecordActivity.class);
        row(bare, R.id.rlv_award_record, 0).findViewById(R.id.tv_status).performClick();
        assertTrue(visibleText(lastDialog(bare)).contains("兑换方法："));

        // An empty data array gives a no-data toast instead of an empty list.
        server.put("mission/gift/history", "{\"status\":200,\"data\":[]}");
        open(AwardRecordActivity.class);
        assertEquals("暂时没有数据", ShadowToast.getTextOfLatestToast());
        // A non-200 status shows the server's msg as the toast.
        server.put("mission/gift/history", "{\"status\":500,\"msg\":\"服务繁忙\"}");
        open(AwardRecordActivity.class);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }
}

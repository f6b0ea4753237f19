/*
 * Tests the mission list reached from the points center. The first test serves five missions of
 * types Daily, Noob and Advanced, then checks the order of the first tab. It checks that the share
 * mission credits nothing when the app it shares to is missing, that the second tab shows the
 * Advanced mission with its tallies, and that tapping that mission opens GroupActivity and closes
 * both screens. The second test checks that a Noob mission which switches the main tab posts an
 * IntBaseBean on EventBus and finishes the screen.
 */
package com.example.android_ksbao_stsq.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralAssignmentActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IntegralAssignmentActivityTest extends PointsCase {

    public static class TabSwitches {
        final List<Integer> tabs = new ArrayList<>();

        @Subscribe
        public void on(IntBaseBean bean) {
            tabs.add(bean.getId());
        }
    }

    @Test
    public void listsMissionsByTabAndRoutesThem() throws Exception {
        server.put("mission/mcenter", "{\"status\":200,\"data\":["
                + "{\"MissionName\":\"每日签到\",\"CurrScore\":5,\"TotalScore\":5,\"Type\":\"Daily\"},"
                + "{\"MissionName\":\"创建试卷\",\"CurrScore\":0,\"TotalScore\":10,\"Type\":\"Noob\"},"
                + "{\"MissionName\":\"分享APP\",\"CurrScore\":0,\"TotalScore\":5,\"Type\":\"Daily\"},"
                + "{\"MissionName\":\"完成注册\",\"CurrScore\":10,\"TotalScore\":10,\"Type\":\"Noob\"},"
                + "{\"MissionName\":\"加入100个群\",\"CurrScore\":20,\"TotalScore\":10,\"Type\":\"Advanced\"}]}");
        logIn();
        IntegralActivity center = open(IntegralActivity.class);
        click(center.getWindow().getDecorView(), R.id.tv_center);
        // follow presumably picks up the activity the tap on tv_center started.
        IntegralAssignmentActivity activity = follow(center);
        assertEquals("g-1001", server.last("mission/mcenter").params.get("guid"));
        View list = activity.findViewById(R.id.rlv_integral);
        String text = visibleText(list);
        // (?s) lets . span line breaks. The four names must appear in this order, which differs
        // from the order in the reply.
        assertTrue(text, text.matches("(?s)创建试卷.*分享APP.*完成注册.*每日签到.*"));

        // the share mission opens the share menu; WeChat is not installed, so nothing is credited
        row(activity, R.id.rlv_integral, 1).findViewById(R.id.ly_status).performClick();
        // No share request may follow, since the target app is reported as missing.
        click(lastDialog(activity), R.id.ly_wx);
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("mission/shareapp"));
        click(lastDialog(activity), R.id.iv_close);

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        // The count of 2 matches CurrScore 20 divided by TotalScore 10.
        assertEquals("加入100个群\n(已获得 20分,已完成 2次)\n+10\n", visibleText(list));
        row(activity, R.id.rlv_integral, 0).findViewById(R.id.ly_status).performClick();
        assertEquals(GroupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both the mission list and the center it came from finish as GroupActivity starts.
        assertTrue(activity.isFinishing() && center.isFinishing());
    }

    @Test
    public void noviceMissionSwitchesTheMainTab() throws Exception {
        server.put("mission/mcenter", "{\"status\":200,\"data\":[{\"MissionName\":\"创建考试\",\"CurrScore\":0,\"TotalScore\":10,\"Type\":\"Noob\"},"
                + "{\"MissionName\":\"完成注册\",\"CurrScore\":0,\"TotalScore\":10,\"Type\":\"Noob\"}]}");
        logIn();
        IntegralAssignmentActivity activity = open(IntegralAssignmentActivity.class);
        TabSwitches switches = new TabSwitches();
        // Registered only after the screen is open, so only the events from the taps below are
        // recorded.
        EventBus.getDefault().register(switches);
        // registering again while logged in keeps the screen open
        row(activity, R.id.rlv_integral, 1).findViewById(R.id.ly_status).performClick();
        // The register mission does nothing here, because the user is already logged in.
        assertTrue(!activity.isFinishing());
        row(activity, R.id.rlv_integral, 0).findViewById(R.id.ly_status).performClick();
        // Exactly one event was posted, with id 1.
        assertEquals("[1]", switches.tabs.toString());
        assertTrue(activity.isFinishing());
    }
}

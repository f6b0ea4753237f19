/*
 * Checks that MmkvUtil takes login state, user fields and VIP status from what it has stored,
 * using AppTestCase's logIn and a fresh singleton.
 */
package com.example.android_ksbao_stsq.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.bean.UserVipBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** MmkvUtil's login state and user store, as the login job leaves them and a new start reads them. */
public class MmkvUtilTest extends AppTestCase {

    @Test
    public void storedUserSurvivesANewInstanceAndDecidesLoginState() {
        assertFalse(MmkvUtil.getInstance().getUserLoginState());
        assertEquals("游客", MmkvUtil.getInstance().getUserName());
        logIn();
        // Clearing the static instance makes getInstance build a new one, so the checks below must
        // come from storage, not from fields kept in memory.
        ReflectionHelpers.setStaticField(MmkvUtil.class, "instance", null);
        assertTrue(MmkvUtil.getInstance().getUserLoginState());
        assertEquals(1001, MmkvUtil.getInstance().getUserId());
        assertEquals("13800000000", MmkvUtil.getInstance().getUserPhone());

        UserBean loggedOut = MmkvUtil.getInstance().getUserInfo();
        // A stored user whose login flag is false counts as logged out, so the state follows the
        // flag, not just whether a user is stored.
        loggedOut.setLogin(false);
        MmkvUtil.getInstance().saveUserInfo(loggedOut);
        assertFalse(MmkvUtil.getInstance().getUserLoginState());
    }

    @Test
    public void vipNeedsTheFlagAndAnExpiryAhead() {
        Gson gson = new Gson();
        // expireDate is in milliseconds: a minute after now counts as VIP, while 1000 ms after the
        // epoch has passed, so the same flag then gives no VIP and 未开通.
        MmkvUtil.getInstance().saveUserVip(gson.fromJson("{\"isVip\":1,\"expireDate\":" + (System.currentTimeMillis() + 60000) + "}", UserVipBean.class));
        assertTrue(MmkvUtil.getInstance().isVip());
        MmkvUtil.getInstance().saveUserVip(gson.fromJson("{\"isVip\":1,\"expireDate\":1000}", UserVipBean.class));
        assertFalse(MmkvUtil.getInstance().isVip());
        assertEquals("未开通", MmkvUtil.getInstance().getVipTime());
    }
}

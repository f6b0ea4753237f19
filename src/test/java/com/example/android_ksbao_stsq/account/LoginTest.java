package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.RegisterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.VerifyLoginActivity;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AccountCase {

    @Test
    public void passwordLoginSavesTheUserAndTheMainScreenReloadsIt() {
        open(MainActivity.class);
        server.put("user/login", ok("[{\"UserID\":7,\"UserName\":\"小明\",\"UserNumber\":\"13911112222\",\"guid\":\"g-7\"}]"));
        server.put("vip/isVip", ok("{\"isVip\":1,\"expireDate\":4102444800000}"));
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13911112222");
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);

        assertEquals("13911112222", param("user/login", "userNumber"));
        assertEquals(IUtil.md5("secret1"), param("user/login", "passWord"));
        assertEquals("g-7", param("vip/isVip", "guid"));
        assertEquals(7, MmkvUtil.getInstance().getUserId());
        assertTrue(MmkvUtil.getInstance().isVip());
        assertTrue(login.isFinishing());
        // the main screen heard "login": device, third-party info and questionnaire requests for the new user
        assertEquals("7", param("user/wxThridInfo", "userID"));
        assertEquals("g-7", param("user/isRegisterReply", "guid"));
        assertEquals("7", param("user/devicelog", "userID"));
    }

    @Test
    public void emptyFieldsAndRefusedLoginStayOnTheScreen() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "13911112222");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        assertTrue(server.calls().isEmpty());

        server.put("user/login", fail(400, "密码错误"));
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.btn_login);
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        assertEquals(0, MmkvUtil.getInstance().getUserId());
    }

    @Test
    public void weChatLoginNeedsWeChatAndReportsTheRefusedSignIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_wx);
        assertEquals("您未安装微信，需要安装新版微信才能使用", toast());

        installWeChat();
        click(login, R.id.login_wx);
        assertEquals("获取授权失败", toast());
        assertNull(server.last("user/wxclogin"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerGoesToOneTapLoginOnACarrierSimWhichFallsBackToSmsRegister() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46000");
        click(login, R.id.tv_register);
        VerifyLoginActivity verify = follow(login);
        // the SecVerify stand-in refuses: the screen hands over to SMS registration and closes
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(verify.isFinishing());
        assertNull(server.last("user/oneKeyLogin"));
    }
}

package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.RegisterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.WebActivity;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

public class RegisterTest extends AccountCase {

    /** Opens the register screen from the login screen, its captcha refreshed once to guid G1. */
    private RegisterActivity openRegister(LoginActivity login) throws Exception {
        server.put("user/getVerifyCode_new", ok("\"\""));
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login);
        holdImages(register);
        server.put("user/getVerifyCode_new", ok("\"G1\""));
        click(register, R.id.iv_img_code);
        return register;
    }

    @Test
    public void smsCodeThenRegisterLogsTheNewUserIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        RegisterActivity register = openRegister(login);
        server.put("user/isRegistered", "{\"status\":201,\"msg\":\"未注册\"}");
        server.put("user/checkVerifyCode_new", ok("\"\""));
        type(register, R.id.et_phone, "13911112222");
        type(register, R.id.et_img_code, "ab12");
        click(register, R.id.btn_msg_code);

        assertEquals("13911112222", param("user/isRegistered", "userNumber"));
        assertEquals("G1", param("user/checkVerifyCode_new", "guidCode"));
        assertEquals("ab12", param("user/checkVerifyCode_new", "verifyCode"));
        assertEquals("1", param("user/checkVerifyCode_new", "action"));
        assertEquals("验证码已发送", toast());
        Button send = register.findViewById(R.id.btn_msg_code);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().startsWith("验证码("));

        server.put("user/insert", ok("\"\""));
        server.put("user/login", ok("[{\"UserID\":9,\"UserName\":\"新用户\",\"UserNumber\":\"13911112222\",\"guid\":\"g-9\"}]"));
        server.put("vip/isVip", ok("{\"isVip\":0}"));
        type(register, R.id.et_msg_code, "123456");
        type(register, R.id.et_pwd, "secret1");
        ((CheckBox) register.findViewById(R.id.cbt_agreement)).setChecked(true);
        click(register, R.id.btn_register);

        assertEquals("123456", param("user/insert", "code"));
        assertEquals(IUtil.md5("secret1"), param("user/insert", "passWord"));
        assertEquals("official", param("user/insert", "registerSource"));
        assertEquals(IUtil.md5("secret1"), param("user/login", "passWord"));
        assertEquals("注册成功", toast());
        assertEquals(9, MmkvUtil.getInstance().getUserId());
        assertTrue(MMKV.mmkvWithID("13911112222").decodeBool("isShowQuestionnaireInvestigation", false));
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void checksRegisteredPhoneAndRefusedRegistrationShowTheirMessages() throws Exception {
        RegisterActivity register = openRegister(open(LoginActivity.class));
        click(register, R.id.btn_msg_code);
        assertEquals("请输入正确的手机号", toast());
        type(register, R.id.et_phone, "13911112222");
        click(register, R.id.btn_msg_code);
        assertEquals("请输入图片验证码", toast());
        type(register, R.id.et_img_code, "ab12");
        server.put("user/isRegistered", "{\"status\":200,\"message\":\"该手机号已注册\"}");
        click(register, R.id.btn_msg_code);
        assertEquals("该手机号已注册", toast());
        assertNull(server.last("user/checkVerifyCode_new"));

        type(register, R.id.et_msg_code, "123");
        click(register, R.id.btn_register);
        assertEquals("请输入短信验证码", toast());
        type(register, R.id.et_msg_code, "123456");
        type(register, R.id.et_pwd, "12345");
        click(register, R.id.btn_register);
        assertEquals("密码不少于6位数", toast());
        type(register, R.id.et_pwd, "secret1");
        click(register, R.id.btn_register);
        assertEquals("请先勾选同意刷题神器《隐私协议》和《服务协议》", toast());
        assertNull(server.last("user/insert"));

        clickSpan((TextView) register.findViewById(R.id.tv_agreement), "《刷题神器隐私政策》");
        Intent web = shadowOf(register).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("刷题神器隐私政策", web.getStringExtra("title"));

        server.put("user/insert", fail(400, "验证码错误"));
        ((CheckBox) register.findViewById(R.id.cbt_agreement)).setChecked(true);
        click(register, R.id.btn_register);
        assertEquals("验证码错误", toast());
        assertFalse(dialog().isShowing());
        assertNull(server.last("user/login"));
        assertFalse(register.isFinishing());
    }
}

/*
 * Covers the two other screens that send SMS codes: password reset from the login screen, and
 * phone binding after a WeChat sign-in. askSmsCode holds images, refreshes the captcha to a chosen
 * guid, fills phone and image code and asks for the code. The caller must set the isRegistered
 * reply first. Binding either logs an existing account in or, for a new phone, opens
 * SetPassWordActivity, which registers through wxcregister.
 */
package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.WeChatLoginBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;

import org.junit.Test;

/** Password reset, and binding a phone after a WeChat login (with setting a password). */
public class PhoneCodeTest extends AccountCase {

    /** Refreshes the captcha to the guid, fills phone and captcha and asks for the SMS code. */
    private void askSmsCode(Activity screen, String guid) {
        // Held before the captcha refresh so the image address built from the guid is not fetched.
        holdImages(screen);
        server.put("user/getVerifyCode_new", ok("\"" + guid + "\""));
        click(screen, R.id.iv_img_code);
        server.put("user/checkVerifyCode_new", ok("\"\""));
        type(screen, R.id.et_phone, "13911112222");
        type(screen, R.id.et_img_code, "ab12");
        click(screen, R.id.btn_msg_code);
    }

    @Test
    public void forgetPasswordSendsTheCodeThenTheNewPassword() throws Exception {
        // Answers the captcha fetch the reset screen makes on opening.
        server.put("user/getVerifyCode_new", ok("\"\""));
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetPasswordActivity forget = follow(login);
        // For a reset, status 200 means the phone exists and the code may be sent, the reverse of
        // the register screen.
        server.put("user/isRegistered", "{\"status\":200,\"msg\":\"已注册\"}");
        askSmsCode(forget, "F1");
        // action=0 marks a reset code, where registration sends 1.
        sent("user/checkVerifyCode_new", "guidCode=F1", "action=0");
        assertEquals("验证码已发送", toast());

        server.put("user/forget/passWord", ok("\"\""));
        type(forget, R.id.et_msg_code, "654321");
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_pwd_1, "newpass2");
        // Both password fields must match before anything is sent.
        click(forget, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", toast());
        type(forget, R.id.et_pwd_1, "newpass1");
        click(forget, R.id.btn_confirm);
        // The new password goes out as its MD5, together with the phone and the SMS code.
        sent("user/forget/passWord", "userNumber=13911112222", "code=654321", "passWord=" + IUtil.md5("newpass1"));
        assertEquals("新密码设置成功", toast());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void forgetPasswordStopsAtAnUnknownPhoneAndRestoresTheButtonWhenSendingFails() {
        server.put("user/getVerifyCode_new", ok("\"\""));
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        // Status 201 stops the reset with the server's message and sends no code.
        server.put("user/isRegistered", "{\"status\":201,\"message\":\"该手机号未注册\"}");
        askSmsCode(forget, "F1");
        assertEquals("该手机号未注册", toast());
        assertNull(server.last("user/checkVerifyCode_new"));

        server.put("user/isRegistered", "{\"status\":200,\"msg\":\"已注册\"}");
        server.put("user/checkVerifyCode_new", fail(400, "发送过于频繁"));
        // Phone and captcha are still filled, so this tap goes straight to the check and the send.
        click(forget, R.id.btn_msg_code);
        assertEquals("发送过于频繁", toast());
        Button send = forget.findViewById(R.id.btn_msg_code);
        // A failed send re-enables the button and restores its label instead of leaving the
        // countdown.
        assertTrue(send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());
    }

    /** The bind screen as the WeChat login opens it, with the SMS code asked and typed. */
    private BindPhoneActivity openBind() {
        // Gson builds the WeChat profile passed as the wx extra; its unionid and nickname reach
        // the bind and register requests.
        WeChatLoginBean wx = new Gson().fromJson("{\"unionid\":\"u-1\",\"nickname\":\"微信用户\",\"headimgurl\":\"\"}", WeChatLoginBean.class);
        server.put("user/getVerifyCode_new", ok("\"\""));
        BindPhoneActivity bind = open(BindPhoneActivity.class, new Intent().putExtra("wx", wx));
        askSmsCode(bind, "B1");
        sent("user/checkVerifyCode_new", "guidCode=B1");
        type(bind, R.id.et_msg_code, "111222");
        click(bind, R.id.btn_confirm);
        // The code is typed but the agreement is not yet ticked, so confirm fails on that alone.
        assertEquals("请先勾选同意刷题神器《隐私协议》和《服务协议》", toast());
        check(bind, R.id.cbt_agreement);
        return bind;
    }

    @Test
    public void bindingARegisteredPhoneLogsTheWeChatUserIn() {
        LoginActivity login = open(LoginActivity.class);
        BindPhoneActivity bind = openBind();
        // substring(1) drops the user object's opening brace, so isRegistered joins the same JSON
        // object.
        server.put("user/wxcbind", ok("{\"isRegistered\":1," + user(5, "13911112222", "g-5").substring(1)));
        click(bind, R.id.btn_confirm);
        sent("user/wxcbind", "unionID=u-1", "code=111222");
        assertEquals("绑定成功", toast());
        // A registered phone logs in as user 5 and closes both the bind and the login screens.
        assertEquals(5, MmkvUtil.getInstance().getUserId());
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void bindingANewPhoneAsksForAPasswordAndRegisters() throws Exception {
        BindPhoneActivity bind = openBind();
        // isRegistered 0 sends the user on to set a password.
        server.put("user/wxcbind", ok("{\"isRegistered\":0}"));
        click(bind, R.id.btn_confirm);
        SetPassWordActivity set = follow(bind);
        type(set, R.id.et_pwd, "secret1");
        type(set, R.id.et_pwd1, "secret2");
        click(set, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", toast());

        server.put("user/wxcregister", ok(user(6, "13911112222", "g-6")));
        type(set, R.id.et_pwd1, "secret1");
        click(set, R.id.btn_confirm);
        // userName is the WeChat nickname and source is official; the password is hashed as
        // elsewhere.
        sent("user/wxcregister", "userNumber=13911112222", "userName=微信用户", "passWord=" + IUtil.md5("secret1"), "source=official");
        assertEquals("设置成功", toast());
        assertEquals(6, MmkvUtil.getInstance().getUserId());
        assertTrue(set.isFinishing());
        assertTrue(bind.isFinishing());
    }
}

/*
 * Covers the login screen's ways in and SMS registration. Password login stores the user and VIP
 * state in MmkvUtil. The WeChat button first checks that WeChat is installed. The register link
 * picks one-tap login or SMS registration by whether a SIM operator is set. Registration fetches a
 * captcha guid, checks the phone, sends the code, then inserts the user and logs in. The tests
 * check the order of field validation through toasts and the exact parameters the server saw, with
 * each password sent as IUtil.md5 of the typed text.
 */
package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Button;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Password, WeChat and one-tap login, and SMS registration. */
public class LoginTest extends AccountCase {

    @Test
    public void passwordLoginSavesTheUserAndTheMainScreenReloadsIt() {
        logIn();
        // replyFlag false tells the main screen this account needs no questionnaire, so it starts
        // no screen.
        server.put("user/isRegisterReply", ok("{\"replyFlag\":false}"));
        MainActivity main = open(MainActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
        // the questionnaire flag is kept per account: this one needs no questionnaire any more
        assertFalse(MMKV.mmkvWithID("13800000000").decodeBool("isShowQuestionnaireInvestigation", true));

        server.put("user/login", ok("[" + user(7, "13911112222", "g-7") + "]"));
        // The VIP state is answered apart from login; isVip 1 becomes MmkvUtil's VIP flag.
        server.put("vip/isVip", ok("{\"isVip\":1,\"expireDate\":4102444800000}"));
        LoginActivity login = open(LoginActivity.class);
        logInAs(login, "13911112222");
        // logInAs types secret1, which leaves the screen only as its MD5.
        sent("user/login", "userNumber=13911112222", "passWord=" + IUtil.md5("secret1"));
        // The VIP check uses the guid from the login reply, g-7.
        sent("vip/isVip", "guid=g-7");
        assertEquals(7, MmkvUtil.getInstance().getUserId());
        assertTrue(MmkvUtil.getInstance().isVip());
        // A successful login closes the login screen after storing user 7.
        assertTrue(login.isFinishing());
        // the main screen heard "login": device, third-party info and the other account's questionnaire
        sent("user/devicelog", "userID=7");
        sent("user/wxThridInfo", "guid=g-7");
        sent("user/isRegisterReply", "guid=g-7");
    }

    @Test
    public void emptyFieldsAndRefusedLoginStayOnTheScreen() {
        LoginActivity login = open(LoginActivity.class);
        // The phone is validated before the password; neither failure sends anything, as the empty
        // call list proves.
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "13911112222");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        assertTrue(server.calls().isEmpty());

        server.put("user/login", fail(400, "密码错误"));
        logInAs(login, "13911112222");
        // A refused login toasts the server's msg as it stands and stores no user, leaving the ID
        // at 0.
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        assertEquals(0, MmkvUtil.getInstance().getUserId());
    }

    @Test
    public void weChatLoginNeedsWeChatAndReportsTheRefusedSignIn() {
        LoginActivity login = open(LoginActivity.class);
        // Without WeChat installed the button only toasts; once installWeChat makes it present,
        // the authorisation fails and no wxclogin request follows.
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
        // With no SIM operator set, register goes straight to SMS registration.
        assertEquals(RegisterActivity.class.getName(), next(login));

        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Setting a SIM operator routes register through the one-tap VerifyLoginActivity instead.
        shadowOf(tm).setSimOperator("46000");
        click(login, R.id.tv_register);
        VerifyLoginActivity verify = follow(login);
        // the SecVerify stand-in refuses: the screen hands over to SMS registration and closes
        assertEquals(RegisterActivity.class.getName(), next(verify));
        assertTrue(verify.isFinishing());
        assertNull(server.last("user/oneKeyLogin"));
    }


    /** Opens the register screen from the login screen, its captcha refreshed once to guid G1. */
    private RegisterActivity openRegister(LoginActivity login) throws Exception {
        // The empty guid answers the captcha fetch the register screen makes on opening.
        server.put("user/getVerifyCode_new", ok("\"\""));
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login);
        // Image loads are held before the refresh, which builds a captcha image address from the
        // guid.
        holdImages(register);
        server.put("user/getVerifyCode_new", ok("\"G1\""));
        click(register, R.id.iv_img_code);
        return register;
    }

    @Test
    public void smsCodeThenRegisterLogsTheNewUserIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        RegisterActivity register = openRegister(login);
        // On the register screen status 201 means the phone is not yet registered, so sending the
        // code goes ahead.
        server.put("user/isRegistered", "{\"status\":201,\"msg\":\"未注册\"}");
        server.put("user/checkVerifyCode_new", ok("\"\""));
        type(register, R.id.et_phone, "13911112222");
        type(register, R.id.et_img_code, "ab12");
        click(register, R.id.btn_msg_code);
        sent("user/isRegistered", "userNumber=13911112222");
        // action=1 marks a registration code, sent with the guid G1 from the refresh and the typed
        // captcha.
        sent("user/checkVerifyCode_new", "guidCode=G1", "verifyCode=ab12", "action=1");
        assertEquals("验证码已发送", toast());
        Button send = register.findViewById(R.id.btn_msg_code);
        // While the countdown runs, the button is disabled and its label starts with 验证码(.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().startsWith("验证码("));

        server.put("user/insert", ok("\"\""));
        server.put("user/login", ok("[" + user(9, "13911112222", "g-9") + "]"));
        server.put("vip/isVip", ok("{\"isVip\":0}"));
        type(register, R.id.et_msg_code, "123456");
        type(register, R.id.et_pwd, "secret1");
        check(register, R.id.cbt_agreement);
        click(register, R.id.btn_register);
        // The insert carries the SMS code, the hashed password and registerSource=official, and a
        // login with the same hash follows it.
        sent("user/insert", "code=123456", "passWord=" + IUtil.md5("secret1"), "registerSource=official");
        sent("user/login", "passWord=" + IUtil.md5("secret1"));
        assertEquals("注册成功", toast());
        assertEquals(9, MmkvUtil.getInstance().getUserId());
        // Read with a default of false, so the check proves the new account's questionnaire flag
        // was stored as true.
        assertTrue(MMKV.mmkvWithID("13911112222").decodeBool("isShowQuestionnaireInvestigation", false));
        assertTrue(register.isFinishing());
        // Registering closes the login screen underneath as well as the register screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void checksRegisteredPhoneAndRefusedRegistrationShowTheirMessages() throws Exception {
        RegisterActivity register = openRegister(open(LoginActivity.class));
        click(register, R.id.btn_msg_code);
        assertEquals("请输入正确的手机号", toast());
        type(register, R.id.et_phone, "13911112222");
        // The image code is checked only after the phone passes.
        click(register, R.id.btn_msg_code);
        assertEquals("请输入图片验证码", toast());
        type(register, R.id.et_img_code, "ab12");
        // Here status 200 means the phone is taken: the message field is toasted and no code is
        // sent.
        server.put("user/isRegistered", "{\"status\":200,\"message\":\"该手机号已注册\"}");
        click(register, R.id.btn_msg_code);
        assertEquals("该手机号已注册", toast());
        assertNull(server.last("user/checkVerifyCode_new"));

        // A three-digit SMS code counts as missing, a five-character password as too short, and an
        // unticked agreement stops the rest, all before any insert.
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
        // The privacy-policy span inside the agreement text opens a WebActivity.
        clickSpan(register, R.id.tv_agreement, "《刷题神器隐私政策》");
        assertEquals(WebActivity.class.getName(), next(register));

        server.put("user/insert", fail(400, "验证码错误"));
        check(register, R.id.cbt_agreement);
        click(register, R.id.btn_register);
        assertEquals("验证码错误", toast());
        // A refused insert dismisses the loading dialog and skips the login.
        assertFalse(dialog().isShowing()); // the loading dialog
        assertNull(server.last("user/login"));
        assertFalse(register.isFinishing());
    }
}

/*
 * Login screen offering phone-and-password login, registration, password recovery and WeChat
 * login. Phone login checks the inputs, gives the presenter the phone and an MD5 hash of the
 * password, then starts request 1. WeChat login goes through ShareSDK: the platform listener packs
 * each outcome into a Message that UIHandler delivers to handleMessage, which passes the unionid
 * to the presenter. The presenter answers through callbackResult and onError; mode 2 closes the
 * screen, and mode 4 either closes it or opens BindPhoneActivity with the stored WeChat profile.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.WeChatLoginBean;
import com.example.android_ksbao_stsq.mvp.presenter.LoginPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.OperatorUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<LoginPresenter> implements Handler.Callback {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Profile from the last successful WeChat authorization; kept so callbackResult can hand it to
     * BindPhoneActivity.
     */
    private WeChatLoginBean weChatLoginBean;

    /**
     * 授权回调消息
     */
    private static final int MSG_ACTION_WX_CALLBACK = 1;

    @Override
    public void initView() {
        hideToolRight(true);

        setToolbarTitle(getResources().getString(R.string.login));

        // Prefills only the phone field, and only when the stored user has a number.
        if (MmkvUtil.getInstance().getUserInfo().getUserNumber() != null){
            etPhone.setText(MmkvUtil.getInstance().getUserPhone());
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.tv_register, R.id.tv_forget, R.id.btn_login,R.id.login_wx})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_register:
                onRegister();
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this,ForgetPasswordActivity.class));
                break;
            case R.id.btn_login:
                onUserLogin();
                break;
            case R.id.login_wx:
                onWxLogin();
                break;
        }
    }

    private void onRegister(){
        int cellularOperatorType = OperatorUtil.getCellularOperatorType();
        // Operator types -2, -1 and 0 go to RegisterActivity; any other value goes to
        // VerifyLoginActivity.
        if (cellularOperatorType == -2 || cellularOperatorType == -1 || cellularOperatorType == 0){
            startActivity(new Intent(this, RegisterActivity.class));
        }else {
            startActivity(new Intent(this, VerifyLoginActivity.class));
        }
    }

    private void onWxLogin() {
        // Checks for the WeChat package before asking ShareSDK for authorization.
        if (!IUtil.isAppInstall(this, "com.tencent.mm")){
            ToastUtil.toastBottom("您未安装微信，需要安装新版微信才能使用");
            return;
        }

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // 获取用户信息完成
                if (action == Platform.ACTION_USER_INFOR) {
                    // Only the user-info action is forwarded; arg1 1 marks success, and obj
                    // carries unionid, nickname and headimgurl as JSON so handleMessage can parse
                    // it into WeChatLoginBean.
                    Message msg = new Message();
                    msg.what = MSG_ACTION_WX_CALLBACK;
                    msg.arg1 = 1;
                    msg.arg2 = action;
                    HashMap<String, String> info = new HashMap<>();
                    info.put("unionid", (String) res.get("unionid"));
                    info.put("nickname", (String) res.get("nickname"));
                    info.put("headimgurl", (String) res.get("headimgurl"));
                    msg.obj = new Gson().toJson(info);
                    UIHandler.sendMessage(msg, LoginActivity.this);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // Error and cancel both remove the platform account first, then report with arg1 2
                // or 3 and the platform as obj.
                plat.removeAccount(true);
                // 操作失败的处理代码
                Message msg = new Message();
                msg.what = MSG_ACTION_WX_CALLBACK;
                msg.arg1 = 2;
                msg.arg2 = action;
                msg.obj = platform;
                UIHandler.sendMessage(msg, LoginActivity.this);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                plat.removeAccount(true);
                // 操作取消的处理代码
                Message msg = new Message();
                msg.what = MSG_ACTION_WX_CALLBACK;
                msg.arg1 = 3;
                msg.arg2 = action;
                msg.obj = platform;
                UIHandler.sendMessage(msg, LoginActivity.this);
            }
        });
        // The outcome of this request arrives through the listener set above.
        plat.showUser(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Dispatches on arg1, not what; code 3 (cancel) falls through without telling the user,
        // and login only starts when the parsed bean has a unionid.
        switch (msg.arg1) {
            case 1:
                // 成功
                String res = (String) msg.obj;
                weChatLoginBean = new Gson().fromJson(res, WeChatLoginBean.class);
                if (weChatLoginBean != null && weChatLoginBean.getUnionid() != null){
                    mPresenter.onWxLogin(weChatLoginBean.getUnionid());
                }
                break;
            case 2:
                // 失败
                ToastUtil.toastBottom("获取授权失败");
                break;
        }
        return false;
    }

    /**
     * 用户登录
     */
    private void onUserLogin(){
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The phone must be non-empty and pass RegularUtils.isNumber before the password is even
        // checked.
        if (IUtil.isEmpty(phone) || !RegularUtils.isNumber(phone)) {
            ToastUtil.toastCenter("请输入正确的手机号");
            return;
        }

        if (IUtil.isEmpty(pwd)){
            ToastUtil.toastCenter("请输入密码");
            return;
        }
        // setUserInfo has to run before requestNetwork(1, null), which gets no credentials of its
        // own; the password reaches the presenter only as its MD5 hash.
        mPresenter.setUserInfo(phone,IUtil.md5(pwd));
        mPresenter.requestNetwork(1,null);
    }

    @Override
    public void callbackResult(int mode, Object result) {
        super.callbackResult(mode, result);
        switch (mode){
            case 2:
                finish();
                break;
            case 4: //微信登录之后首先查看是否需要绑定手机号，需要的话直接进入绑定手机号页面
                // The result is cast to boolean, so mode 4 must deliver a Boolean; false opens
                // BindPhoneActivity with the bean saved in handleMessage.
                if ((boolean)result){
                    finish();
                }else {
                    Intent intent = new Intent(this, BindPhoneActivity.class);
                    intent.putExtra("wx",weChatLoginBean);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onError(int mode, Throwable throwable) {
        super.onError(mode, throwable);
        // A failure in mode 2 closes the screen just as success does.
        if (mode == 2){
            finish();
        }
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_login;
    }
}

/*
 * Shows the app's about screen: the version label, fixed contact texts, and tap handlers that copy
 * those texts, open the agreement pages in WebActivity, start an upgrade check or cancel the
 * account. The generated binding class fills the annotated views and sends every listed click to
 * onViewClick. Cancelling starts in onWrittenOff, which needs a logged-in user and opens a
 * password dialog. The dialog hands the hashed password to the UserPresenter. The reply comes back
 * through callbackResult with request type 2, which finishes the logout.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.mvp.presenter.UserPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

public class AboutActivity extends BaseActivity<UserPresenter> {
    @BindView(R.id.tv_app_ver)
    TextView tvVer;
    @BindView(R.id.tv_app_phone)
    TextView tvPhone;
    @BindView(R.id.tv_app_wx)
    TextView tvWx;
    @BindView(R.id.tv_app_qq)
    TextView tvQq;

    /**
     * Set only after a logged-in user opens the cancel dialog, and replaced on each open, so
     * callbackResult must check it for null before dismissing.
     */
    private BaseDialogFragment writtenOffDialog;	// 注销账号提示框

    @Override
    public int createLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        // Hides the toolbar's right action and titles the page; the version text comes from
        // IUtil.getAppVersion for the running package.
        hideToolRight(true);
        setToolbarTitle(getResources().getString(R.string.about));
        String app_ver = IUtil.getAppVersion(this);
        tvVer.setText(app_ver);
        /**-------客服电话，QQ,微信-------**/
        // 客服电话
        tvPhone.setText("400-123-4567");
        // 店主QQ号
        tvQq.setText("10001");
        // 客服web微信号
        tvWx.setText("demo_service");
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    /**
     * Every id listed in the annotation has a case below; a new clickable id must be added to both
     * the annotation and the switch, or its tap does nothing.
     */
    @OnClick({R.id.tv_written_off, R.id.ry_check, R.id.ry_phone, R.id.ry_privacy_agreement, R.id.ry_qq, R.id.ry_services_agreement, R.id.ry_wx})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_written_off:
                // 注销账号
                onWrittenOff();
                break;
            case R.id.ry_check:
                // Asks the Beta upgrade library for a newer build on the user's demand.
                Beta.checkUpgrade(true, false);
                break;
            case R.id.ry_phone:
                //复制客服电话到剪贴板
                IUtil.setCopy(this, "400-123-4567");
                break;
            case R.id.ry_wx:
                //复制web微信号到剪贴板
                IUtil.setCopy(this, "demo_service");
                break;
            case R.id.ry_qq:
                //复制qq号到剪贴板
                IUtil.setCopy(this, "10001");
                break;
            case R.id.ry_services_agreement:
                //服务协议
                Intent servicesAgreementIntent = new Intent(this, WebActivity.class);
                servicesAgreementIntent.putExtra("url", "http://www.app.example/html/userAgrm.html");
                servicesAgreementIntent.putExtra("title", getResources().getString(R.string.services_agreement));
                startActivity(servicesAgreementIntent);
                break;
            case R.id.ry_privacy_agreement:
                //隐私协议
                Intent privacyAgreementIntent = new Intent(this, WebActivity.class);
                privacyAgreementIntent.putExtra("url", "http://www.app.example/html/userPrivacyAgrm.html");
                privacyAgreementIntent.putExtra("title", getResources().getString(R.string.privacy_agreement));
                startActivity(privacyAgreementIntent);
                break;
        }
    }

    private void onWrittenOff() {
        // 是否登录
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            IUtil.showLogin(this);
            return;
        }

        // 编辑框
        writtenOffDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, final BaseDialogFragment dialog) {
                        final EditText view = (EditText) holder.getView(R.id.et_content);
                        holder.setOnClickListener(R.id.iv_close, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setButtonText(R.id.btn_next, "注销");
                        holder.setText(R.id.tv_title, "注销账号");
                        holder.setOnClickListener(R.id.btn_next, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Spaces are trimmed, so input of only spaces counts as empty and
                                // leaves the dialog open with a hint. Any other input is sent only
                                // as its IUtil.md5 hash, and the reply arrives in callbackResult.
                                String pwd = view.getText().toString().trim();
                                if (pwd.length() == 0) {
                                    ToastUtil.toastBottom("请输入密码");
                                    return;
                                } else {
                                    mPresenter.writtenOff(IUtil.md5(pwd));
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.iv_close, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show(getSupportFragmentManager());


    }

    @Override
    public void callbackResult(int requsettype, Object o) {
        super.callbackResult(requsettype, o);
        if (2 == requsettype) {
            EventBus.getDefault().post(new MessageEvent("logout"));
            if (writtenOffDialog != null) {
                writtenOffDialog.dismiss();
            }
            ToastUtil.toastBottom("注销成功");
        }
    }
}

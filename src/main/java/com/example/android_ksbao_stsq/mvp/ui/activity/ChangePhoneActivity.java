/*
 * Lets a user change their bound phone number. The update button opens a password dialog, and a
 * non-empty entry is passed to the presenter for verification. A type 4 callback opens
 * ChangePhoneSetActivity with the current number and closes the dialog. When that screen returns
 * data, its phone extra replaces the number shown here.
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
import com.example.android_ksbao_stsq.mvp.presenter.ChangePhoneSetPresenter;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

public class ChangePhoneActivity extends BaseActivity<ChangePhoneSetPresenter> {

    /**
     * Request code for ChangePhoneSetActivity, matched again in onActivityResult.
     */
    private static final int PHONE = 1;
    @BindView(R.id.tv_user_phone)
    TextView tvPhone;
    /**
     * Holds the latest dialog so the type 4 callback can dismiss it; each click replaces it with a
     * new dialog.
     */
    private BaseDialogFragment pwdDialog;

    @Override
    public int createLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        setToolbarTitle("改绑手机");
        //隐藏右侧按钮
        hideToolRight(true);
        String userPhone = MmkvUtil.getInstance().getUserPhone();
        tvPhone.setText(userPhone);
    }

    @OnClick({R.id.btn_update})
    public void onViewClick(View view) {
        //输入密码
        pwdDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        EditText etContent = holder.getView(R.id.et_content);
                        holder.setOnClickListener(R.id.btn_next,v->{
                            //下一步
                            String pwd = etContent.getText().toString().trim();
                            // An empty or all-space entry trims to length 0 and is stopped here,
                            // so the presenter never sees it.
                            if(pwd.length()==0){
                                ToastUtil.toastBottom("请先输入密码");
                                return;
                            }
                            //进入下一步 密码验证
                            mPresenter.userPasswordVerify(pwd);
                        });
                        //关闭
                        holder.setOnClickListener(R.id.iv_close,v->{
                            dialog.dismiss();
                        });
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public void callbackResult(int type, Object result) {
        super.callbackResult(type, result);
        // The dialog is dismissed only after the next screen is started, and only if one was
        // created.
        if(type==4){
            //密码验证通过
            Intent intent = new Intent(this,ChangePhoneSetActivity.class);
            intent.putExtra("phone", MmkvUtil.getInstance().getUserPhone());
            startActivityForResult(intent,PHONE);
            if(pwdDialog!=null){
                pwdDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return carrying data under PHONE updates the label
        // with its phone extra.
        if(PHONE == requestCode&&data!=null){
            //进入绑定手机页面，点击返回回来及改绑的手机号码
            String phone = data.getStringExtra("phone");
            tvPhone.setText(phone);
        }
    }

    @Override
    public ChangePhoneSetPresenter createPresenter() {
        return new ChangePhoneSetPresenter(this);
    }
}

/*
 * Merchant account screen. It shows the total and the in-process amounts, and links to publishing,
 * managing and identity verification. initView shows a placeholder and sends request 5 through the
 * PaperMallPresenter. A "login" event sends the same request again. callbackResult stores the
 * returned UserAccountBean and formats both amounts. Tapping the account row opens
 * UserAccountActivity with those amounts, and onActivityResult shows whatever amounts that screen
 * returns.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.UserAccountBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperMallPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.StringUtil;

public class AccountCenterActivity extends BaseActivity<PaperMallPresenter> {
    /**
     * Request code for UserAccountActivity; onActivityResult acts only on this code.
     */
    private static final int FLOW_CODE = 0x01;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_cashing)
    TextView tvCashing;

    /**
     * Null until request 5 returns, and onUserAccount ignores taps until then.
     */
    private UserAccountBean userAccountBean;
    @Override
    public int createLayoutId() {
        return R.layout.activity_account_center;
    }

    @Override
    public void initView() {
        setToolbarTitle(getResources().getString(R.string.Merchant_Management_Center));
        hideToolRight(true);
        // Both labels start as the "— —元" placeholder with the "元" part styled by
        // StringUtil.setTextSizeColor, using 13 dp turned into pixels and black.
        SpannableString amountStr = StringUtil.setTextSizeColor(IUtil.dip2px(this, 13), ContextCompat.getColor(this, R.color.colorBlack), "— —元", "元");
        tvAccount.setText(amountStr);
        tvCashing.setText(amountStr);
        mPresenter.requestNetwork(5, null);
    }


    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("login")) {
            mPresenter.requestNetwork(5, null);
        }
    }

    @Override
    public PaperMallPresenter createPresenter() {
        return new PaperMallPresenter(this);
    }

    @OnClick({R.id.ly_user_account, R.id.tv_publish, R.id.tv_admin, R.id.tv_authentication})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ly_user_account:
                //用户账户
                onUserAccount();
                break;
            case R.id.tv_publish:
                // 发布讲义
                Intent intent = new Intent(this, PaperPublishActivity.class);
                // "from" 0 here and 1 for the management list tell the target screens which entry
                // was used.
                intent.putExtra("from", 0);
                startActivity(intent);
                break;
            case R.id.tv_admin:
                // 讲义管理
                Intent adminIntent = new Intent(this, PaperPublishListActivity.class);
                adminIntent.putExtra("from", 1);
                startActivity(adminIntent);
                break;
            case R.id.tv_authentication:
                Intent authenticationIntent = new Intent(this, AliAuthenticationActivity.class);
                startActivity(authenticationIntent);
                break;
        }
    }

    private void onUserAccount() {
        // A tap before the account data arrives does nothing.
        if (userAccountBean == null) {
            return;
        }
        Intent intent = new Intent(this, UserAccountActivity.class);
        intent.putExtra("totalFee", userAccountBean.getTotalFee());
        intent.putExtra("processingFee", userAccountBean.getProcessingFee());
        startActivityForResult(intent, FLOW_CODE);
    }

    @Override
    public void callbackResult(int requsettype, Object o) {
        super.callbackResult(requsettype, o);
        switch (requsettype) {
            case 5:
                userAccountBean = (UserAccountBean) o;
                String totalFee = userAccountBean.getTotalFee().concat("元");
                String processingFee = userAccountBean.getProcessingFee().concat("元");

                SpannableString amountStr = StringUtil.setTextSizeColor(IUtil.dip2px(this, 13), ContextCompat.getColor(this, R.color.colorBlack), totalFee, "元");
                SpannableString cashingStr = StringUtil.setTextSizeColor(IUtil.dip2px(this, 13), ContextCompat.getColor(this, R.color.colorBlack), processingFee, "元");
                tvAccount.setText(amountStr);
                tvCashing.setText(cashingStr);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FLOW_CODE:
                if (data != null) {
                    String totalFee = data.getStringExtra("totalFee");
                    String processingFee = data.getStringExtra("processingFee");
                    SpannableString amountStr = StringUtil.setTextSizeColor(IUtil.dip2px(this, 13), ContextCompat.getColor(this, R.color.colorBlack), totalFee, "元");
                    SpannableString cashingStr = StringUtil.setTextSizeColor(IUtil.dip2px(this, 13), ContextCompat.getColor(this, R.color.colorBlack), processingFee, "元");
                    tvAccount.setText(amountStr);
                    tvCashing.setText(cashingStr);
                }
                break;
        }
    }
}

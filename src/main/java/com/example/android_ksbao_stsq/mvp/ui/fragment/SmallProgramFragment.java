/*
 * Offers three actions: copying the customer service id, opening the application page, and opening
 * the authorization page for the logged-in user. Each goes through onViewClick, and both web pages
 * open through openUrl with an implicit view intent.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.constant.ApiConstants;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

/**
 * 未绑定小程序时显示：申请微信小程序、授权给本平台、联系客服
 */
public class SmallProgramFragment extends BaseFragment {
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;

    /**
     * 客服微信号（与关于我们页相同）
     */
    private static final String CUSTOMER_SERVICE_WX = "demo_service";

    @Override
    public int createLayoutId() {
        return R.layout.fragment_small_program;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        // The id shown is the same constant the tap copies, so the two cannot differ.
        tvCustomerService.setText("联系客服：".concat(CUSTOMER_SERVICE_WX));
    }

    @OnClick({R.id.tv_customer_service, R.id.btn_oauth, R.id.btn_apply})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_service://复制客服微信号
                // Copies only the id, without the label prefix shown in the text.
                IUtil.setCopy(mContext, CUSTOMER_SERVICE_WX);
                break;
            case R.id.btn_apply://在微信公众平台注册小程序
                openUrl(ApiConstants.SMALL_PROGRAM_APPLY);
                break;
            case R.id.btn_oauth://授权小程序给本平台，链接后直接拼接用户ID
                // Logged-out users get the login prompt and no page opens, since the URL needs a
                // user id.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                // The id is appended as plain text; for user id 42 the URL is the constant
                // followed by '42'.
                openUrl(ApiConstants.SMALL_PROGRAM_OPEN_OAUTH.concat(String.valueOf(MmkvUtil.getInstance().getUserId())));
                break;
        }
    }

    /**
     * Opens the page in whatever app handles web links, as the info page does.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}

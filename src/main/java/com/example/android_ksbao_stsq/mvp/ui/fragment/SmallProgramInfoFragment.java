/*
 * Shows the state of the user's small program in a fragment that has no presenter and a hidden
 * toolbar, using third-party user info read from local storage. initView calls showSmallProgram
 * once. That method picks one of three displays: released, unreleased with a name, or unreleased
 * without a name. For each it toggles the review and setup-tip containers and loads the logo and
 * QR code images. A single settings button opens a fixed web address in an external browser.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.ThirdUserInfo;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.StringUtil;

public class SmallProgramInfoFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ly_in_review)
    LinearLayout lyInReview;
    @BindView(R.id.tv_in_review)
    TextView tvInReview;
    @BindView(R.id.ly_set_tip)
    LinearLayout lySetTip;
    @BindView(R.id.tv_set_tip)
    TextView tvSetTip;

    /**
     * Shared by every Glide load here: the placeholder shows while loading, the fallback shows
     * when the model passed is null, and the error image shows when loading fails.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_third_min)
            .fallback(R.mipmap.icon_small_program_default)
            .error(R.mipmap.icon_img_code);

    @Override
    public int createLayoutId() {
        return R.layout.fragment_small_program_info;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        showSmallProgram();
    }

    private void showSmallProgram() {
        ThirdUserInfo user = MmkvUtil.getInstance().getThirdUserInfo();
        // Only a null nickname gets the placeholder title and the lighter colour. An empty string
        // is shown as it is, in the darker colour.
        tvTitle.setText(user.getNickname() == null ? "未设置小程序名称" : user.getNickname());
        tvTitle.setTextColor(ContextCompat.getColor(mContext, user.getNickname() == null ? R.color.colorLightBlack : R.color.colorDarkBlack));

        // Released: the review container stays visible but its text is hidden. Both images go
        // through Glide, so a null URL shows icon_small_program_default.
        if (user.getIsRelease() == 1) {   //已发布上线
            lyInReview.setVisibility(View.VISIBLE);
            tvInReview.setVisibility(View.GONE);
            lySetTip.setVisibility(View.GONE);

            Glide.with(this)
                    .load(user.getHeadimg())
                    .apply(options)
                    .into(ivLogo);

            Glide.with(this)
                    .load(user.getQrcode_url())
                    .apply(options)
                    .into(ivQrCode);
        } else {  //未上线
            // Example: nickname "abc" gives isSet true and shows the review block. A null or ""
            // nickname gives false and shows the setup tip instead.
            boolean isSet = user.getNickname() != null && user.getNickname().length() > 0;
            lyInReview.setVisibility(isSet ? View.VISIBLE : View.GONE);
            lySetTip.setVisibility(isSet ? View.GONE : View.VISIBLE);

            if (isSet) {
                // setTextSize receives 15dp converted to pixels, the resource text and a
                // waiting-time note. How it styles them is decided inside StringUtil.
                SpannableString sp = StringUtil.setTextSize(
                        IUtil.dip2px(mContext, 15),
                        getResources().getString(R.string.small_program_in_review), "一般需要1-2工作日，请耐心等待");
                tvInReview.setText(sp);
                tvInReview.setVisibility(View.VISIBLE);
                //显示图片
                if (user.getHeadimg() == null) {
                    ivLogo.setImageResource(R.mipmap.icon_third_min);
                } else {
                    Glide.with(this)
                            .load(user.getHeadimg())
                            .apply(options)
                            .into(ivLogo);
                }
                if (user.getQrcode_url() == null) {
                    ivQrCode.setImageResource(R.mipmap.icon_third_min);
                } else {
                    Glide.with(this)
                            .load(user.getQrcode_url())
                            .apply(options)
                            .into(ivQrCode);
                }
            } else {
                SpannableString sp = StringUtil.setTextSize(
                        IUtil.dip2px(mContext, 15),
                        getResources().getString(R.string.small_program_setting), "设置完整后才能审核通过");
                tvSetTip.setText(sp);
                // Unlike the branch above, null URLs are passed to Glide, which then shows the
                // fallback image.
                Glide.with(this)
                        .load(user.getHeadimg())
                        .apply(options)
                        .into(ivLogo);

                Glide.with(this)
                        .load(user.getQrcode_url())
                        .apply(options)
                        .into(ivQrCode);
            }

        }
    }


    /**
     * Bound to btn_setting by the binding class. The clicked view is ignored because there is only
     * one target.
     */
    @OnClick({R.id.btn_setting})
    public void onViewClick(View view) {
        Intent intent1 = new Intent(Intent.ACTION_VIEW);
        intent1.setData(Uri.parse("https://mp.weixin.qq.com"));
        startActivity(intent1);
    }
}

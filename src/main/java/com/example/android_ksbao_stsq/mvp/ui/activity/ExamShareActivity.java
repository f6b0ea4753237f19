/*
 * Shows the share screen for the exam held in ExamDataUtil. On open it requests the share code
 * (1003) with a loading indicator and draws the presenter's bitmap for it into ivShare. The copy
 * and image-share buttons depend on that reply and do nothing before it arrives. The mini-program
 * button opens a bottom sheet whose two choices request 1001 or 1002, and the reply is handed to
 * ShareUtils. Loading is hidden on success or error for all three request codes.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExamShareCodeBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamHomepagePresenter;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import timber.log.Timber;

/**
 * 发起考试
 * 当前考试取自ExamDataUtil；考试编号和二维码在callbackResult 1003 返回，
 * 小程序分享码在 1001（官方）、1002（自定义）返回。
 */
public class ExamShareActivity extends BaseActivity<ExamHomepagePresenter> {

    ImageView ivShare;//分享图
    Button btnCopyCode;
    Button btnShareImg;
    Button btnShareMin;

    /**
     * Stays null until reply 1003 brings a non-null bean; until then the copy and image buttons
     * return early.
     */
    private ExamShareCodeBean shareCodeBean;

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_share;
    }

    @Override
    public ExamHomepagePresenter createPresenter() {
        return new ExamHomepagePresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("发起考试");
        ivShare = findViewById(R.id.iv_share);
        btnCopyCode = findViewById(R.id.btn_copy_code);
        btnShareImg = findViewById(R.id.btn_share_img);
        btnShareMin = findViewById(R.id.btn_share_min);

        btnCopyCode.setOnClickListener(v -> {
            if (shareCodeBean == null) return;
            IUtil.setCopy(this, shareCodeBean.getShareCode());
        });
        btnShareImg.setOnClickListener(v -> onShareImg());
        btnShareMin.setOnClickListener(v -> onShareExam());

        // Hidden again in callbackResult 1003 or in onError.
        showLoading("加载中");
        mPresenter.requestNetwork(1003, null);
    }

    /**
     * 分享考试图片，生成失败时分享二维码链接
     */
    private void onShareImg() {
        if (shareCodeBean == null) return;
        // A path starting with "http" is shared as a remote image, and anything else is shared as
        // a local file path.
        String path = mPresenter.getSharePath(this, shareCodeBean);
        if (path.startsWith("http")) {
            ShareUtils.onShareImgMenu(this, path);
        } else {
            ShareUtils.onShareLocalImgPath(this, path);
        }
    }

    /**
     * 分享小程序（与考试详情页相同）
     */
    private void onShareExam() {
        new BaseDialogFragment().setLayoutId(R.layout.layout_share_menu_1)
                .setGravity(Gravity.BOTTOM)
                .setSize(-1, -2)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    // The custom-share section appears only for a third-party-bound account, and
                    // its QR code uses icon_third_min as placeholder, fallback and error image.
                    holder.getView(R.id.ly_own_share).setVisibility(MmkvUtil.getInstance().isThirdBind() ? View.VISIBLE : View.GONE);
                    if (MmkvUtil.getInstance().isThirdBind()) {
                        ImageView ivQrCode = (ImageView) holder.getView(R.id.iv_user_min);
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.icon_third_min)
                                .fallback(R.mipmap.icon_third_min)
                                .error(R.mipmap.icon_third_min);
                        Glide.with(ivQrCode)
                                .load(MmkvUtil.getInstance().getThirdQrcode())
                                .apply(options)
                                .into(ivQrCode);
                    }

                    holder.setOnClickListener(R.id.btn_share_outside, view -> {// 官方
                        dialog.dismiss();
                        showLoading("加载中");
                        // The dialog is dismissed first, and the code arrives in callbackResult
                        // 1001.
                        mPresenter.requestNetwork(1001, null);
                    });
                    holder.setOnClickListener(R.id.btn_share_own, view -> { // 自定义
                        dialog.dismiss();
                        showLoading("加载中");
                        // The custom code arrives in callbackResult 1002 and is shared as an
                        // image.
                        mPresenter.requestNetwork(1002, null);
                    });
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void callbackResult(int what, Object obj) {
        super.callbackResult(what, obj);
        switch (what) {
            case 1003: // 考试编号
                hideLoading();
                // When the bean is null a toast is shown, shareCodeBean stays null, and the
                // buttons that depend on it keep doing nothing.
                shareCodeBean = (ExamShareCodeBean) obj;
                if (shareCodeBean == null) {
                    ToastUtil.toastBottom("获取考试编号失败");
                    return;
                }
                ivShare.setImageBitmap(mPresenter.getShareBitmap(this, shareCodeBean));
                break;
            case 1002: { // 自定义小程序
                hideLoading();
                String codeUrl = String.valueOf(obj);
                Timber.tag("-->定制小程序二维码").i(codeUrl);
                ShareUtils.onShareImgMenu(this, codeUrl);
                break;
            }
            case 1001: { // 官方小程序
                hideLoading();
                String codeUrl = (String) obj;
                Timber.tag("-->官方小程序二维码").i(codeUrl);
                // The mini-program page path carries the exam ID and the sharing user's ID as
                // query parameters, and the exam title is passed twice to onShareMenu along with
                // the code URL.
                String shareUrl = "pages/ShareExamVC/shareexamvc?from=1&examID=" + ExamDataUtil.getInstance().getExamId()
                        + "&shareUserID=" + MmkvUtil.getInstance().getUserId();
                String shareTitle = ExamDataUtil.getInstance().getExamTitle();
                ShareUtils.onShareMenu(this, shareTitle, shareTitle, codeUrl, shareUrl, ShareUtils.getExamShareImg());
                break;
            }
        }
    }

    @Override
    public void onError(int what, Throwable throwable) {
        super.onError(what, throwable);
        // Only these requests showed loading, so other error codes leave it alone.
        if (what == 1001 || what == 1002 || what == 1003) {
            hideLoading();
        }
    }
}

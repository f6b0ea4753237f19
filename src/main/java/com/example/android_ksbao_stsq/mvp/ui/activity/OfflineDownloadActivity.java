/*
 * Lists papers available for offline download, and downloads one after the user grants storage
 * write access. initView sets up the list and asks for it with tag 1. A tap goes through
 * onCallPermission and then onDownloadPaper, which either downloads at once or opens a password
 * dialog whose check is sent to the presenter. Replies arrive in callbackResult by tag: 1 and 2
 * replace the list (2 also hides the loading indicator), and 3 carries the password check result.
 * The dialog is kept in editDialog so the tag-3 reply can close it.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.Manifest;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.presenter.OfflineDownloadPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.OfflineDownloadAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.PermissionUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownloadActivity extends BaseActivity<OfflineDownloadPresenter> {

    @BindView(R.id.rlv_download)
    RecyclerView rlvDownLoad;

    /**
     * 数据
     */
    private List<PaperInfoBean> list;

    private OfflineDownloadAdapter offlineDownloadAdapter;

    @Override
    public OfflineDownloadPresenter createPresenter() {
        return new OfflineDownloadPresenter(this);
    }


    @Override
    public int createLayoutId() {
        return R.layout.activity_offline_download;
    }

    @Override
    public void initView() {
        setToolbarTitle("下载试卷");
        //去掉Toolbar右侧布局
        hideToolRight(true);
        // Starts empty and is replaced by each list reply.
        list = new ArrayList<>();
        offlineDownloadAdapter = new OfflineDownloadAdapter(this);
        rlvDownLoad.setLayoutManager(new LinearLayoutManager(this));
        rlvDownLoad.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 5)));
        rlvDownLoad.setAdapter(offlineDownloadAdapter);
        initListener();
        // Tag 1 loads the paper list. Replies with this tag only refresh the adapter.
        mPresenter.requestNetwork(1, null);
    }

    private void initListener() {
        offlineDownloadAdapter.setOnItemClickListener((position, bean) -> {

            //下载试卷需要读写权限
            onCallPermission(bean);
        });
    }

    private void onCallPermission(PaperInfoBean bean) {
        // Asks for write access to external storage first. On consent the download starts, and on
        // refusal nothing happens. Coming back from system settings asks again through this same
        // method.
        PermissionUtil.requestSinglePermission(true,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "读写手机存储权限",
                getResources().getString(R.string.permission_file), new PermissionUtil.PermissionCallBack() {

                    @Override
                    public void onAgree() {
                        onDownloadPaper(bean);
                    }

                    @Override
                    public void onDisagree() {

                    }

                    @Override
                    public void onSettingsBack() {
                        onCallPermission(bean);
                    }
                });
    }

    /**
     * 下载试卷
     */
    private void onDownloadPaper(PaperInfoBean bean) {
        // Papers with IsCheckMine 1 download directly. Any other value asks for the paper's
        // password first.
        if (bean.getIsCheckMine() == 1) {
            mPresenter.downLoadPaper(bean);
        } else {
            //输入试卷密码
            editDialog = new BaseDialogFragment()
                    .setLayoutId(R.layout.dialog_edit)
                    .setOutCancel(true)
                    .setConvertListener(new BaseDialogFragment.ConvertListener() {
                        @Override
                        public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                            holder.getView(R.id.tv_content).setVisibility(View.GONE);
                            holder.setText(R.id.tv_title, "输入密码");
                            holder.setButtonText(R.id.btn_next, "确定");
                            EditText editText = (EditText) holder.getView(R.id.et_content);
                            // Plain text input, so the password is shown as typed.
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            editText.setHint("请输入试卷密码");
                            holder.setOnClickListener(R.id.btn_next, v -> {
                                String password = editText.getText().toString().trim();
                                // Trimmed empty input shows a prompt and sends no request.
                                if (password.length() == 0) {
                                    ToastUtil.toastBottom("请输入试卷密码");
                                    return;
                                }
                                //校验密码
                                mPresenter.checkPaperPwd(bean, password);
                            });

                            // The close icon only dismisses the dialog and sends no request.
                            holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                        }
                    })
                    .show(getSupportFragmentManager());
        }

    }

    /**
     * Set each time a password dialog opens. The tag-3 reply dismisses the latest one.
     */
    private BaseDialogFragment editDialog;

    @Override
    public void callbackResult(int type, Object result) {
        super.callbackResult(type, result);
        switch (type) {
            case 2:
                // No break here: tag 2 hides the loading indicator and then falls through to the
                // list refresh of tag 1.
                hideLoading();
            case 1:
                list = (List<PaperInfoBean>) result;
                offlineDownloadAdapter.refreshList(list);
                break;
            case 3:
                //校验密码
                boolean flag = (boolean) result;
                // A true result closes the dialog. False keeps it open with a toast so the user
                // can retry.
                if (flag) {
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                } else {
                    ToastUtil.toastBottom("密码错误");
                }
                break;
        }
    }

    @Override
    public void onError(int type, Throwable throwable) {
        super.onError(type, throwable);
        // Only tag-2 failures are handled here: the loading indicator is hidden and an
        // ApiException's message is shown. Other errors go to the base class only.
        if (type == 2) {
            hideLoading();
            if (throwable instanceof ApiException) {
                ToastUtil.toastCenter(throwable.getMessage());
            }
        }
    }
}

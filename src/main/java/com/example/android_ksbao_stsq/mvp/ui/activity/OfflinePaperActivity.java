/*
 * Lists the user's downloaded offline papers and lets them open, update or delete a paper, or go
 * on to download more. The presenter delivers the list through callbackResult, which replaces the
 * shared list field and refreshes the adapter. Each row's menu is toggled locally, while update
 * and delete first pass through a confirm dialog before the presenter is called. The list is
 * requested again from init and whenever an "offline_paper" message event arrives.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.OfflinePaperBean;
import com.example.android_ksbao_stsq.mvp.presenter.OfflinePaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.OfflinePaperAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OfflinePaperActivity extends BaseActivity<OfflinePaperPresenter> {

    /**
     * Bound by the matching _ViewBinding class, so it must not be private.
     */
    @BindView(R.id.rlv_offline)
    RecyclerView rlvOffline;

    private OfflinePaperAdapter offlinePaperAdapter;
    /**
     * Mirrors the adapter's current data; replaced wholesale on every result of types 1 to 3, and
     * read by the row-menu toggle and the download limit check.
     */
    private List<OfflinePaperBean> list;

    @Override
    public int createLayoutId() {
        return R.layout.activity_offline_paper;
    }

    @Override
    public OfflinePaperPresenter createPresenter() {
        return new OfflinePaperPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("离线试卷");
        setToolRightImg(R.mipmap.icon_add);

        init();
    }

    private void init() {
        list = new ArrayList<>();

        offlinePaperAdapter = new OfflinePaperAdapter(this);
        rlvOffline.setLayoutManager(new LinearLayoutManager(this));
        rlvOffline.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 5)));
        rlvOffline.setAdapter(offlinePaperAdapter);

        // Request type 1 loads the paper list; the result arrives in callbackResult.
        mPresenter.requestNetwork(1, null);

        offlinePaperAdapter.setOnItemClickListener(new OfflinePaperAdapter.OnItemClickListener() {
            @Override
            public void onShowMenu(int position, OfflinePaperBean paper) {
                // Reads from the list field rather than the passed paper, so the position must
                // match the last list given to the adapter.
                int isShowMenu = list.get(position).getIsShowMenu();
                // Flips 0 to 1 and any other value to 0, then redraws the whole list.
                list.get(position).setIsShowMenu(isShowMenu == 0 ? 1 : 0);
                offlinePaperAdapter.refreshList(list);
            }

            @Override
            public void onDoExam(int position, OfflinePaperBean paper) {
                mPresenter.doExam(paper, OfflinePaperActivity.this);
            }

            @Override
            public void onUpdatePaper(int position, OfflinePaperBean paper) {
                // Dialog code 2 selects update; any other code, here 3, selects delete.
                onShowDialog(2, paper.getPaperID());
            }

            @Override
            public void onDelPaper(int position, OfflinePaperBean paper) {
                onShowDialog(3, paper.getPaperID());
            }
        });
    }

    /**
     * The requestCode picks both the dialog wording and, on confirm, which presenter call runs;
     * the dialog is dismissed after either button.
     */
    private void onShowDialog(int requestCode, int paperId) {
        String text;
        String yesStr;
        if (requestCode == 2) {
            text = "更新试题将会清空该试卷的做题记录";
            yesStr = "更新";
        } else {
            text = "删除试卷将会清空该试卷的所有数据，需要重新下载";
            yesStr = "删除";
        }

        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, final BaseDialogFragment dialogFragment) {
                        holder.setText(R.id.tv_content, text);
                        holder.setButtonText(R.id.btn_confirm, yesStr);

                        holder.setOnClickListener(R.id.btn_confirm, view -> {
                            if (requestCode == 2) {
                                mPresenter.updatePaper(paperId);
                            } else {
                                mPresenter.delPaper(paperId);
                            }

                            dialogFragment.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_cancel, v -> dialogFragment.dismiss());
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityToolbarRight() {
        // Non-VIP users get the VIP dialog and never reach the limit check.
        if (!MmkvUtil.getInstance().isVip()) {
            IUtil.showVipDialog(this);
            return;
        }
        // Blocks only once more than five papers exist: with 5 papers the download screen still
        // opens, with 6 a centered toast shows.
        if (list.size() > 5) {
            ToastUtil.toastCenter(getResources().getString(R.string.offline_max));
            return;
        }

        startActivity(new Intent(this, OfflineDownloadActivity.class));
    }

    @Override
    public void callbackResult(int requestType, Object data) {
        super.callbackResult(requestType, data);

        // Load, update and delete all return the full new list, so the same cast and refresh serve
        // all three.
        if (requestType == 1 || requestType == 2 || requestType == 3) {
            List<OfflinePaperBean> list = (List<OfflinePaperBean>) data;
            this.list = list;
            offlinePaperAdapter.refreshList(list);
        }
    }

    @Override
    public void onError(int requestType, Throwable e) {
        super.onError(requestType, e);

        // Only update failures carrying an ApiException show their message; other failures get
        // just the base handling.
        if (requestType == 2) {
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                ToastUtil.toastCenter(apiException.getMessage());
            }
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // Reloads with request type 1 so the list reflects changes made on other screens.
        if (event.getMessage().equals("offline_paper")) {
            mPresenter.requestNetwork(1, null);
        }
    }
}

/*
 * Shows the course's chapter list in a pull-to-refresh RecyclerView, loaded through request 2 at
 * start, on a swipe and on a "login" or "accountant_list" event. Both row callbacks first check
 * the login state saved in MmkvUtil; when logged out they only show the login prompt. A locked
 * chapter asks the presenter for its tip, and the type 3 reply opens a one-button dialog. A video
 * row opens AccountantVideoActivity with the chapter bean. The refresh spinner stops on both the
 * reply and the error for request 2.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.AccountantEventTipBean;
import com.example.android_ksbao_stsq.bean.AccountantListBean;
import com.example.android_ksbao_stsq.mvp.presenter.AccountantPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.AccountantVideoActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.AccountantListAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;

/**
 * 课程目录：可展开的章节列表，点击课节播放视频，点击锁定的章节显示解锁提示
 */
public class AccountantListFragment extends BaseFragment<AccountantPresenter> {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    private AccountantListAdapter listAdapter;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_accountant_list;
    }

    @Override
    public AccountantPresenter createPresenter() {
        return new AccountantPresenter(this);
    }

    @Override
    public void initView() {
        hideToolbar(true);
        // A swipe runs the same request 2 that initView and the message events use.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        listAdapter = new AccountantListAdapter(mContext);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new AccountantListAdapter.OnItemClickListener() {
            @Override
            public void onClickLock(int position, AccountantListBean.CptListBean bean) {
                // A logged-out user gets the login prompt and no request is sent.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                // The server answers with the tip for this locked chapter (code 3).
                mPresenter.unLockTip(bean.getCptID());
            }

            @Override
            public void onClickVideo(int position, AccountantListBean.CptListBean bean) {
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                // A non-zero "from" tells the video page that the whole chapter bean is passed.
                Intent intent = new Intent(mActivity, AccountantVideoActivity.class);
                intent.putExtra("from", 1);
                // Passing the bean as an extra needs CptListBean to be Serializable or Parcelable.
                intent.putExtra("cptBean", bean);
                startActivity(intent);
            }
        });
        // 课程目录列表
        mPresenter.requestNetwork(2, null);
    }

    /**
     * Bound to the swipe gesture. It resends the catalogue request without clearing the current
     * rows.
     */
    public void onRefresh() {
        mPresenter.requestNetwork(2, null);
    }

    @Override
    public void callbackResult(int type, Object data) {
        switch (type) {
            case 2: // 课程目录
                swipeRefreshLayout.setRefreshing(false);
                AccountantListBean bean = (AccountantListBean) data;
                // The spinner is stopped first, so a null reply or a null chapter list still ends
                // the refresh but leaves the old rows in place.
                if (bean != null && bean.getCptList() != null) {
                    listAdapter.refreshList(bean.getCptList());
                }
                break;
            case 3: // 锁定章节提示
                AccountantEventTipBean.UnLockBean unLockBean = (AccountantEventTipBean.UnLockBean) data;
                // A reply without a description shows no dialog.
                if (unLockBean != null && unLockBean.getDesc() != null) {
                    showUnLockTip(unLockBean.getDesc());
                }
                break;
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
        // Only request 2 starts the spinner, so only its error stops it. An error for type 3 gets
        // only the base handling.
        if (type == 2) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showUnLockTip(String desc) {
        // The dialog shows desc in tv_content, and its confirm button dismisses it.
        new BaseDialogFragment().setLayoutId(R.layout.dialog_one_bottom)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_content, desc);
                    holder.setOnClickListener(R.id.btn_confirm, view -> dialog.dismiss());
                }).show(((AppCompatActivity) mActivity).getSupportFragmentManager());
    }

    @Override
    public void onFragmentMessageEvent(MessageEvent event) {
        // Lock states and watch times change after login and after watching a video.
        if ("login".equals(event.getMessage()) || "accountant_list".equals(event.getMessage())) {
            // Any other message is ignored by this fragment.
            mPresenter.requestNetwork(2, null);
        }
    }
}

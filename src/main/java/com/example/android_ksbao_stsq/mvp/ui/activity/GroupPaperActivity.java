/*
 * Shows the group's practice papers in a pull-to-refresh list and lets the user open one, asking
 * for a password when the paper needs it. Every load goes through GroupPaperPresenter with request
 * code 1 and comes back in callbackResult, which fills the adapter and stops the spinner; onError
 * also stops the spinner for that code. Tapping a paper stores it on the presenter and checks its
 * password status. A true result (code 2) starts the test at once, and a false one opens a
 * password dialog whose check returns as code 3. A "group_paper" message, which
 * GroupPaperPushActivity posts after an add, triggers a reload.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.GroupPaperBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.GroupPaperAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.GroupDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.List;

/**
 * 群练习列表界面
 */
public class GroupPaperActivity extends BaseActivity<GroupPaperPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_group_paper)
    RecyclerView rlvGroupPaper;
    private GroupPaperAdapter groupPaperAdapter;
    private BaseDialogFragment editDialog;

    @Override
    public GroupPaperPresenter createPresenter() {
        return new GroupPaperPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_group_paper;
    }

    @Override
    public void initView() {
        setToolbarTitle("群练习");
        init();
        // The add icon is shown only when getGroupOwn() returns exactly 1, and
        // onActivityToolbarRight opens GroupPaperPushActivity from it; any other value hides the
        // right toolbar item.
        if (GroupDataUtil.getInstance().getGroupOwn() == 1) {
            setToolRightImg(R.mipmap.icon_add);
        } else {
            hideToolRight(true);
        }
    }

    private void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Mode 0 is the same value GroupPaperPushActivity passes, while GroupPaperAdminActivity
        // passes 1 to the same adapter.
        groupPaperAdapter = new GroupPaperAdapter(this, 0);
        rlvGroupPaper.setLayoutManager(new LinearLayoutManager(this));
        rlvGroupPaper.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 8)));
        rlvGroupPaper.setAdapter(groupPaperAdapter);
        // The first load starts here, so the list fills without a pull; its result arrives in
        // callbackResult as code 1.
        mPresenter.requestNetwork(1, null);

        groupPaperAdapter.setOnGroupPaperClickListener(new GroupPaperAdapter.OnGroupPaperClickListener() {
            @Override
            public void onLookPaperData(GroupPaperBean paper) {

            }

            @Override
            public void onPaper(GroupPaperBean paper) {
                // The paper is stored before the status check because the password dialog later
                // reads its id back through getPaperBean(), after this callback has returned.
                mPresenter.setPaperBean(paper);
                mPresenter.getPwdStatus(paper.getPaperID());
            }

            @Override
            public void onRemovePaper(GroupPaperBean paper) {

            }
        });
    }

    @Override
    protected void onActivityToolbarRight() {
        startActivity(new Intent(this, GroupPaperPushActivity.class));
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        switch (requestCode) {
            case 1:
                groupPaperAdapter.refreshList((List<GroupPaperBean>) result);
                // Stopping the spinner covers both the first load and pull-to-refresh; without it
                // the indicator keeps spinning after the list arrives.
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 2:
                // true: the paper can be opened without entering a password
                boolean canStart = (boolean) result;
                if (canStart) {
                    mPresenter.startTestWeb(this);
                } else {
                    // Each call builds a new dialog and replaces editDialog, so case 3 dismisses
                    // the most recent one.
                    onCheckPwd();
                }
                break;
            case 3:
                boolean checkPwd = (boolean) result;
                if (checkPwd) {
                    // editDialog is still null if no password dialog was ever built; a correct
                    // password closes the dialog before the test starts.
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    mPresenter.startTestWeb(this);
                } else {
                    // On a wrong password the dialog stays open, so the user can retry without
                    // tapping the paper again.
                    ToastUtil.toastBottom("密码错误！");
                }
                break;
        }
    }

    /**
     * 检查试卷密码
     */
    private void onCheckPwd() {
        // The generic edit layout is reused: its content text is hidden, and the title, button
        // label and hint are rewritten for password entry, while tapping outside cancels it.
        editDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, final BaseDialogFragment dialogFragment) {
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, "输入密码");
                        holder.setButtonText(R.id.btn_next, "确定");
                        final EditText view = (EditText) holder.getView(R.id.et_content);
                        view.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        view.setHint("请输入试卷密码");
                        holder.setOnClickListener(R.id.btn_next, view1 -> {
                            String pwd = view.getText().toString().trim();
                            // The input is trimmed first, so a password of only spaces counts as
                            // empty: "  " becomes "", shows the prompt toast and sends no request.
                            if (pwd.length() == 0) {
                                ToastUtil.toastBottom("请输入试卷密码");
                            } else {
                                // The id comes from the bean stored in onPaper, so the check
                                // always targets the paper tapped last.
                                mPresenter.inputCheckPwd(mPresenter.getPaperBean().getPaperID(), pwd);
                            }
                        });

                        // Closing with this view only dismisses the dialog; nothing is sent and
                        // the test does not start.
                        holder.setOnClickListener(R.id.iv_close, view1 -> dialogFragment.dismiss());
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        switch (requestCode) {
            case 1:
                // A failed list load stops the spinner so the user can pull again; failures of
                // codes 2 and 3 get only the base handling.
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // This string must match the exact text GroupPaperPushActivity posts, or a newly added
        // paper will not show here until a manual refresh.
        if (event.getMessage().equals("group_paper")) {
            mPresenter.requestNetwork(1, null);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.requestNetwork(1, null);
    }
}

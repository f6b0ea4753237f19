/*
 * Lists the authors the user follows and opens an author's page on tap. The list is requested from
 * the presenter under request code 1 at start, on pull-to-refresh, and on a follow_author message
 * event. callbackResult fills the adapter and stops the spinner, and onError only stops the
 * spinner.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.FollowAuthorBean;
import com.example.android_ksbao_stsq.mvp.presenter.FollowAuthorPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.FollowAuthorAdapter;
import com.example.android_ksbao_stsq.util.MessageEvent;

import java.util.List;

public class FollowAuthorActivity extends BaseActivity<FollowAuthorPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_author)
    RecyclerView rlvAuthor;
    private FollowAuthorAdapter followAuthorAdapter;

    @Override
    public void initView() {
        setToolbarTitle("我关注的作者");
        hideToolRight(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        followAuthorAdapter = new FollowAuthorAdapter(this);
        rlvAuthor.setLayoutManager(new LinearLayoutManager(this));
        rlvAuthor.setAdapter(followAuthorAdapter);

        initListener();

        // Initial load; request code 1 is the only code this screen handles.
        mPresenter.requestNetwork(1, null);
    }

    private void initListener() {
        followAuthorAdapter.setOnItemClickListener((pos, bean) -> {
            // Null items are ignored; the author's user ID travels to AuthorActivity as the
            // authorId extra.
            if (bean != null) {
                Intent intent = new Intent(FollowAuthorActivity.this, AuthorActivity.class);
                intent.putExtra("authorId", bean.getUserID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        if (requestCode == 1) {
            List<FollowAuthorBean> authorList = (List<FollowAuthorBean>) data;
            followAuthorAdapter.refreshList(authorList);
            // Runs for both pull refreshes and the initial load, ending the spinner once data is
            // shown.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        if (requestCode == 1) {
            // Without this, the spinner would keep turning after a failed request.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.requestNetwork(1, null);
    }

    @Override
    public void onActivityMessageEvent(MessageEvent message) {
        // The adapter check skips reloads for events that arrive before initView has created it.
        if (message.getMessage().equals("follow_author") && followAuthorAdapter != null) {
            mPresenter.requestNetwork(1, null);
        }
    }

    @Override
    public FollowAuthorPresenter createPresenter() {
        return new FollowAuthorPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_follow_author;
    }
}

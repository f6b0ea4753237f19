/*
 * Shows the comments on one paper, with pull-to-refresh and a toolbar button that opens
 * PaperCommentEditActivity for the same paperId. The list arrives from the presenter under code 2.
 * When the editor posts refresh_paper_comment, the list is cleared and reloaded, and paper_info is
 * posted on to other subscribers.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.PaperCommentPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperCommentAdapter;
import com.example.android_ksbao_stsq.util.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaperCommentActivity extends BaseActivity<PaperCommentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    private PaperCommentAdapter commentAdapter;
    private int paperId;

    @Override
    public void initView() {
        setToolbarTitle("试卷评价");
        setToolRightText("写评价");
        paperId = getIntent().getIntExtra("paperId", 0);
        swipeRefreshLayout.setOnRefreshListener(this);
        commentAdapter = new PaperCommentAdapter(PaperCommentActivity.this);
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.setAdapter(commentAdapter);
        // Initial load; the adapter is already attached, so the result under code 2 can fill it.
        mPresenter.getPaperCommentList(paperId);
    }

    @Override
    protected void onActivityToolbarRight() {
        Intent intent = new Intent(this, PaperCommentEditActivity.class);
        intent.putExtra("paperId", paperId);
        startActivity(intent);
    }

    @Override
    public void callbackResult(int code, Object data) {
        // Only code 2 carries the comment list; other callback codes are ignored here.
        if (code == 2) {
            List list = (List) data;
            commentAdapter.refreshList(list);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int code, Throwable throwable) {
        // Only a failed list request stops the spinner; errors under other codes leave it as it
        // is.
        if (code == 2) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("refresh_paper_comment")) {
            // Clearing first drops the old entries before the reloaded list arrives.
            commentAdapter.refreshList(new ArrayList<>());
            mPresenter.getPaperCommentList(paperId);
            EventBus.getDefault().post(new MessageEvent("paper_info"));
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getPaperCommentList(paperId);
    }

    @Override
    public PaperCommentPresenter createPresenter() {
        return new PaperCommentPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_comment;
    }

}

/*
 * Lists papers from one ranking board, chosen by the idx extra, and lets the user open or collect
 * them. initView sets the title, and init wires the refresh listener, the adapter and its click
 * callbacks before asking the presenter for the list. Results come back through callbackResult:
 * list codes refill the adapter, and code 6 flips the collect state of the paper the presenter
 * last acted on. Both opening and collecting require a logged-in user.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperSearchPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperSearchAdapter;
import com.example.android_ksbao_stsq.util.BuryUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * idx
 * 0最新排行榜
 * 1搜索排行榜
 */

public class PaperBoardListActivity extends BaseActivity<PaperSearchPresenter>
        implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_paper_board)
    RecyclerView rlvBoard;
    private PaperSearchAdapter paperSearchAdapter;
    private int fromIdx;

    @Override
    public void initView() {
        // Any idx other than 0 gets the search-ranking title, not only 1.
        fromIdx = getIntent().getIntExtra("idx", 0);
        String title = fromIdx == 0 ? "最新排行榜" : "搜索排行榜";
        setToolbarTitle(title);
        hideToolRight(true);
        init();
    }

    private void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        paperSearchAdapter = new PaperSearchAdapter(this);
        rlvBoard.setLayoutManager(new LinearLayoutManager(this));
        rlvBoard.setAdapter(paperSearchAdapter);
        // The adapter is attached before the request, so callbackResult always has
        // paperSearchAdapter to fill.
        mPresenter.getBoardList(fromIdx, 100);
        paperSearchAdapter.setOnPaperItemClickListener(new PaperSearchAdapter.OnPaperItemClickListener() {
            @Override
            public void onPaperClick(int pos, PaperSearchBean bean) {
                // A user who is not logged in is sent to the login flow, and nothing else happens.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(PaperBoardListActivity.this);
                    return;
                }
                Intent intent = new Intent(PaperBoardListActivity.this, PaperInfoActivity.class);
                intent.putExtra("paperId", bean.getPaperID());
                intent.putExtra("from", 2);
                startActivity(intent);
            }

            @Override
            public void onPaperCollect(int pos, PaperSearchBean bean) {
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(PaperBoardListActivity.this);
                    return;
                }
                // The tracking event is recorded only when the paper is not yet collected; the
                // presenter is called in both cases.
                if (bean.getIsCollect() == 0) {
                    BuryUtils.getInstance().clickPaperBury("collect_click_rank", bean.getPaperID());
                }
                mPresenter.collectPaper(bean.getPaperID(), bean.getUserID());
            }
        });
    }

    @Override
    public void callbackResult(int code, Object data) {
        super.callbackResult(code, data);
        switch (code) {
            case 1001:
            case 1:
                // Both codes carry the bean list. refreshList gets it with an empty string list,
                // and the spinner stops after both the first load and a pull-to-refresh.
                List<PaperSearchBean> list = (List<PaperSearchBean>) data;
                List<String> list1 = new ArrayList<>();
                paperSearchAdapter.refreshList(list1, list);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 6:
                // Flips the local state of the paper id the presenter holds, then reads it back: 0
                // means the paper is now uncollected. text_bank is then broadcast for subscribers
                // elsewhere.
                paperSearchAdapter.changeCollect(mPresenter.getPaperId());
                int isCollect = paperSearchAdapter.getPaperCollect(mPresenter.getPaperId());
                String text = isCollect == 0 ? "已取消收藏" : "收藏成功";
                ToastUtil.toastBottom(text);
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                break;
        }
    }

    @Override
    public void onError(int code, Throwable throwable) {
        super.onError(code, throwable);
        // Any failure stops the spinner, so the user can pull to retry.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Repeats the initial request with the same board index and the same 100 argument.
        mPresenter.getBoardList(fromIdx, 100);
    }

    @Override
    public PaperSearchPresenter createPresenter() {
        return new PaperSearchPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_board_list;
    }

}

/*
 * Shows a tabbed ranking of papers whose data comes from TopPaperBoardPresenter, which answers
 * through callbackResult with a numeric code that chooses how the result is applied. The selected
 * tab drives two values kept in step: tabPosition for list requests and typeId = tabPosition + 1
 * for share data, click reports and collecting. Pull-to-refresh and tab changes reset paging to
 * the first page, and scrolling to the bottom asks for the next page only on the third tab once 20
 * or more rows are shown. The toolbar's right button shares the current list as a WeChat
 * mini-program page, using share data matched by typeId. Item clicks and collecting require login.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.PaperMallBean;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.bean.TopPaperBoardBean;
import com.example.android_ksbao_stsq.bean.TopPaperShareBean;
import com.example.android_ksbao_stsq.mvp.presenter.TopPaperBoardPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.TopPaperBoardAdapter;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.StatusBarUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopPaperBoardActivity extends BaseActivity<TopPaperBoardPresenter> {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_paper_rank)
    RecyclerView rlvPaperRank;
    private TopPaperBoardAdapter paperBoardAdapter;
    /**
     * tabPosition is the 0-based tab index; page counts pages already appended, and requests
     * always send page + 1, so the first request asks for page 1.
     */
    private int tabPosition, page;
    private List<TopPaperBoardBean> list;//数据列表
    private int typeId = 1;//1 最新 2 免费 3收费
    /**
     * Filled by result code 7 and null until then; read only when sharing.
     */
    private List<TopPaperShareBean> shareBeanList;

    @Override
    public int createLayoutId() {
        return R.layout.activity_top_paper_board;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorGray_F78A));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        setToolbarColor(ContextCompat.getColor(this, R.color.colorGray_F78A));
        hideToolTitle(true);
        setToolRightImg(R.mipmap.icon_share_last);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        rlvPaperRank.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        paperBoardAdapter = new TopPaperBoardAdapter(this);
        rlvPaperRank.setAdapter(paperBoardAdapter);
        // Initial load for the first tab, page 1, before any tab event fires.
        mPresenter.getPaperList(tabPosition, page + 1);
        // Keeps typeId matching the tab so the share request asks for that tab's share data.
        typeId = tabPosition + 1;
        mPresenter.getShareData(typeId);//分享数据
        initListener();
    }

    @Override
    protected void onActivityToolbarRight() {
        BurySecondUtils.getInstance().clickBury("share_paper_rank");
        // Logged-out users (id 0 or below) are shared as -1.
        int userId = 0;
        if (MmkvUtil.getInstance().getUserId() > 0) {
            userId = MmkvUtil.getInstance().getUserId();
        } else {
            userId = -1;
        }
        String typeName = null;
        // typeId 1 to 3 pick a label; any other value gets the search label.
        if (typeId==1){
            typeName="最新试卷";
        }else if (typeId==2){
            typeName="免费试卷";
        }else if (typeId==3){
            typeName="付费试卷";
        }else {
            typeName="搜索试卷";
        }
        // Example: user 12 on typeId 2 gives
        // "pages/RankingList/Index/index?shareUserID=12&client=1&typeID=2&typeName=" followed by
        // the free-paper label.
        String wxPath = "pages/RankingList/Index/index".concat("?shareUserID=").concat(String.valueOf(userId))+"&client=1&typeID="+String.valueOf(typeId)+"&typeName="+typeName;//sharePath
        String imgUrl = null;
        String content = null;
        // Takes the first bean whose typeID matches; a null or empty image falls back to
        // ShareUtils.getWxMinImg(), otherwise the path is prefixed with a fixed host.
        if (shareBeanList != null && shareBeanList.size() != 0) {
            for (TopPaperShareBean shareBean : shareBeanList) {
                if (shareBean.getTypeID() == typeId) {
                    if (shareBean.getShareImgUrl() == null) {
                        imgUrl = ShareUtils.getWxMinImg();
                    } else if (shareBean.getShareImgUrl().length() == 0) {
                        imgUrl = ShareUtils.getWxMinImg();
                    } else {
                        imgUrl = "https://api.example/".concat(shareBean.getShareImgUrl());
                    }
                    if (shareBean.getShareContent() == null || shareBean.getShareContent().length()==0) {
                        content = typeName;
                    } else {
                        content = shareBean.getShareContent();
                    }
                    break;
                }
            }
        } else {
            imgUrl = ShareUtils.getWxMinImg();
        }
        // Covers a non-empty list with no matching typeID, where both values are still null after
        // the loop.
        if (imgUrl == null) {
            imgUrl = ShareUtils.getWxMinImg();
        }
        if (content == null) {
            content = typeName;
        }
        ShareUtils.onShareWx(0, content, imgUrl, wxPath);//分享到微信好友
    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                typeId = tabPosition + 1;
                // Scrolls to top and empties the rows before refreshing so the old tab's rows do
                // not show while the new ones load.
                rlvPaperRank.scrollToPosition(0);
                list.clear();
                paperBoardAdapter.refreshList(list);
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //item点击监听
        paperBoardAdapter.setOnPaperItemClickListener(new TopPaperBoardAdapter.OnPaperItemClickListener() {
            @Override
            public void onPaperClick(PaperSearchBean paperSearchBean) {
                // Without login only the login prompt shows; nothing is reported or opened.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(TopPaperBoardActivity.this);
                    return;
                }
                // The click is reported with the current typeId before the detail screen opens.
                mPresenter.paperBoardClick(paperSearchBean.getPaperID(), typeId);
                Intent intent = new Intent(TopPaperBoardActivity.this, PaperInfoActivity.class);
                intent.putExtra("paperId", paperSearchBean.getPaperID());
                startActivity(intent);
            }

            @Override
            public void onPaidPaperClick(PaperMallBean paperMallBean) {
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(TopPaperBoardActivity.this);
                    return;
                }
                mPresenter.paperBoardClick(paperMallBean.getPaperID(), typeId);
                Intent intent = new Intent(TopPaperBoardActivity.this, PaperInfoActivity.class);
                intent.putExtra("paperId", paperMallBean.getPaperID());
                startActivity(intent);
            }

            @Override
            public void onPaperCollect(int paperId, int paperCollect) {
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(TopPaperBoardActivity.this);
                    return;
                }
                BurySecondUtils.getInstance().clickPaperBury("collect_paper_rank", paperId);//埋点
                mPresenter.paperBoardCollect(typeId, paperId, paperCollect);//收藏试卷
            }
        });

        rlvPaperRank.addOnScrollListener(new ScrollListener());
    }

    @Override
    public void callbackResult(int what, Object result) {
        // Stops the spinner for every result code, including share and collect results.
        swipeRefreshLayout.setRefreshing(false);
        switch (what) {
            // Codes 1, 2 and 4 replace the whole list and leave page unchanged.
            case 1:
            case 2:
            case 4:
                list = (List<TopPaperBoardBean>) result;
                paperBoardAdapter.refreshList(list);
                break;
            // Code 3 appends a page; at page 0 the list is cleared first so a refresh replaces
            // rather than duplicates, and page only grows when rows arrive. Example: refresh sets
            // page 0, asks for page 1, 20 rows arrive, list holds 20 and page becomes 1, so the
            // next scroll asks for page 2.
            case 3:
                List<TopPaperBoardBean> newList = (List<TopPaperBoardBean>) result;
                if (newList.size() > 0) {
                    if (page == 0) {
                        list.clear();
                    }
                    list.addAll(newList);
                    paperBoardAdapter.refreshList(list);
                    page++;
                } else {
                    ToastUtil.toastBottom("暂无更多数据");
                }
                break;
            case 7:
                shareBeanList = (List<TopPaperShareBean>) result;
                break;
            // Code 6 means a collect call finished: the adapter flips that paper's state, then a
            // state of 0 shows the cancelled message and anything else the success message.
            case 6:
                paperBoardAdapter.changeCollect(mPresenter.getPaperId());
                String collectContent = paperBoardAdapter.getPaperCollect(mPresenter.getPaperId()) == 0 ? "已取消收藏" : "收藏成功";
                ToastUtil.toastBottom(collectContent);
                // Tells other screens to reload their collected papers.
                EventBus.getDefault().post(new MessageEvent("text_bank"));//刷新收藏界面
                break;
        }
    }

    @Override
    public void onError(int what, Throwable throwable) {
        super.onError(what, throwable);
        // Stops the spinner on failure so it does not spin forever.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void onRefresh() {
        //加载最新的数据
        page = 0;
        // Resets page before the request, so a code 3 result clears the list before appending.
        mPresenter.getPaperList(tabPosition, page + 1);
    }

    @Override
    public TopPaperBoardPresenter createPresenter() {
        return new TopPaperBoardPresenter(this);
    }

    //上拉加载
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Checked only when scrolling stops, so one fling triggers at most one request.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动状体停止
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = recyclerView.getChildCount();
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Example: 20 items, 8 attached children, first fully visible position 12 gives 20
                // - 8 = 12 <= 12, so the list counts as at the bottom.
                if ((totalItemCount - visibleItemCount) <= firstVisibleItem) {//滑动到最底部
                    // Paging runs only on the third tab (index 2) and only when at least 20 rows
                    // are loaded.
                    if (list.size() > 19 && tabPosition==2) {
                        mPresenter.getPaperList(tabPosition, page + 1);
                    }
                }
            }
        }
    }
}

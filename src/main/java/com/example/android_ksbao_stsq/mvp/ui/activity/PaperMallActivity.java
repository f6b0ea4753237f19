/*
 * Paged list of paper collections split across tabs, with pull-to-refresh, scroll-to-load-more, a
 * back-to-top button, and a search box that opens PaperMallSearchActivity. page counts the pages
 * already loaded, and every request asks for page + 1. callbackResult appends non-empty results
 * and increments page. Tab changes and refreshes reset page to 0, so the next result replaces the
 * list. The list field is shared by the adapter, the callbacks and the scroll listener, and its
 * size gates loading more.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.PaperMallBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.PaperMallPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperMallAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PaperMallActivity
 * @Description: 题集市之试卷集合
 */
public class PaperMallActivity extends BaseActivity<PaperMallPresenter> {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rlv_paper_mall)
    RecyclerView rlvPaperMall;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private PaperMallAdapter paperMallAdapter;
    /**
     * Accumulated rows for the current tab; the same list object is passed to the adapter on every
     * refresh.
     */
    private List<PaperMallBean> list;
    /**
     * Current tab index, sent to the presenter as the list type and to the adapter for display.
     */
    private int tabPosition;
    /**
     * Number of pages loaded so far. The value 0 means the next non-empty result replaces the list
     * instead of appending.
     */
    private int page = 0;

    @Override
    public void initView() {
        setToolbarTitle("题集市");
        setToolRightImg(R.mipmap.icon_search_black);
        // Hidden until onScrolled finds the user far enough down.
        ivTop.setVisibility(View.GONE);
        list = new ArrayList<>();

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        // 试卷集合列表
        paperMallAdapter = new PaperMallAdapter(this);
        rlvPaperMall.setLayoutManager(new LinearLayoutManager(this));
        rlvPaperMall.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10)));
        rlvPaperMall.setAdapter(paperMallAdapter);

        init();

        // The first load asks for page 1 of tab 0.
        mPresenter.getPaperMallList(tabPosition, page + 1);

    }

    private void init() {
        // 软键盘搜索按钮
        etSearch.setHint("请输入试卷名");
        // IME_NULL is what the keyboard's enter key sends here.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL) {
                onSearch();
                if(IUtil.isSoftInputVisible(PaperMallActivity.this)){
                    IUtil.hideSoftInput(PaperMallActivity.this);
                }
            }
            return false;
        });

        // 搜索框有内容时显示删除图标
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String target) {
                //  每次输入的数据
                ivDel.setVisibility(target.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting page here makes the coming result clear the previous tab's rows. Until
                // it arrives, the old rows are shown with the new tab position.
                tabPosition = tab.getPosition();
                page = 0;
                paperMallAdapter.refreshList(list, tabPosition);
                mPresenter.getPaperMallList(tabPosition, page + 1);
                rlvPaperMall.scrollToPosition(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        paperMallAdapter.setOnItemPaperClick((position, bean) -> {
            if (!MmkvUtil.getInstance().getUserLoginState()) {
                IUtil.showLogin(PaperMallActivity.this);
                return;
            }
            Intent intent = new Intent(this, PaperInfoActivity.class);
            intent.putExtra("paperId", bean.getPaperID());
            intent.putExtra("from", 2);
            startActivity(intent);
        });

        // Handles both loading more at the bottom and showing the back-to-top button.
        rlvPaperMall.addOnScrollListener(new ScrollListener());

    }

    @OnClick({R.id.ly_management_center, R.id.iv_top, R.id.iv_del, R.id.iv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ly_management_center: // 我的试卷集合
                // The management center requires login; logged-out users get the login prompt
                // instead.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(PaperMallActivity.this);
                    return;
                }
                startActivity(new Intent(this, AccountCenterActivity.class));
                break;
            case R.id.iv_del: // 删除
                // Clearing the text also fires the text watcher, which hides the delete icon on
                // its own as well.
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
                break;
            case R.id.iv_search: // 搜索
                onSearch();
                break;
            case R.id.iv_top: // 回到顶部
                rlvPaperMall.scrollToPosition(0);
                break;
        }
    }

    @Override
    protected void onActivityToolbarRight() {
        // The toolbar's right icon runs the same search as the search icon.
        onSearch();
    }

    private void onSearch() {
        String searchMsg = etSearch.getText().toString().trim();
        // 跳转到搜索展示页
        Intent intent = new Intent(this, PaperMallSearchActivity.class);
        intent.putExtra("text", searchMsg);
        startActivity(intent);
    }

    @Override
    public void callbackResult(int code, Object data) {
        super.callbackResult(code, data);
        switch (code) {
            case 1: // 最新试卷
            case 2: // 热门试卷
            case 3: // 留存优质试卷
                // Codes 1 to 3 arrive for the three tabs and are all handled the same way, with an
                // unchecked cast.
                List<PaperMallBean> dataList = (List) data;
                if (dataList.size() > 0) {
                    // Example: a refresh on a tab showing 40 rows resets page to 0, a 20-row
                    // result clears the list and adds 20, and page becomes 1.
                    if (page == 0) list.clear();
                    list.addAll(dataList);
                    paperMallAdapter.refreshList(list, tabPosition);
                    // page advances only on non-empty results, so after an empty page the same
                    // page number is requested again next time.
                    page++;
                } else {
                    // An empty first page clears the rows of the tab shown before.
                    if (page == 0) {
                        list.clear();
                        paperMallAdapter.refreshList(list, tabPosition);
                    }
                    ToastUtil.toastBottom("暂无更多数据");
                }
                // Stops the refresh spinner for both empty and non-empty results.
                swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int code, Throwable e) {
        super.onError(code, e);
        // Failures also stop the spinner; otherwise a failed refresh would keep spinning.
        swipeRefreshLayout.setRefreshing(false);
    }

    // 下拉刷新
    public void onRefresh() {
        // A refresh reloads page 1 of the current tab, and the result replaces the list because
        // page is 0.
        page = 0;
        mPresenter.getPaperMallList(tabPosition, page + 1);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_mall;
    }

    @Override
    public PaperMallPresenter createPresenter() {
        return new PaperMallPresenter(this);
    }

    /**
     * Scroll listener that requests the next page near the bottom and toggles the back-to-top
     * button.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, the next page is requested if itemCount minus the visible
            // child count is at most the first fully visible position, and the list holds at least
            // 20 rows. Example: 20 items, 6 children and first visible 14 gives 14 <= 14, so page
            // + 1 is requested. A first page under 20 rows never loads more.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止滚动
                //当前屏幕所看到的子项个数
                int mCount = recyclerView.getChildCount();
                //屏幕中第一个完全可见子项的position
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                //当前RecyclerView的所有子项个数
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                if (itemCount - mCount <= lastPosition && list.size() > 19) {
                    // 获取更多数据
                    mPresenter.getPaperMallList(tabPosition, page + 1);
                }
            }

        }

        // 根据滚动位置显示或隐藏回到顶部按钮
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

            // Position 18 is the 19th row, so the button appears once the 20th row or a later one
            // is fully visible.
            ivTop.setVisibility(lastCompletelyVisibleItemPosition > 18 ? View.VISIBLE : View.GONE);

        }
    }

}

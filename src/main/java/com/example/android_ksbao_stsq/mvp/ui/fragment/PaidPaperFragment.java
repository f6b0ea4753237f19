/*
 * Shows a paged, sortable list of paid papers from PaperMallPresenter with pull-to-refresh and
 * load-more on scroll. The page counter records how many pages have been merged into list. Each
 * request asks for page + 1, and callbackResult either replaces the list (page 0) or appends to it
 * before advancing the counter. Changing the sort tab or refreshing resets the counter to 0.
 * Searching hands the typed text to a separate search screen, and opening a paper needs a
 * logged-in user.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.PaperMallBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.PaperMallPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperInfoActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperMallSearchActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperMallAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PaidPaperFragment extends BaseFragment<PaperMallPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_paper_mall)
    RecyclerView rlvPaperMall;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.gr_type)
    RadioGroup grType;
    /**
     * Sort order sent with each request: 0, 1 or 2 for the three radio buttons, starting at 0.
     */
    private int listType;
    /**
     * Number of pages loaded so far; 0 means the next result replaces the list.
     */
    private int page = 0;
    private PaperMallAdapter paperMallAdapter;
    private List<PaperMallBean> list;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_paid_paper;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        init();
    }


    private void init() {
        ivTop.setVisibility(View.GONE);
        list = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        paperMallAdapter = new PaperMallAdapter(mContext);
        rlvPaperMall.setLayoutManager(new LinearLayoutManager(mContext));
        rlvPaperMall.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(mContext, 10)));
        rlvPaperMall.setAdapter(paperMallAdapter);
        // First load asks for page 1 with the default sort.
        mPresenter.getPaperMallList(listType, page+1);
        initListener();
    }

    private void initListener() {

        // 种类
        grType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rtn_sale:
                    listType = 0;
                    break;
                case R.id.rtn_score:
                    listType = 1;
                    break;
                case R.id.rtn_time:
                    listType = 2;
                    break;
            }
            // A new sort starts again from page 1; the old rows stay until the new first page
            // replaces them.
            page = 0;
            mPresenter.getPaperMallList(listType, page+1);
        });

        // 搜索输入框
        etSearch.setHint("请输入试卷名");
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL is the Enter key on a hardware keyboard. Returning false leaves the event
            // to the default handling too.
            if (actionId == EditorInfo.IME_NULL) {
                if (IUtil.isSoftInputVisible(mActivity)) {
                    IUtil.hideSoftInput(mActivity);
                }
                onSearch();
            }
            return false;
        });
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String input) {
                ivDel.setVisibility(input.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });



        // 点击试卷
        paperMallAdapter.setOnItemPaperClick((position, bean) -> {
            // Logged-out users get the login dialog instead of the paper details.
            if (!MmkvUtil.getInstance().getUserLoginState()) {
                IUtil.showLogin((AppCompatActivity)mActivity);
                return;
            }
            Intent i = new Intent(mActivity, PaperInfoActivity.class);
            i.putExtra("paperId", bean.getPaperID());
            i.putExtra("source", "zlk");
            startActivity(i);
        });
        rlvPaperMall.addOnScrollListener(new ScrollListener());
    }

    @OnClick({R.id.iv_del, R.id.iv_search, R.id.iv_top})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del: // 清空输入框
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
                break;
            case R.id.iv_search: // 搜索
                onSearch();
                break;
            case R.id.iv_top: // 返回顶部
                rlvPaperMall.scrollToPosition(0);
                break;
        }
    }

    /**
     * 搜索
     */
    private void onSearch() {
        // The trimmed text, possibly empty, goes to the search screen, and the field is cleared
        // for when the user returns.
        String text = etSearch.getText().toString().trim();
        Intent i = new Intent(mActivity, PaperMallSearchActivity.class);
        i.putExtra("text", text);
        startActivity(i);
        etSearch.setText("");
    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        if (requestCode == 1
                || requestCode == 2
                || requestCode == 3)
        {
            // Request codes 1 to 3 are assumed to return a list of PaperMallBean; the size check
            // means a null result would throw.
            List<PaperMallBean> tempList = (List<PaperMallBean>) data;
            if (tempList.size() > 0) {
                // Example: after a refresh page is 0, so the 20 rows received replace the list and
                // page becomes 1; the next scroll asks for page 2 and appends.
                if (page == 0) {
                    list.clear();
                }
                list.addAll(tempList);
                paperMallAdapter.refreshList(list, listType);
                // The counter advances only when rows arrive, so an empty page leaves it unchanged
                // and a later scroll asks for that same page again.
                page++;
            } else {
                // An empty first page clears the rows of the list type shown before.
                if (page == 0) {
                    list.clear();
                    paperMallAdapter.refreshList(list, listType);
                }
                ToastUtil.toastBottom("暂无更多数据");
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        // Only the spinner is stopped; page is unchanged, so the next request retries the same
        // page.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 for the current sort; the list is replaced when it arrives.
        page = 0;
        mPresenter.getPaperMallList(listType, page + 1);
    }

    /**
     * 底部加载更多数据
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // True when the last rows are on screen. For example, with 20 items, 6 child views
                // and the first fully visible item at 14, 20 - 6 = 14 <= 14 triggers a load.
                if ((totalItemCount - visibleItemCount) <= firstVisibleItem) {
                    // Loads more only once at least 20 rows exist, so a short first page does not
                    // trigger more requests.
                    if (list.size() > 19) {
                        mPresenter.getPaperMallList(listType, page+1);
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
            // The back-to-top button appears once the last fully visible row is position 19 (the
            // 20th row) or later.
            ivTop.setVisibility(lastItem > 18 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public PaperMallPresenter createPresenter() {
        return new PaperMallPresenter(this);
    }
}

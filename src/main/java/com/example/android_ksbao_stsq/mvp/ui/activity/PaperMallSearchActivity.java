/*
 * Lets the user search the paper mall by keyword and sort order and shows the paged results in a
 * pull-to-refresh list. A search can start from a keyword passed in the launching intent, the
 * search icon, the keyboard action, a pull, or a change of sort tab. Each goes to
 * PaperMallPresenter.searchPaperMallList, and the rows come back through callbackResult with type
 * 4. The page field counts pages already loaded, so every request asks for page + 1. onSearch
 * resets page to 0 so the next result replaces the list instead of extending it.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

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

import java.util.ArrayList;
import java.util.List;

public class PaperMallSearchActivity extends BaseActivity<PaperMallPresenter> {
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_paper_mall)
    RecyclerView rlvPaperMall;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.gr_type)
    RadioGroup grType;

    /**
     * Holds the whole accumulated result set, and the adapter is always refreshed with this list
     * rather than with a single page.
     */
    private List<PaperMallBean> list;
    private PaperMallAdapter paperMallAdapter;
    /**
     * Counts the pages loaded for the current keyword, and 0 means the next result is a first
     * page. After two non-empty results it is 2, and a scroll then asks for page 3.
     */
    private int page = 0;
    /**
     * Sort order sent with each request: 0, 1 or 2 from the sale, score and time radio buttons. It
     * stays 0 until a tab is checked.
     */
    private int type;

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_mall_search;
    }

    @Override
    public PaperMallPresenter createPresenter() {
        return new PaperMallPresenter(this);
    }

    @Override
    public void initView() {
        hideToolbar(true);

        String text = getIntent().getStringExtra("text");

        etSearch.setHint("请输入试卷名");
        ivTop.setVisibility(View.GONE);

        list = new ArrayList<>();
        // A pull runs onSearch, which reloads from the first page. With an empty box it only stops
        // the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> onSearch());

        paperMallAdapter = new PaperMallAdapter(this);
        rlvPaperMall.setLayoutManager(new LinearLayoutManager(this));
        rlvPaperMall.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10f)));
        rlvPaperMall.setAdapter(paperMallAdapter);

        // A keyword from the launching intent triggers an immediate first-page search with the
        // default sort, without showing the refresh spinner.
        if (text != null && text.length() > 0) {
            mPresenter.searchPaperMallList(type, page + 1, text);
            etSearch.setText(text);
            ivDel.setVisibility(View.VISIBLE);
        }

        initListener();
    }

    private void initListener() {
        // Changing the sort tab restarts the search from page one with the new order. An id
        // outside the three cases leaves type unchanged but still searches.
        grType.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rtn_sale:
                    type = 0;
                    break;
                case R.id.rtn_score:
                    type = 1;
                    break;
                case R.id.rtn_time:
                    type = 2;
                    break;
            }
            onSearch();
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only IME_ACTION_UNSPECIFIED triggers a search. Returning false keeps the editor's
            // default action handling.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                onSearch();
                if (IUtil.isSoftInputVisible(PaperMallSearchActivity.this)) {
                    IUtil.hideSoftInput(PaperMallSearchActivity.this);
                }
            }
            return false;
        });

        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String content) {
                ivDel.setVisibility(content.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Opening a paper requires login, and otherwise the login screen is shown and nothing else
        // happens. The detail screen receives paperId and from = 2.
        paperMallAdapter.setOnItemPaperClick((position, bean) -> {
            if (!MmkvUtil.getInstance().getUserLoginState()) {
                IUtil.showLogin(PaperMallSearchActivity.this);
                return;
            }
            Intent paperIntent = new Intent(PaperMallSearchActivity.this, PaperInfoActivity.class);
            paperIntent.putExtra("paperId", bean.getPaperID());
            paperIntent.putExtra("from", 2);
            startActivity(paperIntent);
        });

        rlvPaperMall.addOnScrollListener(new ScrollListener());
    }

    @OnClick({R.id.iv_del, R.id.iv_left, R.id.iv_search, R.id.iv_top})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_search:
                onSearch();
                break;
            case R.id.iv_top:
                rlvPaperMall.scrollToPosition(0);
                break;
        }
    }

    //----------------调用搜索接口------------------
    private void onSearch() {
        // The text is trimmed, so a box holding only spaces counts as empty and just ends any
        // refresh without a request.
        String key = etSearch.getText().toString().trim();
        if (key.length() > 0) {
            page = 0;
            mPresenter.searchPaperMallList(type, page + 1, key);
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void callbackResult(int type, Object data) {
        super.callbackResult(type, data);
        // Only result type 4 carries search rows. The parameter shadows the sort field, which is
        // why this.type is used below.
        if (type != 4) {
            return;
        }
        List<PaperMallBean> dataList = (List<PaperMallBean>) data;
        // An empty later page leaves page and list unchanged, so a later scroll asks for the same
        // page again; an empty first page clears the previous search's results.
        if (dataList.size() > 0) {
            if (page == 0) {
                list.clear();
            }
            list.addAll(dataList);
            paperMallAdapter.refreshList(list, this.type);
            // Incremented only on a non-empty result, so page always equals the number of pages
            // actually appended.
            page++;
        } else {
            if (page == 0) {
                list.clear();
                paperMallAdapter.refreshList(list, this.type);
            }
            ToastUtil.toastBottom("暂无更多数据");
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
        swipeRefreshLayout.setRefreshing(false);
    }

    //--------------------------------滑动监听------------------------------

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int childCount = recyclerView.getChildCount();
                int findLastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // Loads more once the first completely visible position reaches itemCount minus
                // the attached children. With 40 items and 8 rows attached, position 32 or later
                // triggers it. The list must already hold at least 20 items, so a shorter first
                // result never pages.
                if ((recyclerView.getLayoutManager().getItemCount() - childCount) <= findLastVisibleItemPosition
                        && list.size() > 19) {
                    String key = etSearch.getText().toString().trim();
                    mPresenter.searchPaperMallList(type, page + 1, key);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int findLastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            // Shows the back-to-top button once the row at position 19 or a later one is fully
            // visible.
            ivTop.setVisibility(findLastVisibleItemPosition > 18 ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Runs paper searches in one of four modes chosen from a spinner and lists the results with
 * pull-to-refresh. The intent extras "type" and "text" preselect the mode, and when text is given
 * they start a search at once. The search icon, the keyboard action and a pull all go through
 * onSearch, which picks the presenter method from searchType. The presenter answers through
 * callbackResult and onError by result code: search results refill the adapter and stop the
 * refresh indicator, and a collect result flips the paper's collected state and posts an EventBus
 * message. Opening or collecting a paper requires a logged-in user.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.bean.PaperSearchContentBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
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
 * 试卷搜索
 */
public class PaperSearchActivity extends BaseActivity<PaperSearchPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_paper_search)
    RecyclerView rlvSearch;

    /**
     * The index follows the order of the spinner entries built in init and the cases in onSearch.
     */
    private int searchType = 0;//搜索类型 0-试卷名称 1-试卷内容 2-试卷编号 3-试卷作者
    private PaperSearchAdapter paperSearchAdapter;

    @Override
    public void initView() {
        hideToolbar(true);
        init();
    }

    private void init() {
        // The order of these labels must match the searchType values used in onSearch.
        String[] types = new String[]{"试卷名称", "试卷内容", "试卷编号", "试卷作者"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_seletor, types);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_drop);
        spinner.setAdapter(arrayAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        paperSearchAdapter = new PaperSearchAdapter(this);
        rlvSearch.setLayoutManager(new LinearLayoutManager(this));
        rlvSearch.setAdapter(paperSearchAdapter);

        // Listeners are attached before the intent extras are applied, so the spinner and text
        // listeners are already in place when the preset mode and text are set.
        initListener();

        // Without a type extra, the title search (0) is preselected.
        searchType = getIntent().getIntExtra("type", 0);
        spinner.setSelection(searchType, true);

        String searchContent = getIntent().getStringExtra("text");
        etSearch.setText(searchContent);
        // Only non-empty preset text starts an immediate search, and the delete icon is also shown
        // directly here.
        if (searchContent != null && searchContent.length() > 0) {
            ivDel.setVisibility(View.VISIBLE);
            onSearch();
        }
    }

    private void initListener() {
        //试卷类型选择监听
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                searchType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        //输入框键盘搜索按钮监听
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the IME_NULL action id starts a search, and returning false leaves the event
            // unconsumed.
            if (i == EditorInfo.IME_NULL) {
                onSearch();
                if (IUtil.isSoftInputVisible(this))
                    IUtil.hideSoftInput(this);
            }
            return false;
        });

        //输入框文本变化监听
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                if (s.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
        });

        //试卷操作监听
        paperSearchAdapter.setOnPaperItemClickListener(new PaperSearchAdapter.OnPaperItemClickListener() {

            @Override
            public void onPaperClick(int position, PaperSearchBean paper) {
                // Logged-out users get the login prompt instead of the detail screen.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(PaperSearchActivity.this);
                    return;
                }
                Intent intent = new Intent(PaperSearchActivity.this, PaperInfoActivity.class);
                intent.putExtra("paperId", paper.getPaperID());
                intent.putExtra("from", 2);
                startActivity(intent);
            }

            @Override
            public void onPaperCollect(int position, PaperSearchBean paper) {
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(PaperSearchActivity.this);
                    return;
                }
                //收藏试卷
                if (paper.getIsCollect() == 0)
                    BuryUtils.getInstance().clickPaperBury("collect_search_result", paper.getPaperID());
                // Sends both the paper ID and the paper's user ID. Result 6 later reads the paper
                // ID back from the presenter to update the right row.
                mPresenter.collectPaper(paper.getPaperID(), paper.getUserID());
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_search, R.id.iv_del})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_search:
                onSearch();
                break;
            // Clearing the text leaves the current results on screen.
            case R.id.iv_del:
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
                break;
        }
    }

    private void onSearch() {
        // Text is trimmed, so input of only spaces counts as empty. In that case nothing is sent
        // and the refresh indicator is stopped, which also ends a pull-to-refresh started on an
        // empty box.
        String text = etSearch.getText().toString().trim();
        if (text.length() > 0) {
            switch (searchType) {
                case 0:
                    mPresenter.searchPaperByTitle(text);
                    break;
                case 1:
                    mPresenter.searchPaperByContent(text);
                    break;
                case 2:
                    mPresenter.searchPaperById(text);
                    break;
                case 3:
                    mPresenter.searchPaperByAuthor(text);
                    break;
            }
            // The indicator stays on until callbackResult or onError answers with a search result
            // code.
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void callbackResult(int code, Object result) {
        super.callbackResult(code, result);
        switch (code) {
            // Codes 2 to 4 carry a plain result list, which is passed with an empty keyword list.
            // The cast is unchecked.
            case 2:
            case 3:
            case 4:
                List<PaperSearchBean> searchBeans = (List<PaperSearchBean>) result;
                paperSearchAdapter.refreshList(new ArrayList<>(), searchBeans);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 5://试卷内容搜索
                PaperSearchContentBean searchContentBean = (PaperSearchContentBean) result;
                // A null content result leaves the current list shown but still stops the
                // indicator.
                if (searchContentBean != null)
                    paperSearchAdapter.refreshList(searchContentBean.getKeywords(), searchContentBean.getResult());
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 6://收藏试卷
                // The adapter flips the collected state of the paper the presenter last acted on.
                // The toast is chosen from the state after the flip, where 0 reads as uncollected.
                paperSearchAdapter.changeCollect(mPresenter.getPaperId());
                ToastUtil.toastBottom(paperSearchAdapter.getPaperCollect(mPresenter.getPaperId()) == 0 ? "已取消收藏" : "收藏成功");
                // A "text_bank" message is posted after every collect result.
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                break;
        }
    }

    @Override
    public void onError(int code, Throwable e) {
        super.onError(code, e);
        switch (code) {
            // Search failures only stop the indicator. Other codes, including the collect result
            // 6, get only the base handling.
            case 2:
            case 3:
            case 4:
            case 5://试卷内容搜索
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull repeats the search with the current text and mode.
        onSearch();
    }

    @Override
    public PaperSearchPresenter createPresenter() {
        return new PaperSearchPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_search;
    }
}

/*
 * Shows a list of free papers loaded through the presenter and sends keyword searches to a
 * separate search activity. init wires the spinner, the pull-to-refresh layout and the adapter,
 * then issues request code 1. The presenter answers through callbackResult or onError, and both
 * stop the refresh indicator for code 1. searchType is written by the spinner listener and read
 * only when onSearch builds its intent. Opening or collecting a paper first checks login; a
 * finished collect comes back as code 4, which updates the adapter and posts a "text_bank" event.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.mvp.presenter.FreePaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.FreePaperSearchActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperInfoActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperSearchAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FreePaperFragment extends BaseFragment<FreePaperPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_free_paper)
    RecyclerView rlvFreePaper;

    private PaperSearchAdapter paperSearchAdapter;
    /**
     * Index of the chosen spinner label, from 0 to 3 in the order of arr; it stays 0 until the
     * spinner reports a selection.
     */
    private int searchType;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_free_paper;
    }

    @Override
    public FreePaperPresenter createPresenter() {
        return new FreePaperPresenter(this);
    }

    @Override
    public void initView() {
        hideToolbar(true);
        init();
    }

    private void init() {
        // The order of these labels fixes the searchType values: the first label is 0 and the last
        // is 3, and that index is sent unchanged as the "type" extra.
        String[] arr = {"试卷名称", "试卷内容", "试卷编号", "试卷作者"};
        ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, R.layout.item_spinner_seletor, arr);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_drop);
        spinner.setAdapter(arrayAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        paperSearchAdapter = new PaperSearchAdapter(mContext);
        rlvFreePaper.setLayoutManager(new LinearLayoutManager(mContext));
        rlvFreePaper.setAdapter(paperSearchAdapter);

        // The initial load uses request code 1, the same code onRefresh sends, so callbackResult
        // and onError handle both in the same branch.
        mPresenter.requestNetwork(1, null);

        initListener();
    }

    private void initListener() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                searchType = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only IME_NULL starts a search. Returning false leaves the editor event unconsumed.
            if (actionId == EditorInfo.IME_NULL) {
                // The keyboard is hidden before the search activity starts, so it is not left open
                // behind the new screen.
                if (IUtil.isSoftInputVisible(mActivity)) {
                    IUtil.hideSoftInput(mActivity);
                }
                onSearch();
            }
            return false;
        });

        paperSearchAdapter.setOnPaperItemClickListener(new PaperSearchAdapter.OnPaperItemClickListener() {
            @Override
            public void onPaperClick(int position, PaperSearchBean paperSearchBean) {
                // A logged-out user gets the login prompt and nothing else; no activity is
                // started.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    // 显示用户登录
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                Intent intent = new Intent(mActivity, PaperInfoActivity.class);
                intent.putExtra("paperId", paperSearchBean.getPaperID());
                // Every paper opened from this list carries the fixed source "zlk" alongside its
                // paperId.
                intent.putExtra("source", "zlk");
                startActivity(intent);
            }

            @Override
            public void onPaperCollect(int position, PaperSearchBean paperSearchBean) {
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    // 显示用户登录
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                // The result arrives in callbackResult as code 4, which reads the affected id back
                // through mPresenter.getPaperId() rather than from this call.
                mPresenter.collectPaper(paperSearchBean.getPaperID(), paperSearchBean.getUserID());
            }
        });
    }

    /**
     * iv_search is the only id bound here, so the default branch is never reached through the
     * binding.
     */
    @OnClick({R.id.iv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                onSearch();
                break;
            default:
                break;
        }
    }

    private void onSearch() {
        // The keyword is trimmed, so "  exam " becomes "exam"; an empty keyword is still sent.
        String keyWord = etSearch.getText().toString().trim();
        Intent intent = new Intent(mActivity, FreePaperSearchActivity.class);
        intent.putExtra("text", keyWord);
        intent.putExtra("type", searchType);
        startActivity(intent);
        // The box is cleared after the activity starts, so it is empty when the user comes back.
        etSearch.setText("");
    }

    @Override
    public void callbackResult(int requestTaskCode, Object data) {
        super.callbackResult(requestTaskCode, data);
        switch (requestTaskCode) {
            case 1:
                // The cast relies on code 1 always delivering a List of PaperSearchBean.
                List<PaperSearchBean> paperSearchBeans = (List<PaperSearchBean>) data;
                // The adapter gets a new empty list together with the fetched beans.
                paperSearchAdapter.refreshList(new ArrayList<>(), paperSearchBeans);
                // Stops the indicator for both a pull refresh and the first load from init.
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 4:
                // Code 4 is the collect result; only the item whose id the presenter reports is
                // changed.
                paperSearchAdapter.changeCollect(mPresenter.getPaperId());
                // Other screens listening on EventBus learn that collected papers changed.
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestTaskCode, Throwable throwable) {
        super.onError(requestTaskCode, throwable);
        // Only code 1 touches the refresh indicator; other errors are left to the base class.
        if (requestTaskCode == 1) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh repeats the full list request; the search box and spinner are untouched.
        mPresenter.requestNetwork(1, null);
    }

}

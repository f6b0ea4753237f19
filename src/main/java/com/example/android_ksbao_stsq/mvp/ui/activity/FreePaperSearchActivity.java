/*
 * Searches free papers by a chosen field and lists the results with pull-to-refresh. The spinner
 * position is kept in searchType and passed, with the trimmed query, to the presenter. Results
 * come back through callbackResult, which fills the adapter and stops the refresh indicator, and
 * onError stops the indicator for failed searches. Opening a paper and toggling its collection
 * both require a logged-in user. A starting query and search type can arrive as intent extras, and
 * then the search runs at once.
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
import com.example.android_ksbao_stsq.mvp.presenter.FreePaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperSearchAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FreePaperSearchActivity extends BaseActivity<FreePaperPresenter> implements SwipeRefreshLayout.OnRefreshListener {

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

  private PaperSearchAdapter paperSearchAdapter;
  private int searchType;// 搜索类型，对应下拉框位置

  @Override
  public int createLayoutId() {
    return R.layout.activity_free_paper_search;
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
    String[] types = {"试卷名称", "试卷内容", "试卷编号", "试卷作者"};
    ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_seletor, types);
    typeAdapter.setDropDownViewResource(R.layout.item_spinner_drop);
    spinner.setAdapter(typeAdapter);
    swipeRefreshLayout.setOnRefreshListener(this);

    paperSearchAdapter = new PaperSearchAdapter(this);
    rlvSearch.setLayoutManager(new LinearLayoutManager(this));
    rlvSearch.setAdapter(paperSearchAdapter);

    // Listeners are attached before the intent-driven selection below, so the spinner callback
    // also sees that position; searchType is assigned directly as well, so onSearch uses the
    // extra's value right away.
    initListener();
    // The extra indexes the four search types and defaults to 0, the first type, when absent.
    int type = getIntent().getIntExtra("type", 0);
    searchType = type;
    spinner.setSelection(type, true);
    String text = getIntent().getStringExtra("text");
    // A non-empty text extra shows the clear icon and searches immediately; for example, text
    // "math" with type 2 searches the third field straight away.
    if (text != null && text.length() > 0) {
      ivDel.setVisibility(View.VISIBLE);
      etSearch.setText(text);
      onSearch();
    }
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
    etSearch.setOnEditorActionListener((textView, actionId, event) -> {
      // Only IME_NULL, the action id reported for the Enter key when no editor action is
      // configured, starts a search, and returning false leaves the event to default handling.
      if (actionId == EditorInfo.IME_NULL) {
        onSearch();
        if (IUtil.isSoftInputVisible(FreePaperSearchActivity.this)) {
          IUtil.hideSoftInput(FreePaperSearchActivity.this);
        }
      }
      return false;
    });
    etSearch.addTextChangedListener(new MyTextWatcher() {
      @Override
      public void onTextInputChanged(String text) {
        // The clear icon is shown whenever the field holds any text, including spaces that
        // onSearch would trim away.
        if (text.length() > 0) {
          ivDel.setVisibility(View.VISIBLE);
        } else {
          ivDel.setVisibility(View.GONE);
        }
      }
    });
    paperSearchAdapter.setOnPaperItemClickListener(new PaperSearchAdapter.OnPaperItemClickListener() {
      @Override
      public void onPaperClick(int status, PaperSearchBean bean) {
        if (!MmkvUtil.getInstance().getUserLoginState()) {
          IUtil.showLogin(FreePaperSearchActivity.this);
        } else {
          Intent intent = new Intent(FreePaperSearchActivity.this, PaperInfoActivity.class);
          intent.putExtra("paperId", bean.getPaperID());
          intent.putExtra("from", 2);//试卷搜索
          startActivity(intent);
        }
      }

      @Override
      public void onPaperCollect(int status, PaperSearchBean bean) {
        if (!MmkvUtil.getInstance().getUserLoginState()) {
          IUtil.showLogin(FreePaperSearchActivity.this);
        } else {
          // callbackResult case 4 later updates the row whose id mPresenter.getPaperId() returns.
          mPresenter.collectPaper(bean.getPaperID(), bean.getUserID());
        }
      }
    });
  }

  @OnClick({R.id.iv_left, R.id.iv_del, R.id.iv_search})
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_del:
        // Only the text is cleared; the listed results stay until the next search.
        etSearch.setText("");
        ivDel.setVisibility(View.GONE);
        break;
      case R.id.iv_search:
        onSearch();
        break;
    }
  }

  private void onSearch() {
    String searchText = etSearch.getText().toString().trim();
    // An all-space query sends nothing and only stops the indicator, which a pull-to-refresh would
    // otherwise leave spinning.
    if (searchText.length() > 0) {
      mPresenter.getFreePaperList(searchType, searchText);
      swipeRefreshLayout.setRefreshing(true);
    } else {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void callbackResult(int requestType, Object object) {
    super.callbackResult(requestType, object);
    switch (requestType) {
      case 2:// 搜索试卷结果
        List<PaperSearchBean> paperList = (List<PaperSearchBean>) object;
        // This result carries no keywords, so an empty list fills the keyword argument that case 3
        // supplies.
        paperSearchAdapter.refreshList(new ArrayList<>(), paperList);
        swipeRefreshLayout.setRefreshing(false);
        break;
      case 3:
        PaperSearchContentBean searchBean = (PaperSearchContentBean) object;
        // A null result keeps the current list but still stops the indicator.
        if (searchBean != null) {
          paperSearchAdapter.refreshList(searchBean.getKeywords(), searchBean.getResult());
        }
        swipeRefreshLayout.setRefreshing(false);
        break;
      case 4:// 收藏试卷 刷新ui
        paperSearchAdapter.changeCollect(mPresenter.getPaperId());
        // The adapter's collect state for the row is read back after the change: 0 picks the
        // cancelled toast and any other value the collected one.
        int collectType = paperSearchAdapter.getPaperCollect(mPresenter.getPaperId());
        ToastUtil.toastBottom(collectType == 0 ? "已取消收藏" : "收藏成功");
        // Subscribers on the default EventBus receive "text_bank" after each collect change.
        EventBus.getDefault().post(new MessageEvent("text_bank"));
        break;
    }
  }

  @Override
  public void onError(int requestType, Throwable throwable) {
    super.onError(requestType, throwable);
    switch (requestType) {
      // Only the two search requests turn on the indicator, so only they need to stop it on
      // failure.
      case 2:
      case 3:
        swipeRefreshLayout.setRefreshing(false);
        break;
    }
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh reruns the current query with the current spinner type.
    onSearch();
  }
}

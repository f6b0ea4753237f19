/*
 * Shows two group lists in tabs, with tab 0 drawn from getMyList and the other tab from
 * getJoinList, and lets the user search for groups or create one. A single request of type 1 loads
 * both lists into groupListBean. Switching tabs only re-renders from that cache, while refreshes,
 * login events and "group" events reload it. Searching and creating open other screens and require
 * a logged-in user. callbackResult and onError both stop the refresh indicator.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.GroupListBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.GroupAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class GroupActivity extends BaseActivity<GroupPresenter> implements SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.spinner)
  Spinner spinner;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.rlv_group)
  RecyclerView rlvGroup;

  private GroupAdapter groupAdapter;
  /**
   * Index into the two spinner types, group name or group number; the spinner sets it and each
   * search forwards it.
   */
  private int searchType;
  /**
   * Holds the last loaded lists; it is null until a load returns data and is kept non-null, with
   * emptied lists, after logout.
   */
  private GroupListBean groupListBean;
  /**
   * 0 selects getMyList and any other value selects getJoinList wherever the adapter is refreshed.
   */
  private int tabPosition;

  @Override
  public int createLayoutId() {
    return R.layout.activity_group;
  }

  @Override
  public void initView() {
    setToolRightImg(R.mipmap.icon_add);
    setToolbarTitle(getResources().getString(R.string.app_group));
    init();
  }

  private void init() {
    String[] types = {"群名称", "群号码"};
    ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_seletor, types);
    typeAdapter.setDropDownViewResource(R.layout.item_spinner_drop);
    spinner.setAdapter(typeAdapter);
    swipeRefreshLayout.setOnRefreshListener(this);

    groupAdapter = new GroupAdapter(this, 0);
    rlvGroup.setLayoutManager(new LinearLayoutManager(this));
    // 20 dp, converted to pixels for this screen's density, is passed as both spacing arguments.
    rlvGroup.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 20), IUtil.dip2px(this, 20)));
    rlvGroup.setAdapter(groupAdapter);

    // Starts the first load without turning on the refresh indicator.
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
    etSearch.setOnEditorActionListener((textView, actionId, event) -> {
      if (actionId == EditorInfo.IME_NULL) {
        onSearchGroup();
        if (IUtil.isSoftInputVisible(this)) {
          IUtil.hideSoftInput(this);
        }
      }
      return false;
    });
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        tabPosition = tab.getPosition();
        // With no cached data, a tab switch retries the load unless a refresh is already running,
        // which avoids a duplicate request.
        if (groupListBean == null) {
          if (!swipeRefreshLayout.isRefreshing()) {
            mPresenter.requestNetwork(1, null);
          }
        } else {
          groupAdapter.refreshList(tabPosition == 0 ? groupListBean.getMyList() : groupListBean.getJoinList());
          // Scrolling to the top keeps the new tab's list from opening at the old tab's offset.
          rlvGroup.scrollToPosition(0);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    groupAdapter.setOnItemClickListener((status, bean) -> {
      mPresenter.startGroupHome(this, bean);
    });
  }

  @Override
  public void callbackResult(int requestType, Object object) {
    super.callbackResult(requestType, object);
    switch (requestType) {
      case 1:
        groupListBean = (GroupListBean) object;
        // A null result keeps the previous list and only shows the no-data toast.
        if (groupListBean != null) {
          groupAdapter.refreshList(tabPosition == 0 ? groupListBean.getMyList() : groupListBean.getJoinList());
        } else {
          ToastUtil.toastCenter("暂无数据");
        }
        swipeRefreshLayout.setRefreshing(false);
        break;
    }
  }

  @Override
  public void onError(int requestType, Throwable throwable) {
    super.onError(requestType, throwable);
    switch (requestType) {
      case 1:
        swipeRefreshLayout.setRefreshing(false);
        break;
    }
  }

  @Override
  public void onRefresh() {
    // Clears the search box so the reloaded lists are not paired with stale text.
    etSearch.setText("");
    mPresenter.requestNetwork(1, null);
  }

  @Override
  public void onActivityMessageEvent(MessageEvent messageEvent) {
    String event = messageEvent.getMessage();
    if (event.equals("login")) {// 登录刷新界面
      etSearch.setText("");
      mPresenter.requestNetwork(1, null);
    }
    if (event.equals("logout")) {// 退出登录 清空界面
      etSearch.setText("");
      // The lists are emptied in place rather than the cache being dropped, so later tab switches
      // show empty lists instead of reloading.
      if (groupAdapter != null && groupListBean != null) {
        groupListBean.setJoinList(new ArrayList<>());
        groupListBean.setMyList(new ArrayList<>());
        groupAdapter.refreshList(tabPosition == 0 ? groupListBean.getMyList() : groupListBean.getJoinList());
      }
    }
    if (messageEvent.getMessage().equals("group")) {// 更新群组界面
      mPresenter.requestNetwork(1, null);
    }
  }

  @OnClick({R.id.iv_search})
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.iv_search:
        onSearchGroup();
        break;
    }
  }

  private void onSearchGroup() {
    // Unlike the paper search, an empty query is still forwarded; the field is cleared once the
    // search screen is launched.
    if (!MmkvUtil.getInstance().getUserLoginState()) {
      IUtil.showLogin(this);
    } else {
      String searchText = etSearch.getText().toString().trim();
      Intent intent = new Intent(this, GroupSearchActivity.class);
      intent.putExtra("text", searchText);
      intent.putExtra("type", searchType);
      startActivity(intent);
      etSearch.setText("");
    }
  }

  @Override
  protected void onActivityToolbarRight() {
    // The add icon set in initView opens group creation, or the login prompt when the user is
    // logged out.
    if (!MmkvUtil.getInstance().getUserLoginState()) {
      IUtil.showLogin(this);
    } else {
      startActivity(new Intent(GroupActivity.this, GroupCreateActivity.class));
    }
  }

  @Override
  public GroupPresenter createPresenter() {
    return new GroupPresenter(this);
  }
}

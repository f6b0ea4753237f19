/*
 * Shows the user's groups in two tabs fed from one GroupListBean, and routes search, group
 * creation and group taps to other screens. Request code 1 loads the bean; callbackResult stores
 * it and shows getMyList when tab 0 is selected, otherwise getJoinList, using the tabPosition kept
 * by the tab listener. Switching tabs reuses the stored bean without a new request. Login, logout
 * and "group" messages from onFragmentMessageEvent reload or empty the lists. Search and the
 * toolbar's right action both require a logged-in user.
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
import com.example.android_ksbao_stsq.bean.GroupBean;
import com.example.android_ksbao_stsq.bean.GroupListBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupCreateActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupSearchActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.GroupAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class GroupFragment extends BaseFragment<GroupPresenter> implements SwipeRefreshLayout.OnRefreshListener {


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
     * The last loaded result: null until the first code 1 callback, and set back to null if a
     * callback delivers null.
     */
    private GroupListBean groupListBean;
    private int searchType;
    /**
     * 0 shows the user's own groups; any other position shows the joined groups.
     */
    private int tabPosition;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_group;
    }

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter(this);
    }

    @Override
    public void initView() {
        hideToolLeft(true);
        setToolRightImg(R.mipmap.icon_add);
        setToolbarTitle(getResources().getString(R.string.app_group));

        init();
    }

    private void init() {
        // Two labels, so searchType is 0 or 1 when sent as the "type" extra.
        String[] arr = {"群名称", "群号码"};
        ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, R.layout.item_spinner_seletor, arr);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_drop);
        spinner.setAdapter(arrayAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        groupAdapter = new GroupAdapter(mContext, 0);
        rlvGroup.setLayoutManager(new LinearLayoutManager(mContext));
        // The 20 dp spacing is converted to pixels for the current screen density.
        rlvGroup.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(mContext, 20), IUtil.dip2px(mContext, 20)));
        rlvGroup.setAdapter(groupAdapter);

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
            // Here the search starts before the keyboard is hidden. Only IME_NULL is handled,
            // and the event is not consumed.
            if (actionId == EditorInfo.IME_NULL) {
                onSearchGroup();
                if (IUtil.isSoftInputVisible(mActivity)) {
                    IUtil.hideSoftInput(mActivity);
                }
            }
            return false;
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // With no data yet, a tab switch triggers a load unless a refresh is already
                // running; once the result arrives, callbackResult picks the list from the new
                // tabPosition.
                if (groupListBean == null) {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        mPresenter.requestNetwork(1, null);
                    }
                    return;
                }
                groupAdapter.refreshList(tabPosition == 0 ? groupListBean.getMyList() : groupListBean.getJoinList());
                // Returns to the top so the new list does not keep the old scroll offset.
                rlvGroup.scrollToPosition(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        groupAdapter.setOnItemClickListener((position, groupBean) -> {
            // Navigation to the group home is left to the presenter.
            mPresenter.startGroupHome(mActivity, groupBean);
        });
    }

    @Override
    public void callbackResult(int requestTaskCode, Object data) {
        super.callbackResult(requestTaskCode, data);
        switch (requestTaskCode) {
            case 1:
                groupListBean = (GroupListBean) data;
                // On null data only a toast is shown; the adapter keeps whatever list it had.
                if (groupListBean != null) {
                    groupAdapter.refreshList(tabPosition == 0 ? groupListBean.getMyList() : groupListBean.getJoinList());
                } else {
                    ToastUtil.toastCenter("暂无数据");
                }
                // Runs on both branches, so the indicator stops even when no data came back.
                swipeRefreshLayout.setRefreshing(false);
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
        // The search box is cleared on every pull refresh as well as before reloading.
        etSearch.setText("");
        mPresenter.requestNetwork(1, null);
    }

    @Override
    public void onFragmentMessageEvent(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        // After login the lists are fetched again for the new user.
        if (message.equals("login")) {
            etSearch.setText("");
            mPresenter.requestNetwork(1, null);
        }
        if (message.equals("logout")) {
            etSearch.setText("");
            // groupAdapter is null until init has run, and the event may arrive before that.
            if (groupAdapter != null) {
                // The lists are replaced with empty ones in place rather than nulling the bean, so
                // later tab switches show empty lists instead of starting a request.
                if (groupListBean != null) {
                    groupListBean.setJoinList(new ArrayList<GroupBean>());
                    groupListBean.setMyList(new ArrayList<GroupBean>());
                    groupAdapter.refreshList(tabPosition == 0 ? groupListBean.getMyList() : groupListBean.getJoinList());
                }
            }
        }
        // A "group" message reloads the lists.
        if (messageEvent.getMessage().equals("group")) {
            mPresenter.requestNetwork(1, null);
        }
    }

    @OnClick({R.id.iv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                onSearchGroup();
                break;
            default:
                break;
        }
    }

    private void onSearchGroup() {
        // Search requires login; a logged-out user gets the prompt and the keyword stays in the
        // box.
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            // 显示用户登录
            IUtil.showLogin((AppCompatActivity) mActivity);
            return;
        }
        // The keyword is trimmed; an empty keyword is still sent.
        String keyWord = etSearch.getText().toString().trim();
        Intent intent = new Intent(mActivity, GroupSearchActivity.class);
        intent.putExtra("text", keyWord);
        intent.putExtra("type", searchType);
        startActivity(intent);
        // Cleared after the search activity starts, so the box is empty on return.
        etSearch.setText("");
    }

    /**
     * Reacts to the right toolbar icon set in initView; creating a group requires login.
     */
    @Override
    protected void onFragmentToolbarRight() {
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            // 显示用户登录
            IUtil.showLogin((AppCompatActivity) mActivity);
            return;
        }
        startActivity(new Intent(mActivity, GroupCreateActivity.class));
    }
}

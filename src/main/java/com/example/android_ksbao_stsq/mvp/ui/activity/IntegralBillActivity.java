/*
 * Shows the point totals and a tab-filtered list of point records. On start it asks for the totals
 * with code 7 and for the current tab's records through getIntegralBillList. callbackResult puts
 * code 7 results into the three TextViews and code 8 results into the adapter. Tab switches and
 * pull refresh reload only the records, while a "login" message reloads both the totals and the
 * records.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.IntegralRecordStatisticsBean;
import com.example.android_ksbao_stsq.mvp.presenter.IntegralPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.IntegralRecordDetail;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class IntegralBillActivity extends BaseActivity<IntegralPresenter> {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_detail)
    RecyclerView rlvDetail;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_allow)
    TextView tvAllow;
    @BindView(R.id.tv_use)
    TextView tvUse;

    private IntegralRecordDetail detailAdapter;

    /**
     * Selected tab, starting at 0. It is turned into the 1-based argument of getIntegralBillList:
     * the first tab asks for 1 and the third for 3.
     */
    private int tabPosition;

    @Override
    public int createLayoutId() {
        return R.layout.activity_integral_bill;
    }
    @Override
    public IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("积分明细");
        hideToolRight(true);
        swipeRefreshLayout.setOnRefreshListener(()->onRefresh());
        rlvDetail.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new IntegralRecordDetail(this);
        rlvDetail.setAdapter(detailAdapter);
        initListener();
        mPresenter.requestNetwork(7,null);
        mPresenter.getIntegralBillList(tabPosition+1);
    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // Reloads even while a pull refresh is running, so the new tab's records follow
                // that earlier result instead of the old tab's records staying under this tab.
                onRefresh();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void onRefresh(){
        // Only the record list is reloaded here. The totals are fetched only in initView and after
        // login.
        mPresenter.getIntegralBillList(tabPosition+1);
    }

    @Override
    public void callbackResult(int requestCode, Object o) {
        // A code 8 result replaces the adapter's list and ends the spinner. Code 7 carries the
        // totals, and other codes are ignored.
        if(requestCode == 8){
            detailAdapter.refreshList((List) o);
            swipeRefreshLayout.setRefreshing(false);
        }else if(requestCode == 7){
            showData((IntegralRecordStatisticsBean) o);
        }
    }

    private void showData(IntegralRecordStatisticsBean bean){
        // String.valueOf turns the numbers into text. Passing an int straight to setText would be
        // read as a string resource id.
        tvAll.setText(String.valueOf(bean.getTotalScore()));
        tvAllow.setText(String.valueOf(bean.getAvaliableScore()));
        tvUse.setText(String.valueOf(bean.getUsedScore()));
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
        // Stops the spinner for a failure of either request, including a code 7 failure that never
        // started it.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // A "login" message reloads both the totals and the current tab's records. A null message
        // would throw on equals.
        if (event.getMessage().equals("login")) {
            mPresenter.requestNetwork(7,null);
            mPresenter.getIntegralBillList(tabPosition+1);
        }
    }


}

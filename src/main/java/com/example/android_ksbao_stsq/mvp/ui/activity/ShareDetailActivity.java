/*
 * Shows a list of share records switched by two radio buttons: rb_my_share maps to request type 1
 * and rb_share_me to type 2. initView builds the list and the radio-group listener, then asks the
 * presenter for type 1. A tab switch clears the list, shows a loading indicator and requests the
 * matching type. The presenter answers through callbackResult, where both types replace the
 * adapter's rows, while onError only hides the indicator.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.ShareDetailPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ShareDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareDetailActivity extends BaseActivity<ShareDetailPresenter> {


    @BindView(R.id.rlv_share)
    RecyclerView rlvShare;
    @BindView(R.id.rg_share)
    RadioGroup radioGroup;


    /**
     * Created in initRlv; the tab listener and callbackResult both use it, so initRlv must run
     * before initListener and before any reply arrives.
     */
    private ShareDetailAdapter shareDetailAdapter;


    @Override
    public int createLayoutId() {
        return R.layout.activity_share_detail;
    }

    @Override
    public ShareDetailPresenter createPresenter() {
        return new ShareDetailPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("分享记录");

        hideToolRight(true);

        initRlv();

        initListener();

        // The first load uses type 1, the rb_my_share tab, and shows no loading indicator, unlike
        // a later tab switch.
        mPresenter.requestNetwork(1, null);
    }

    private void initRlv() {
        shareDetailAdapter = new ShareDetailAdapter(this);
        rlvShare.setLayoutManager(new LinearLayoutManager(this));
        rlvShare.setAdapter(shareDetailAdapter);
    }


    private void initListener() {
        radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_my_share:
                    // Emptying the list first keeps the previous tab's rows off screen while the
                    // new request is in flight.
                    shareDetailAdapter.setDetailList(new ArrayList<>());
                    showLoading("加载中");
                    mPresenter.requestNetwork(1, null);
                    break;
                case R.id.rb_share_me:
                    shareDetailAdapter.setDetailList(new ArrayList<>());
                    showLoading("加载中");
                    mPresenter.requestNetwork(2, null);
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    public void callbackResult(int type, Object data) {
        super.callbackResult(type, data);
        if(type == 1 || type == 2) {
            hideLoading();
            // data is cast to a raw List, so a reply of any other type throws ClassCastException
            // here.
            List list = (List) data;
            shareDetailAdapter.setDetailList(list);
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
        // On failure the rows stay as they were, which is empty after a tab switch; only the
        // indicator is removed.
        hideLoading();
    }
}

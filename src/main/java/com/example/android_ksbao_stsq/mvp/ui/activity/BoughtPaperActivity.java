/*
 * Lists the papers the user has bought. On start and on every pull-to-refresh it asks the
 * presenter for request type 7. The matching callback replaces the adapter's list and stops the
 * refresh spinner, and an error also stops it. Tapping a paper hands that paper to the presenter
 * and opens its home page, while folder taps are ignored.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestBankPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.TestBankAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.List;

public class BoughtPaperActivity extends BaseActivity<TestBankPresenter> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_bought)
    RecyclerView rlvBought;
    //试卷adapter
    private TestBankAdapter testBankAdapter;


    @Override
    public int createLayoutId() {
        return R.layout.activity_bought_paper;
    }

    @Override
    public void initView() {
        //隐藏右侧按钮
        hideToolRight(true);
        setToolbarTitle("已购买试卷");
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter must exist before setAdapter here and before initListener, which calls
        // setOnItemClickListener on it.
        testBankAdapter = new TestBankAdapter(this);
        rlvBought.setLayoutManager(new LinearLayoutManager(this));
        // Row spacing comes from IUtil.dip2px(this, 10), so it follows the screen density given to
        // that helper.
        rlvBought.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10)));
        rlvBought.setAdapter(testBankAdapter);
        // Same request type as onRefresh, so the first load and later refreshes share one callback
        // path.
        mPresenter.requestNetwork(7, null);
        initListener();
    }

    private void initListener() {
        testBankAdapter.setOnItemClickListener(new TestBankAdapter.OnItemClickListener() {
            @Override
            public void onPaperClick(int position, PaperInfoBean paperInfoBean) {
                // The paper is stored on the presenter before startPaperHomePage, which is called
                // with only the activity, so the order of these two calls matters.
                mPresenter.setPaperInfoBean(paperInfoBean);
                mPresenter.startPaperHomePage(BoughtPaperActivity.this);
            }

            @Override
            public void onFolderClick(int position, FolderArrBean folderArrBean) {
            }
        });
    }

    @Override
    public void callbackResult(int type, Object result) {
        super.callbackResult(type, result);
        if (type == 7) {
            // The result is cast unchecked, so the presenter must deliver a List of PaperInfoBean
            // for type 7 or the adapter fails when it reads the items.
            testBankAdapter.refreshList((List<PaperInfoBean>) result);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int code, Throwable error) {
        super.onError(code, error);
        // Without this the spinner would keep turning after a failed refresh, since only a type 7
        // success otherwise stops it.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.requestNetwork(7, null);
    }

    @Override
    public TestBankPresenter createPresenter() {
        return new TestBankPresenter(this);
    }
}

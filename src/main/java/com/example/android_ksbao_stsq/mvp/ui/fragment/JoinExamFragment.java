/*
 * Shows the exams the user has joined as a list that two tabs can re-sort and that reloads on
 * pull-down or on login and exam events. initView builds the list, tabs and adapter, then asks the
 * presenter for request type 4. The result arrives in callbackResult, which keeps the data and
 * shows it sorted by the current tab. Selecting a tab or tapping it again only re-sorts the kept
 * data through the presenter and sends no new request. A failed load or a logout empties the list.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.ExamBaseBean;
import com.example.android_ksbao_stsq.bean.ExamJoinBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.mvp.ui.view.TabItemUtil;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import timber.log.Timber;

/**
 * 参加的考试
 */
public class JoinExamFragment extends BaseFragment<ExamPresenter> {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_exam)
    RecyclerView rlvExam;
    @BindView(R.id.exam_selector)
    PageNavigationView examSelectorTab;

    /**
     * Data from the last type 4 result; each tab change sorts from it.
     */
    private List<ExamBaseBean> list;
    private ExamAdapter examAdapter;
    private NavigationController navigationController;
    /**
     * Direction flag passed to the presenter's sort. A tab change, reload or logout sets it to
     * false, and each repeat tap on the selected tab flips it.
     */
    private boolean isOrder;

    @Override
    public void initView() {
        hideToolbar(true);
        init();
        initListener();
    }

    private void init() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        rlvExam.setLayoutManager(new LinearLayoutManager(mContext));
        rlvExam.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(mContext, 10)));

        list = new ArrayList<>();
        examAdapter = new ExamAdapter(mContext);
        rlvExam.setAdapter(examAdapter);

        navigationController = examSelectorTab.custom()
                .addItem(TabItemUtil.newHorizontalItem(mContext, R.mipmap.icon_sort_1, R.mipmap.icon_sort_1, "答题时间"))
                .addItem(TabItemUtil.newHorizontalItem(mContext, R.mipmap.icon_sort_1, R.mipmap.icon_sort_1, "成绩"))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Switching to another tab starts its sort key with the flag cleared.
                isOrder = false;
                Timber.tag("考试排序-->").i("onSelected");
                onSelectorNav(index);
            }

            @Override
            public void onRepeat(int index) {
                // Tapping the already selected tab flips the flag, so repeated taps alternate
                // between the two orders the presenter gives for that key.
                isOrder = !isOrder;
                Timber.tag("考试排序-->").i("onRepeat");
                onSelectorNav(index);
            }
        });

        // First load; the list stays empty until callbackResult receives type 4.
        mPresenter.requestNetwork(4, null);
    }

    private void initListener() {
        examAdapter.setOnJoinExamClickListener(bean -> {
            // Null items are ignored. Otherwise the click is recorded and the presenter opens the
            // exam's detail screen.
            if (bean != null) {
                //我加入的考试点击
                BurySecondUtils.getInstance().clickExamBury("exam_click_exam", bean.getExamID(), "加入的");
                mPresenter.onExamEnterDetailsActivity(bean, mActivity);
            }
        });
    }

    private void onSelectorNav(int index) {
        Timber.tag("考试排序-->").i(String.valueOf(isOrder));
        // Maps tab position to the presenter's sort key: tab 0 (answer time) gives 1, tab 1
        // (score) gives 2, and any other index leaves 0.
        int type = 0;
        switch (index) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
        }
        List<ExamBaseBean> l = mPresenter.getExamJoinSort(list, type, isOrder);
        examAdapter.refreshList(l);
    }

    @Override
    public void callbackResult(int type, Object data) {
        super.callbackResult(type, data);
        if (type == 4) {
            list = (List<ExamBaseBean>) data;
            // Sorts the fresh data by the currently selected tab, so a reload keeps the visible
            // ordering key.
            onSelectorNav(navigationController.getSelected());
            swipeRefreshLayout.setRefreshing(false);
            if (list.size() == 0) {
                ToastUtil.toastCenter("暂无数据");
            }
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
        if (type == 4) {
            // On failure the kept list becomes empty, so later tab taps sort nothing instead of
            // old data.
            list = new ArrayList<>();
            examAdapter.refreshList(list);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Resets to the first tab before reloading. Clearing isOrder after setSelect means the
        // reload sorts with the flag false, whatever the tab listener did.
        navigationController.setSelect(0);
        isOrder = false;
        mPresenter.requestNetwork(4, null);
    }

    @Override
    public void onFragmentMessageEvent(MessageEvent event) {
        String type = event.getMessage();
        if (type.equals("login") || type.equals("exam")) {
            navigationController.setSelect(0);
            isOrder = false;
            mPresenter.requestNetwork(4, null);
        }
        if (type.equals("logout")) {
            isOrder = false;
            // The adapter is null until initView has run, so a logout event that arrives earlier
            // changes only the flag.
            if (examAdapter != null) {
                list = new ArrayList<>();
                examAdapter.refreshList(list);
            }
        }
    }

    @Override
    public ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_join_exam;
    }
}

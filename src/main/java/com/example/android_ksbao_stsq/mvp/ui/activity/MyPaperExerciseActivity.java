/*
 * Shows one of three per-paper lists, chosen by the "from" intent extra: wrong questions,
 * favourites or notes. A tapped paper is routed to the next screen. initView reads the mode into
 * fromType and sets the toolbar. init then wires the list and asks the presenter for data, and the
 * presenter answers through callbackResult or onError, which stop the refresh spinner.
 * Pull-to-refresh and an "error_list" message both repeat the same request. In mode 1 a made-up
 * "all wrong questions" row with paper ID -1 is put at the top, and tapping it opens the web test
 * view instead of the question list.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.PaperExerciseBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperExercisePresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperExerciseAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;

import java.util.List;

public class MyPaperExerciseActivity extends BaseActivity<PaperExercisePresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rlv_paper_exercise)
    RecyclerView rlvPaperExercise;

    private PaperExerciseAdapter exerciseAdapter;

    /**
     * Mode from the "from" extra: 1 is the wrong-question book, 2 favourites, 3 notes. It picks
     * the title, the adapter layout, the request and the click route.
     */
    private int fromType;

    @Override
    public PaperExercisePresenter createPresenter() {
        return new PaperExercisePresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_my_paper_exercise;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing extra falls back to mode 1.
        fromType = intent.getIntExtra("from", 1);

        setToolbarTitle(fromType == 1 ? "错题本" : fromType == 2 ? "收藏本" : "笔记本");

        // The right toolbar slot is kept only in mode 1, where it becomes a 设置 button handled by
        // onActivityToolbarRight.
        hideToolRight(fromType == 1 ? false : true);
        if (fromType == 1) {
            setToolRightText("设置");
        }
        init();
    }

    @Override
    protected void onActivityToolbarRight() {
        startActivity(new Intent(this, DoTestSettingActivity.class));
    }

    /**
     * Uses both bound views, so it runs from initView after binding. It sends the first load with
     * the same call that refresh and the message event use.
     */
    private void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        exerciseAdapter = new PaperExerciseAdapter(this, fromType);
        rlvPaperExercise.setLayoutManager(new LinearLayoutManager(this));
        rlvPaperExercise.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10)));
        rlvPaperExercise.setAdapter(exerciseAdapter);
        mPresenter.requestNetwork(fromType, null);

        exerciseAdapter.setOnItemClickListener((position, bean) -> {
            switch (fromType) {
                case 1://错题本
                    // Paper ID -1 marks the row built by getErrorFirst. The query then reads
                    // "&&fromUrl=myAllError.html&&paperID=-1".
                    if (bean.getPaperID() == -1) {//全部错题
                        String fromUrl = bean.getPaperID() == -1 ? "&&fromUrl=myAllError.html" :
                                "&&fromUrl=testList.html&&type=userError";
                        StringBuilder builder = new StringBuilder();
                        builder.append(fromUrl).append("&&").append("paperID=")
                                .append(String.valueOf(bean.getPaperID()));
                        mPresenter.startTestWeb(this, bean.getPaperID(), bean.getPaperTitle(), builder.toString());
                    } else {
                        // Real papers in mode 1 open the per-question list, the same way modes 2
                        // and 3 do.
                        mPresenter.startTestListActivity(this, bean, fromType);
                    }

                    break;
                case 2://收藏本
                case 3://笔记本
                    mPresenter.startTestListActivity(this, bean, fromType);
                    break;
            }

        });
    }

    /**
     * 收到错题列表更新消息时重新加载
     */
    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("error_list")) {
            mPresenter.requestNetwork(fromType, null);
        }
    }

    @Override
    public void callbackResult(int type, Object result) {
        super.callbackResult(type, result);

        // Only replies tagged 1, 2 or 3, the values fromType can take, carry a paper list here.
        // Other tags are left to the base class.
        if (type != 1 && type != 2 && type != 3) return;
        List<PaperExerciseBean> list = (List<PaperExerciseBean>) result;
        if (fromType == 1) {
            // The argument is built before the insert, so the new row does not count itself. For
            // example, papers with 3 and 5 wrong questions give a top row of 8.
            list.add(0, getErrorFirst(list));
        }
        exerciseAdapter.refreshList(list);
        // Clears the spinner started by a pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 获取所有错题列表第一项
     */
    private PaperExerciseBean getErrorFirst(List<PaperExerciseBean> list) {
        int allTotal = 0;
        for (PaperExerciseBean exerciseBean : list) {
            int total = exerciseBean.getTestNum();
            allTotal += total;
        }
        PaperExerciseBean bean = new PaperExerciseBean();
        bean.setPaperTitle("全部错题");
        bean.setTestNum(allTotal);
        // -1 is the marker the click handler tests to open the all-wrong-questions web page.
        bean.setPaperID(-1);
        return bean;
    }


    @Override
    public void onError(int type, Throwable throwable) {
        super.onError(type, throwable);
        // Stops the spinner for the same tags callbackResult handles, so a failed load does not
        // leave it spinning.
        if (type == 1 || type == 2 || type == 3) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.requestNetwork(fromType, null);
    }
}

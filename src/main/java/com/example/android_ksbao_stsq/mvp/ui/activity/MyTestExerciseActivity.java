/*
 * Lists the questions of one paper from a favourites, notes or wrong-question book, and opens a
 * tapped question in the web test view. initView reads the "paper" bean and the "from" mode and
 * maps the mode to a request tag (4, 5 or 1001). Only then does it run init, which sets up the
 * list, sends the first load and attaches the click handlers. Replies come back through
 * callbackResult: list tags refresh the adapter and the header, while tag 6, a deleted note,
 * triggers a reload. Refresh, the "error_list" message and note deletion all reload through
 * getTestList with the same tag and paper ID.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.PaperExerciseBean;
import com.example.android_ksbao_stsq.bean.TestExerciseBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperExercisePresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.TestExerciseAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.List;

public class MyTestExerciseActivity extends BaseActivity<PaperExercisePresenter> implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Paper passed in the "paper" extra. Its ID and title feed every request and web query, so
     * init runs only when it is present.
     */
    private PaperExerciseBean paperExerciseBean;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rlv_test_exercise)
    RecyclerView rlvTestExercise;

    //错题本、收藏本、笔记本
    private int type;

    private TestExerciseAdapter testExerciseAdapter;

    @BindView(R.id.ly_info)
    RelativeLayout lyInfo;

    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.tv_all)
    TextView tvAll;

    @Override
    public PaperExercisePresenter createPresenter() {
        return new PaperExercisePresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_my_test_exercise;
    }


    @Override
    public void initView() {
        //去掉Toolbar右侧布局
        hideToolRight(true);

        paperExerciseBean = (PaperExerciseBean) getIntent().getSerializableExtra("paper");
        if (paperExerciseBean != null) {
            Intent intent = getIntent();
            // Without the extra, mode 2 (favourites) is assumed.
            int fromType = intent.getIntExtra("from", 2);
            setToolbarTitle(fromType == 2 ? "收藏本" : fromType == 3 ? "笔记本" : "错题本");
            // Request tags are mapped as mode 2 → 4, mode 3 → 5, anything else → 1001. The same
            // value goes to the adapter, to getTestList and to the checks in callbackResult and
            // onError.
            type = fromType == 2 ? 4 : fromType == 3 ? 5 : 1001;//错题本1001
            init();
        }
    }

    /**
     * Needs paperExerciseBean set, because the first load and the "all" button read its ID and
     * title.
     */
    private void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        testExerciseAdapter = new TestExerciseAdapter(this, type);
        rlvTestExercise.setLayoutManager(new LinearLayoutManager(this));
        rlvTestExercise.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10)));
        rlvTestExercise.setAdapter(testExerciseAdapter);
        mPresenter.getTestList(type, paperExerciseBean.getPaperID());
        iniListener();
        tvAll.setOnClickListener(view -> {
            // For the all-papers entry (ID -1) the query is
            // "&&fromUrl=myAllError.html&&paperID=-1". For paper 30 it is
            // "&&fromUrl=testList.html&&type=userError&&paperID=30".
            String fromUrl = paperExerciseBean.getPaperID() == -1 ? "&&fromUrl=myAllError.html" :
                    "&&fromUrl=testList.html&&type=userError";
            StringBuilder builder = new StringBuilder();
            builder.append(fromUrl).append("&&").append("paperID=")
                    .append(String.valueOf(paperExerciseBean.getPaperID()));
            mPresenter.startTestWeb(this, paperExerciseBean.getPaperID(), paperExerciseBean.getPaperTitle(), builder.toString());

        });

    }

    /**
     * The first three callbacks differ only in the type value written into the query. Each opens
     * the web test view at one question of the current paper.
     */
    private void iniListener() {
        testExerciseAdapter.setOnTestClickListener(new TestExerciseAdapter.OnTestClickListener() {

            /**
             * 收藏
             */
            @Override
            public void onCollectClick(int position, TestExerciseBean bean) {
                StringBuilder builder = new StringBuilder();
                // With test ID 7, child table ID 2 and paper 30 this yields
                // "&&fromUrl=testList.html&&type=userFav&&allTestID=7&subTestID=2&&paperID=30".
                builder.append("&&fromUrl=testList.html&&type=userFav&&allTestID=").append(String.valueOf(bean.getTestID()))
                        .append("&subTestID=").append(String.valueOf(bean.getChildTableID())).append("&&")
                        .append("paperID=").append(String.valueOf(paperExerciseBean.getPaperID()));
                mPresenter.startTestWeb(MyTestExerciseActivity.this, paperExerciseBean.getPaperID(),
                        paperExerciseBean.getPaperTitle(), builder.toString());
            }

            /**
             * 笔记
             */
            @Override
            public void onNoteClick(int position, TestExerciseBean bean) {
                StringBuilder builder = new StringBuilder();
                builder.append("&&fromUrl=testList.html&&type=userNote&&allTestID=").append(String.valueOf(bean.getTestID()))
                        .append("&subTestID=").append(String.valueOf(bean.getChildTableID())).append("&&")
                        .append("paperID=").append(String.valueOf(paperExerciseBean.getPaperID()));
                mPresenter.startTestWeb(MyTestExerciseActivity.this, paperExerciseBean.getPaperID(),
                        paperExerciseBean.getPaperTitle(), builder.toString());
            }

            /**
             * 错题
             */
            @Override
            public void onErrorClick(int position, TestExerciseBean bean) {
                StringBuilder builder = new StringBuilder();
                builder.append("&&fromUrl=testList.html&&type=userError&&allTestID=").append(String.valueOf(bean.getTestID()))
                        .append("&subTestID=").append(String.valueOf(bean.getChildTableID())).append("&&")
                        .append("paperID=").append(String.valueOf(paperExerciseBean.getPaperID()));
                mPresenter.startTestWeb(MyTestExerciseActivity.this, paperExerciseBean.getPaperID(),
                        paperExerciseBean.getPaperTitle(), builder.toString());
            }

            /**
             * 删除笔记
             */
            @Override
            public void onDelNoteClick(int position, TestExerciseBean bean) {
                // The deletion reply arrives as tag 6 in callbackResult, which reloads the list.
                mPresenter.delTestNote(bean.getTestID(), bean.getChildTableID());
            }
        });
    }


    @Override
    public void callbackResult(int requestType, Object result) {
        super.callbackResult(requestType, result);

        switch (requestType) {
            case 4:
            case 5:
            case 1001:
                List<TestExerciseBean> list = (List<TestExerciseBean>) result;
                testExerciseAdapter.refreshList(list);
                // Header text. For example, 12 questions give "共12题 | " followed by the paper
                // title, and the header is made visible here.
                String info = "共" + String.valueOf(list.size()) + "题 | " + paperExerciseBean.getPaperTitle();
                tvInfo.setText(info);
                lyInfo.setVisibility(View.VISIBLE);

                // The "all" button is shown only for the wrong-question book (tag 1001).
                tvAll.setVisibility(type == 1001 ? View.VISIBLE : View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 6:
                //删除笔记
                mPresenter.getTestList(type, paperExerciseBean.getPaperID());
                ToastUtil.toastBottom("删除成功");
                break;
        }

    }

    @Override
    public void onError(int type, Throwable throwable) {
        super.onError(type, throwable);
        // Only list loads stop the spinner. A failed deletion (tag 6) is left to the base class.
        if (type == 4 || type == 5 || type == 1001) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getTestList(type, paperExerciseBean.getPaperID());
    }

    /**
     * 收到错题列表更新消息时重新加载
     */
    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("error_list")) {
            mPresenter.getTestList(type, paperExerciseBean.getPaperID());
        }
    }

}

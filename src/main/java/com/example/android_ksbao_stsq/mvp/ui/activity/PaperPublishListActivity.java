/*
 * Lists papers in a RecyclerView in one of two modes chosen by the "from" extra. With 0 it acts as
 * a picker: it returns the tapped paper's title, id and test count to the caller and closes. With
 * any other value it is a management list that opens PaperPublishActivity in edit mode for the
 * tapped paper. initView asks the presenter for request type 1002 or 1003 by mode. callbackResult
 * loads the returned list into the adapter when either code comes back.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.PaperPublishBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperMallPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperPublishAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.List;

public class PaperPublishListActivity extends BaseActivity<PaperMallPresenter> {
    @BindView(R.id.rlv_paper)
    RecyclerView rlvPaper;

    private PaperPublishAdapter publishAdapter;
    private int from;

    @Override
    public void initView() {
        from = getIntent().getIntExtra("from", 0);
        setToolbarTitle(from == 0 ? "选择试卷" : "付费试卷管理");
        hideToolRight(true);
        // 1002 is the picker list and 1003 the managed list; callbackResult matches the same two
        // codes.
        int type = from == 0 ? 1002 : 1003;

        publishAdapter = new PaperPublishAdapter(this);
        rlvPaper.setLayoutManager(new LinearLayoutManager(this));
        // Spacing of 8dp between items, converted to pixels for this screen's density.
        rlvPaper.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 8)));
        rlvPaper.setAdapter(publishAdapter);
        mPresenter.requestNetwork(type, null);

        initListener();
    }

    private void initListener() {
        publishAdapter.setOnItemClickListener(new PaperPublishAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PaperPublishBean paperPublishBean) {
                // The keys title, id and num must match what PaperPublishActivity.onActivityResult
                // reads.
                if (from == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("title", paperPublishBean.getPaperTitle());
                    intent.putExtra("id", paperPublishBean.getPaperID());
                    intent.putExtra("num", paperPublishBean.getTestNum());
                    PaperPublishListActivity.this.setResult(RESULT_OK, intent);
                    PaperPublishListActivity.this.finish();
                } else {
                    Intent intent = new Intent(PaperPublishListActivity.this, PaperPublishActivity.class);
                    intent.putExtra("from", 1);
                    // The bean is passed as a serializable extra, which PaperPublishActivity reads
                    // back as "paper" because from is 1.
                    intent.putExtra("paper", paperPublishBean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public PaperMallPresenter createPresenter() {
        return new PaperMallPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_publish_list;
    }

    @Override
    public void callbackResult(int resultCode, Object obj) {
        super.callbackResult(resultCode, obj);
        if (resultCode == 1002 || resultCode == 1003){
            // obj is cast without a check, so both codes must deliver a List of PaperPublishBean.
            publishAdapter.refreshList((List<PaperPublishBean>) obj);
        }
    }
}

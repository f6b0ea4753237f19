/*
 * Shows hot topics in a list driven by a spinner. initView wires pull-to-refresh, the list and the
 * spinner, then requests the subject list. The presenter replies through callbackResult with type
 * 1, where the result is regrouped by getSubjectClassifyList, stored in list and handed to the
 * spinner adapter. A spinner selection then indexes list by position to fill the topic list.
 * Tapping a topic reports it to the presenter and opens SubjectPaperActivity with that topic. A
 * refresh repeats the same request, and both success and error stop the refresh indicator.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean;
import com.example.android_ksbao_stsq.mvp.presenter.SpecialSubjectPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.SpecialSubjectAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.SubjectSpinnerAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.List;

public class SpecialSubjectActivity extends BaseActivity<SpecialSubjectPresenter> {

    @BindView(R.id.spinner) Spinner spinner;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_subject) RecyclerView rlvSubject;

    private SpecialSubjectAdapter specialSubjectAdapter;
    private SubjectSpinnerAdapter spinnerAdapter;

    /**
     * Null until the first type-1 reply, and the spinner listeners return early while it is null.
     * Its order must match the spinner adapter's items, because selection indexes it by position.
     */
    private List<HotSpecialSubjectBean> list;

    @Override
    public int createLayoutId() {
        return R.layout.activity_special_subject;
    }

    @Override
    public SpecialSubjectPresenter createPresenter() {
        return new SpecialSubjectPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("热门专题");

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        rlvSubject.setLayoutManager(new LinearLayoutManager(this));
        // Both spacing arguments are 10 dp, converted to pixels for this device.
        rlvSubject.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10), IUtil.dip2px(this, 10)));
        specialSubjectAdapter = new SpecialSubjectAdapter(this);
        rlvSubject.setAdapter(specialSubjectAdapter);
        spinnerAdapter = new SubjectSpinnerAdapter(this);
        spinner.setAdapter(spinnerAdapter);

        initListener();

        mPresenter.getSubjectList();
    }

    private void initListener() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View convertView, int position, long id) {
                if(list == null) return;
                // position is the spinner index; for example, selecting the third item shows the
                // topics of list.get(2).
                specialSubjectAdapter.refreshList(list.get(position).getTopic());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if(list == null) return;
                // With nothing selected, the list falls back to the first entry's topics.
                specialSubjectAdapter.refreshList(list.get(0).getTopic());
            }
        });

        specialSubjectAdapter.setOnItemClickListener(new SpecialSubjectAdapter.OnItemClickListener() {
            @Override
            public void onSubjectClick(HotSpecialSubjectBean.TopicBean topicBean) {
                // The click is reported by topic id before leaving. The whole topicBean travels in
                // the Intent, so it must be Serializable or Parcelable.
                mPresenter.clickSubject(topicBean.getTopicID());

                Intent intent = new Intent(SpecialSubjectActivity.this, SubjectPaperActivity.class);
                intent.putExtra("topicBean", topicBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void callbackResult(int type, Object data) {
        if(type == 1) {
            List<HotSpecialSubjectBean> resList = (List<HotSpecialSubjectBean>) data;
            list = mPresenter.getSubjectClassifyList(resList);
            // This method does not fill the topic list; that happens only through the spinner
            // selection callbacks above.
            spinnerAdapter.refreshLis(list);

            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);

        // On failure, list and both adapters keep their previous contents.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onRefresh() {
        mPresenter.getSubjectList();
    }
}

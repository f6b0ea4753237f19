/*
 * Runs one group search with the intent's text and type, and lists the matches. Tapping a match
 * opens that group's homepage through the presenter. Answers arrive as code 6 or 7, and both are
 * handled the same way.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.GroupBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.GroupAdapter;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.List;

/**
 * 群组搜索结果
 * 打开方传入"text"（搜索内容）和"type"（0 群名称，1 群号码），结果在callbackResult 6/7 返回。
 */
public class GroupSearchActivity extends BaseActivity<GroupPresenter> {

    RecyclerView rlvGroup;
    private GroupAdapter groupAdapter;

    @Override
    public int createLayoutId() {
        return R.layout.activity_group_search;
    }

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("搜索结果");
        rlvGroup = findViewById(R.id.rlv_group);
        // 1 为搜索结果的布局
        groupAdapter = new GroupAdapter(this, 1);
        rlvGroup.setLayoutManager(new LinearLayoutManager(this));
        rlvGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((position, group) -> mPresenter.startGroupHome(this, group));

        String text = getIntent().getStringExtra("text");
        // A missing type defaults to 0 and missing text to an empty string, so searchGroup never
        // receives null.
        int type = getIntent().getIntExtra("type", 0);
        mPresenter.searchGroup(type, text != null ? text : "");
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        if (requestCode == 6 || requestCode == 7) {
            List<GroupBean> list = (List<GroupBean>) result;
            // An empty answer adds a toast but is still passed to the adapter like any other
            // result.
            if (list.size() == 0) {
                ToastUtil.toastBottom("暂无数据");
            }
            groupAdapter.refreshList(list);
        }
    }
}

/*
 * Lists the questions of one paper for editing, with a spinner that filters by question type and a
 * search mode that filters by title. Loading runs in two presenter steps: getPaperTestType answers
 * with what 1 (spinner entries), which then requests getPaperTestList, answering with what 2 (all
 * questions). Only after that is the spinner filter applied. A delete answers with what 3, after
 * which the local list is replaced and a "paper_info" event is posted. Startup, pull-to-refresh
 * outside search mode, and an "edit_test" event all rerun the two-step load.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.bean.PaperTestTypeBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.EditTestAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.EditTestSpinnerAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 修改试题
 */
public class EditTestListActivity extends BaseActivity<TestPresenter> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_edit_test)
    RecyclerView rlvEditTest;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.layout_spinner)
    LinearLayout layoutSpinner;

    private EditTestSpinnerAdapter spinnerAdapter;
    private int paperId;
    private EditTestAdapter editTestAdapter;
    /**
     * Index into spinnerList that survives reloads; callbackResult resets it to 0 when a reload
     * returns fewer entries.
     */
    private int selectorId;
    private List<EditTestListBean> allList;//总试题集合
    private List<PaperTestTypeBean> spinnerList;//spinner数据
    /**
     * Held so the delete dialog can be closed once the delete succeeds.
     */
    private BaseDialogFragment dialog;//弹框
    private boolean isSearch; //true:是搜索界面 false:是试券试题列表界面

    @Override
    public void initView() {
        setToolbarTitle("修改试题");
        setToolRightImg(R.mipmap.icon_search_black);
        etSearch.setHint("请输入试题关键词");
        layoutSearch.setVisibility(View.GONE);

        // Falls back to 0 when the extra is missing and is passed unchanged to every load.
        paperId = getIntent().getIntExtra("paperId", 0);

        //spinner适配器 adapter
        spinnerAdapter = new EditTestSpinnerAdapter(this);
        spinner.setAdapter(spinnerAdapter);

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        //试卷试题列表适配器
        editTestAdapter = new EditTestAdapter(this);
        rlvEditTest.setLayoutManager(new LinearLayoutManager(this));
        //分割线
        int spacingInPixels = IUtil.dip2px(this, 10);
        rlvEditTest.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacingInPixels));
        rlvEditTest.setAdapter(editTestAdapter);
        mPresenter.getPaperTestType(paperId);
        initListener();
    }

    private void initListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL is the action id reported for the Enter key rather than an IME action
            // button; returning false leaves the key to its default handling.
            if (actionId == EditorInfo.IME_NULL) {
                onSearch();
                if (IUtil.isSoftInputVisible(this)) {
                    IUtil.hideSoftInput(this);
                }
            }
            return false;
        });

        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String immute) {
                ivDel.setVisibility(immute.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Selections made before the spinner data arrives are ignored, so selectorId only
                // changes once spinnerList is set.
                if (spinnerList == null) return;
                selectorId = position;
                onSpinnerSelectedList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        editTestAdapter.setOnItemClickListener(new EditTestAdapter.OnItemClickListener() {
            @Override
            public void onDel(int position, EditTestListBean editTestListBean) {
                // Only the latest dialog is remembered. Confirm starts the delete, but the dialog
                // stays open until what 3 arrives.
                dialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_two_bottom).setOutCancel(true).
                        setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialogFragment) {
                        holder.setText(R.id.tv_content, "确定删除该试题？");
                        holder.setOnClickListener(R.id.btn_confirm, v -> mPresenter.delTest(editTestListBean.getTestID()));
                        holder.setOnClickListener(R.id.btn_cancel, v -> dialogFragment.dismiss());
                    }
                }).show(getSupportFragmentManager());
            }

            @Override
            public void onEdit(int position, EditTestListBean onBean) {
                // Passes the current spinner entry along with the question; items only reach the
                // list after spinnerList has loaded.
                mPresenter.startEditTest(EditTestListActivity.this, onBean, spinnerList.get(selectorId));
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.iv_del})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search://搜索
                onSearch();
                break;
            case R.id.iv_del:
                // Clearing the search shows the full list, not the spinner-filtered one.
                etSearch.setText("");
                editTestAdapter.refreshList(allList);
                break;
        }
    }

    @Override
    protected void onActivityToolbarRight() {
        // Entering search mode shows every question, while leaving it reapplies the spinner filter
        // to the full list.
        isSearch = !isSearch;
        layoutSearch.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        layoutSpinner.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        if (isSearch) {
            setToolRightText("完成");
            editTestAdapter.refreshList(allList);
        } else {
            setToolRightImg(R.mipmap.icon_search_black);
            onSpinnerSelectedList();
        }
    }

    private void onSearch() {
        String search = etSearch.getText().toString().trim();
        if (allList == null || allList.size() == 0) {
            ToastUtil.toastCenter("搜不到结果哦");
            return;
        }

        // An empty search does not return early. The loop below matches every title because
        // contains("") is true, so the full list ends up shown.
        if (search.length() == 0) {
            editTestAdapter.refreshList(allList);
        }

        List<EditTestListBean> list = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            // Plain case-sensitive substring match, so "abc" matches the title "xabcx" but not
            // "ABC".
            if (allList.get(i).getTitle().contains(search)) {
                list.add(allList.get(i));
            }
        }
        // Refreshed after the loop, so a search that matches nothing shows an empty list.
        editTestAdapter.refreshList(list);
    }

    /**
     * 通过spinner选中的item,展示对应类型的试题集合
     */
    private void onSpinnerSelectedList() {
        if (spinnerList == null || allList == null) return;
        PaperTestTypeBean paperTestTypeBean = spinnerList.get(selectorId);
        if (paperTestTypeBean == null) return;
        Timber.tag("-->试题类型").i(paperTestTypeBean.getTypeName());
        int styleID = paperTestTypeBean.getStyleID();//spinner节点
        String type = paperTestTypeBean.getType();//试题类型
        // styleID 0 marks the entry that shows all questions without filtering.
        if (styleID == 0) {
            editTestAdapter.refreshList(allList);
            return;
        }
        //只展示对应试题类型的试题集合
        List<EditTestListBean> list = new ArrayList<>();
        for (EditTestListBean bean : allList) {
            // A question must match both the style id and the type code of the selected entry.
            if (bean.getStyleID() == styleID && bean.getType().equals(type)) {
                list.add(bean);
            }
        }
        editTestAdapter.refreshList(list);
    }

    @Override
    public void callbackResult(int what, Object object) {
        super.callbackResult(what, object);
        if (what == 1) {//spinnerList数据
            spinnerList = (List<PaperTestTypeBean>) object;
            spinnerAdapter.refreshLis(spinnerList);
            // Refreshing stops here, while the loading indicator shown below covers the second
            // request until what 2 or its error arrives.
            swipeRefreshLayout.setRefreshing(false);

            mPresenter.getPaperTestList(paperId);//请求试题集合
            showLoading("加载中");

        } else if (what == 2) {//试题集合
            allList = (List<EditTestListBean>) object;
            // The previous selection is kept while it still exists; for example, selectorId 4 with
            // only 3 entries falls back to 0.
            if (selectorId >= spinnerList.size()) {
                spinner.setSelection(0, true);
                selectorId = 0;
            } else {
                spinner.setSelection(selectorId, true);
            }

            // onItemSelected may not fire when the position is unchanged, so the filter is applied
            // here explicitly.
            onSpinnerSelectedList();

            hideLoading();
        } else if (what == 3) {//删除试题成功
            if (dialog != null) {
                dialog.dismiss();
            }
            //更新试题集合
            allList = mPresenter.getDelResultList(mPresenter.getTestId(), allList);
            onSpinnerSelectedList();
            ToastUtil.toastBottom("删除成功");
            //通知试卷详情界面更新
            EventBus.getDefault().post(new MessageEvent("paper_info"));
        }
    }

    @Override
    public void onError(int what, Throwable t) {
        super.onError(what, t);
        // Each error clears the indicator its own request showed: what 1 the refresh spinner, what
        // 2 the loading dialog.
        if (what == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (what == 2) {
            hideLoading();
        }
    }

    @Override
    public void onRefresh() {
        // In search mode a pull only stops the indicator, so the search results are not replaced
        // by a reload.
        if (isSearch) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        mPresenter.getPaperTestType(paperId);
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("edit_test")) {//试题修改后刷新数据
            // Search mode is left so the reloaded list is shown through the spinner filter.
            if (isSearch) {
                isSearch = false;
                layoutSearch.setVisibility(View.GONE);
                layoutSpinner.setVisibility(View.VISIBLE);
            }
            mPresenter.getPaperTestType(paperId);
        }
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_edit_test_list;
    }

}

/*
 * Lets the user choose which exam papers an exam covers, from a paper list the presenter loads
 * with request code 2. When that list arrives in callbackResult, the papers already held in the
 * shared ExamDataUtil selection are marked as checked. Item clicks then add papers to or remove
 * them from selectorList. A user without VIP may hold only one paper, and anyone may hold at most
 * five. Both the back key and the confirm button go through onBack, which writes selectorList back
 * to ExamDataUtil and finishes with RESULT_OK.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.ExamPaperBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamPaperAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 考试范围
 *
 */
public class ExamPaperActivity extends BaseActivity<ExamPresenter> {

    @BindView(R.id.rlv_exam_paper)
    RecyclerView rlvExamPaper;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private ExamPaperAdapter examPaperAdapter;
    /**
     * Papers the user has chosen. Entries are matched to list items by paperID, not by object
     * identity.
     */
    private List<ExamPaperBean> selectorList;

    /**
     * Papers delivered for request code 2; stays null until that callback arrives, and its check
     * flags drive what the adapter shows.
     */
    private List<ExamPaperBean> list;

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_paper;
    }

    @Override
    public ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("选择考试范围");
        hideToolRight(true);
        selectorList = new ArrayList<>();
        examPaperAdapter = new ExamPaperAdapter(this);
        rlvExamPaper.setLayoutManager(new LinearLayoutManager(this));
        rlvExamPaper.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 5)));
        rlvExamPaper.setAdapter(examPaperAdapter);
        examPaperAdapter.setOnItemClickListener(this::onSelectorPaper);

        mPresenter.requestNetwork(2, null);
    }

    /**
     * Toggles one paper: a checked paper is removed by ID, and an unchecked one is added only if
     * the VIP and count limits allow it.
     */
    private void onSelectorPaper(int position, ExamPaperBean bean) {
        if (bean.isCheck()) { //移除
            onMoveSelector(bean.getPaperID());
            list.get(position).setCheck(false);
            examPaperAdapter.refreshList(list);
        } else {
            //未开通VIP 只能选一张卷子
            if (!MmkvUtil.getInstance().isVip()) {
                // Any existing selection blocks a non-VIP user; with 1 paper chosen, 1 + 1 = 2 >
                // 1, so the VIP dialog shows and nothing is added.
                if (selectorList.size() + 1 > 1) {
                    IUtil.showVipDialog(this, "仅会员可以选择多张试卷");
                    return;
                }
            }
            // With 5 papers chosen, 5 + 1 = 6 > 5, so a sixth paper is refused with a toast.
            if (selectorList.size() + 1 > 5) {
                ToastUtil.toastBottom("最多支持5张试卷");
                return;
            }
            if (!bean.isCheck()) {
                bean.setCheck(true);
                list.get(position).setCheck(true);
                selectorList.add(bean);
                examPaperAdapter.refreshList(list);
            }
        }
    }

    /**
     * 删除选中
     *
     * @param paperID
     */
    private void onMoveSelector(int paperID) {
        // Walks backwards so removing an entry does not shift the indexes still to be visited, and
        // removes every entry with this ID if there are duplicates.
        for (int i = selectorList.size() - 1; i >= 0; i--) {
            if (selectorList.get(i).getPaperID() == paperID) {
                selectorList.remove(i);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through onBack so the selection is stored before the activity
        // closes.
        onBack();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                onBack();
                break;
        }
    }

    private void onBack() {
        Timber.tag("-->考试范围").i(new Gson().toJson(selectorList));
        // The caller reads the selection from ExamDataUtil, which is why the result Intent carries
        // no extras.
        ExamDataUtil.getInstance().setSelectorList(selectorList);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        switch (requestCode) {
            case 2:
                // Unchecked cast: the presenter is expected to deliver a List of ExamPaperBean for
                // code 2.
                list = (List<ExamPaperBean>) data;
                selectorList.clear();
                // Reloads the stored selection so papers chosen on an earlier visit stay selected;
                // stored papers that are absent from the new list remain in selectorList.
                selectorList.addAll(ExamDataUtil.getInstance().getSelectorList());
                for (int i = 0; i < selectorList.size(); i++) {
                    for (ExamPaperBean examPaperBean : list) {
                        if (examPaperBean.getPaperID() == selectorList.get(i).getPaperID()) {
                            examPaperBean.setCheck(true);
                        }
                    }
                }
                examPaperAdapter.refreshList(list);
                // Hides the confirm button when no papers came back.
                btnConfirm.setVisibility(list.size() <= 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }
}

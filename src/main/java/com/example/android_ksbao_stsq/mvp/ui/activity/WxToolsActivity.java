/*
 * Turns the user's picks into page paths with query strings and lets the user copy them. Tapping
 * one of the first three tool rows asks the presenter for a list of papers, exams or sign-ups.
 * That list comes back through callbackResult and is shown in a MyListDialog, and the chosen entry
 * is built into a path shown in tvPath. A paper pick first stores the path and tip on the
 * presenter and calls getPaperShare, and the type 4 result then shows them. The fourth row builds
 * a personal page path at once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.IntStringBean;
import com.example.android_ksbao_stsq.mvp.presenter.WxToolsPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.WxToolsAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.MyListDialog;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.List;

public class WxToolsActivity extends BaseActivity<WxToolsPresenter> {

    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.tv_path_tip)
    TextView tvTip;
    @BindView(R.id.rlv_tools)
    RecyclerView rlvTools;

    /**
     * Request types passed to requestNetwork and matched again as the type in callbackResult; they
     * also pick the dialog texts and path prefixes.
     */
    private static final int PAPER = 1;
    private static final int EXAM = 2;
    private static final int APPLY = 3;

    @Override
    public WxToolsPresenter createPresenter() {
        return new WxToolsPresenter(WxToolsActivity.this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_wx_tools;
    }

    @Override
    public void initView() {
        setToolbarTitle("公众号链接生成工具");
        hideToolRight(true);

        initList();
    }

    /**
     *初始化列表
     */
    private void initList() {
        WxToolsAdapter adapter = new WxToolsAdapter(WxToolsActivity.this);
        rlvTools.setLayoutManager(new LinearLayoutManager(this));
        rlvTools.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 20), IUtil.dip2px(this, 20)));
        rlvTools.setAdapter(adapter);

        // Positions follow the adapter's row order: 0 to 2 fetch a list, and 3 builds the personal
        // page path from the stored user id. For example, user 7 gives
        // pages/authorIndex/authorIndex?from=1&shareUserID=7. A quick repeat tap is dropped before
        // any request, and other positions do nothing.
        adapter.setOnItemClickListener((position, bean) -> {
            if (IUtil.isQuickClick()) {
                return;
            }
            switch (position) {
                case 0:
                    mPresenter.requestNetwork(PAPER,null);
                    break;
                case 1:
                    mPresenter.requestNetwork(EXAM,null);
                    break;
                case 2:
                    mPresenter.requestNetwork(APPLY,null);
                    break;
                case 3:
                    String userId = String.valueOf(MmkvUtil.getInstance().getUserId());
                    showPathText("pages/authorIndex/authorIndex".concat("?from=1&shareUserID=").concat(userId),
                            "个人主页链接已生成！");
                    break;
            }
        });
    }

    @Override
    public void callbackResult(int type, Object obj) {
        super.callbackResult(type, obj);
        // The first three types carry a List<IntStringBean> in obj, cast unchecked. Type 4 uses
        // nothing from obj; its path and tip are the ones showListDialog stored on the presenter.
        switch (type){
            case PAPER:
                showListDialog((List<IntStringBean>) obj,PAPER);
                break;
            case EXAM:
                showListDialog((List<IntStringBean>) obj,EXAM);
                break;
            case APPLY:
                showListDialog((List<IntStringBean>) obj,APPLY);
                break;
            case 4:
                showPathText(mPresenter.getShowPath(), mPresenter.getShowTip());
                break;
        }
    }

    @Override
    public void onError(int type, Throwable throwable) {
        // Only type 4 failures get this toast; other types fall through to the base class
        // handling.
        if (type == 4) {
            ToastUtil.toastCenter("生成失败，再试一次");
        } else {
            super.onError(type, throwable);
        }
    }

    /**
     * 展示列表
     */
    private void showListDialog(List<IntStringBean> list, int type) {
        // Any type other than PAPER or EXAM falls to the sign-up texts.
        String title = type == PAPER ? "请选择试卷" : ((type == EXAM) ? "请选择考试" : "请选择报名");
        String tip = type == PAPER ? "您暂无可选择的试卷" : ((type == EXAM) ? "您暂无可选择的考试" : "您暂无可选择的报名");

        MyListDialog myListDialog = new MyListDialog(this, list);
        myListDialog.setTitle(title);
        myListDialog.setTip(tip);
        myListDialog.setOnDialogClickListener(bean -> {
            String tips = type == PAPER ? "试卷链接已生成！" : ((type == EXAM) ? "考试链接已生成！" : "报名链接已生成！");
            // EXAM and APPLY share the examID key. For example, PAPER with bean id 12 and user 7
            // gives pages/share/share?paperID=12&shareUserID=7&from=1, and the tip wraps the bean
            // title in quotes before the paper message.
            String path = type == PAPER ? "pages/share/share" : ((type == EXAM) ? "pages/ShareExamVC/shareexamvc" : "pages/ShareExamApplyVC/shareexamapplyvipcompany");
            String key = type == PAPER ? "?paperID=" : "?examID=";
            String content = "“".concat(bean.getTitle()).concat("”").concat(tips);
            path = path.concat(key).concat(String.valueOf(bean.getId()));
            path = path.concat("&shareUserID=").concat(String.valueOf(MmkvUtil.getInstance().getUserId()));
            path = path.concat("&from=1");

            // The dialog is closed before either branch runs, so no dialog stays open while the
            // paper request is pending.
            myListDialog.dismiss();

            // Paper paths are not shown yet: the path and tip wait on the presenter, and
            // callbackResult type 4 reads them back. Exam and sign-up paths are shown directly.
            if (type == PAPER) {
                mPresenter.setShowPath(path);
                mPresenter.setShowTip(content);
                mPresenter.getPaperShare(bean.getId());
            } else {
                showPathText(path, content);
            }
        });
        myListDialog.show();
    }

    /**
     * Also reveals the tip and the clear icon; the iv_del case in onViewClick undoes all four
     * steps.
     */
    private void showPathText(String path, String content) {
        tvPath.setText(path);
        tvTip.setText(content);
        tvTip.setVisibility(View.VISIBLE);
        iv_del.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_del, R.id.iv_banner, R.id.btn_copy_path})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy_path:
                // A path that is blank after trimming is refused with a toast instead of being
                // copied.
                if (tvPath.getText().toString().trim().length() == 0) {
                    ToastUtil.toastCenter("请先选择链接");
                    return;
                }
                IUtil.setCopy(WxToolsActivity.this, tvPath.getText().toString().trim());
                break;
            case R.id.iv_del:
                tvPath.setText("");
                tvTip.setText("");
                // The tip keeps its layout space (INVISIBLE), while the clear icon is taken out of
                // the layout (GONE).
                tvTip.setVisibility(View.INVISIBLE);
                iv_del.setVisibility(View.GONE);
                break;
            case R.id.iv_banner:
                // Opens the guide page in WebActivity, passing its address as the url extra.
                Intent guideIntent = new Intent(this, WebActivity.class);
                guideIntent.putExtra("url", "https://api.example/guide/miniprogramShareLink/index.html");
                startActivity(guideIntent);
                break;
        }
    }
}

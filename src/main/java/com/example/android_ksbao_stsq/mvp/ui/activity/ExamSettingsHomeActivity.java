/*
 * Runs the settings screen for the exam held in ExamDataUtil as one activity with four panels: the
 * menu, the config fragment host, result-display settings and status settings. showPage makes
 * exactly one panel visible and records it in page, and back navigation returns to the menu first.
 * Both presenters report to the same callbackResult and onError, keyed by request code. Switch
 * listeners send requests only on user taps, and each reply either re-fetches the server state or
 * reverts the switch. rateList holds the score-segment comments between the server reply, the
 * local edits (delete and split) and the footer save.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamResultSettingBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamHomepagePresenter;
import com.example.android_ksbao_stsq.mvp.presenter.ExamResultSettingPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamCommentAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamMenuAdapter;
import com.example.android_ksbao_stsq.mvp.ui.fragment.ExamConfigFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.ExamConfigNormalFragment;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 考试设置
 * 当前考试取自ExamDataUtil。菜单来自ExamMenuAdapter的设置菜单：
 * 配置考试（本页内显示开考设置fragment，保存后关闭本页）、题型排序、考前信息填写、
 * 考试状态设置、成绩显示设置、修改考试名称。
 * 成绩显示（1、2、3）和改名（7）走ExamHomepagePresenter；分数段评语（4）和考试状态（5、6）只有
 * ExamResultSettingPresenter提供，它的结果同样回到本页，两者用到的请求码不重叠。
 * 成绩显示设置里的分数段评语：成绩设置带回的RateContent，没有时从0到总分一段。
 */
public class ExamSettingsHomeActivity extends BaseActivity<ExamHomepagePresenter> {

    /**
     * These values are compared only in showPage and onBackPressed; page holds whichever one is
     * currently shown.
     */
    private static final int PAGE_MENU = 0;//设置菜单
    private static final int PAGE_CONFIG = 1;//配置考试
    private static final int PAGE_RESULT = 2;//成绩显示设置
    private static final int PAGE_STATUS = 3;//考试状态设置

    RecyclerView rlvExamMenu;
    FrameLayout flConfig;
    LinearLayout lyResult;
    Switch switchLookError;
    Switch switchLookDetail;
    LinearLayout lyStatus;
    Switch switchStop;
    Switch switchComment;
    RecyclerView rlvComment;

    /**
     * Created in initView rather than createPresenter, and released and nulled in onDestroy before
     * super runs.
     */
    private ExamResultSettingPresenter resultSettingPresenter;
    /**
     * Created lazily on the first visit to the config page and kept, so returning to that page
     * reuses the same fragment; while it is null, onActivityResult forwards nothing.
     */
    private Fragment configFragment;
    /**
     * Kept so that result 7 can close it; the confirm button does not dismiss it, so the dialog
     * stays open until the rename succeeds.
     */
    private BaseDialogFragment renameDialog;
    private ExamBean examBean;
    private ExamCommentAdapter commentAdapter;
    /**
     * Null means it has not been loaded yet. callbackResult 1 rebuilds it only while it is null,
     * so refetches after toggling a switch keep any unsaved edits.
     */
    private List<ExamResultSettingBean.RateContentBean> rateList;//分数段评语，进入成绩显示设置时重新获取
    private int page = PAGE_MENU;

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_settings_home;
    }

    @Override
    public ExamHomepagePresenter createPresenter() {
        return new ExamHomepagePresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        rlvExamMenu = findViewById(R.id.rlv_exam_menu);
        flConfig = findViewById(R.id.fl_config);
        lyResult = findViewById(R.id.ly_result);
        switchLookError = findViewById(R.id.switch_look_error);
        switchLookDetail = findViewById(R.id.switch_look_detail);
        lyStatus = findViewById(R.id.ly_status);
        switchStop = findViewById(R.id.switch_stop);
        switchComment = findViewById(R.id.switch_comment);
        rlvComment = findViewById(R.id.rlv_comment);

        // The exam must already be set in ExamDataUtil; its source is read immediately for the
        // menu and later to choose the config fragment.
        examBean = ExamDataUtil.getInstance().getExamBean();
        resultSettingPresenter = new ExamResultSettingPresenter(this);

        ExamMenuAdapter menuAdapter = new ExamMenuAdapter(this);
        // The menu entries depend on the exam source, and clicks report the entry's title text to
        // onMenuClick.
        menuAdapter.setSettingsList(examBean.getSource());
        rlvExamMenu.setLayoutManager(new LinearLayoutManager(this));
        rlvExamMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this::onMenuClick);

        initComment();
        initListener();
        showPage(PAGE_MENU);
    }

    private void initComment() {
        commentAdapter = new ExamCommentAdapter(this);
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.setAdapter(commentAdapter);
        // Inflated against rlvComment with attachToRoot false so it gets RecyclerView layout
        // params. Clicking it saves the whole current rateList as Gson JSON with flag 1, while
        // turning the switch off saves flag 0 with null.
        View footer = LayoutInflater.from(this).inflate(R.layout.item_exam_comment_footer, rlvComment, false);
        footer.setOnClickListener(v -> resultSettingPresenter.saveExamComment(1, new Gson().toJson(rateList)));
        commentAdapter.setFooterView(footer);
        commentAdapter.setOnItemListener(new ExamCommentAdapter.OnItemListener() {
            @Override
            public void onDel(int pos) {
                // 至少保留一个分数段
                if (rateList != null && rateList.size() > 1) {
                    // Also requires rateList to be non-null, because it is cleared while request 1
                    // is pending; whatever list delList returns is what the adapter shows.
                    commentAdapter.refreshList(resultSettingPresenter.delList(pos, rateList));
                }
            }

            @Override
            public void onEdit(int pos, String text) {
                // 评语由adapter直接写入分数段
            }

            @Override
            public void onInsert(int pos) {
                // Ignored while rateList is null, that is, before the result-settings reply has
                // arrived.
                if (rateList != null) {
                    onInsertComment(pos);
                }
            }
        });
    }

    /**
     * 在分数段内输入分值，把该段分成两段
     */
    private void onInsertComment(int pos) {
        // The accepted split point satisfies start <= score < end; for a 0~100 segment the hint
        // reads 0~99, 60 is accepted, and 100 or "60.5" are rejected (isInt fails, so score
        // becomes -1).
        int start = rateList.get(pos).getStart();
        int end = rateList.get(pos).getEnd();
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_title, "插入");
                    holder.setText(R.id.tv_content, "分数段：" + start + "~" + end);
                    holder.setButtonText(R.id.btn_next, "确定");
                    EditText etScore = holder.getView(R.id.et_content);
                    etScore.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etScore.setHint(start + "~" + (end - 1));
                    holder.setOnClickListener(R.id.btn_next, v -> {
                        String value = etScore.getText().toString().trim();
                        int score = IUtil.isInt(value) ? Integer.parseInt(value) : -1;
                        if (score < start || score >= end) {
                            ToastUtil.toastBottom("请输入正确的数字，暂不支持小数");
                            return;
                        }
                        dialog.dismiss();
                        // The presenter receives the trimmed text rather than the parsed int,
                        // after it has passed the range check.
                        commentAdapter.refreshList(resultSettingPresenter.insertList(pos, value, rateList));
                    });
                    holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                })
                .show(getSupportFragmentManager());
    }

    private void showComment(ExamResultSettingBean bean) {
        // A fresh list replaces any previous one, so edits from an earlier visit never mix with
        // server data.
        rateList = new ArrayList<>();
        if (bean.getRateContent() != null) {
            rateList.addAll(bean.getRateContent());
        }
        // The switch and visibility are decided before the placeholder is added, so a server reply
        // with no segments shows the switch off and the list hidden.
        switchComment.setChecked(rateList.size() > 0);
        rlvComment.setVisibility(rateList.size() > 0 ? View.VISIBLE : View.GONE);
        if (rateList.size() == 0) {
            // The placeholder covers the whole range, for example 0~100 when the total score is
            // 100, giving the user one segment to split once the switch is turned on.
            rateList.add(new ExamResultSettingBean.RateContentBean(0, bean.getTotalScore(), ""));
        }
        commentAdapter.refreshList(rateList);
    }

    private void initListener() {
        // 只有用户点击才发请求，代码里setChecked不触发
        switchLookError.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Without this guard, the setChecked calls in callbackResult and onError would fire
            // these listeners and send the request again.
            if (!buttonView.isPressed()) return;
            // No value is sent; the reply triggers a refetch of request 1 to read the new state.
            mPresenter.requestNetwork(2, null);
        });
        switchLookDetail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            mPresenter.requestNetwork(3, null);
        });
        switchStop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            // The reply triggers request 5, and switchStop is set from that answer.
            resultSettingPresenter.requestNetwork(6, null);
        });
        // 打开时编辑分数段后保存，关闭时直接关闭评语
        switchComment.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            // Turning the switch on only shows the list, and nothing is saved until the footer is
            // clicked.
            rlvComment.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                resultSettingPresenter.saveExamComment(0, null);
            }
        });
    }

    /**
     * The cases match the adapter's menu titles exactly; any other text does nothing.
     */
    private void onMenuClick(String item) {
        switch (item) {
            case "配置考试":
                showConfig();
                break;
            case "题型排序":
                startActivity(new Intent(this, ExamQuestionTypeActivity.class));
                break;
            case "考前信息填写":
                startActivity(new Intent(this, ExamInformationFillingActivity.class));
                break;
            case "考试状态设置":
                // The panel is shown before the request, so the switch keeps its previous state
                // until reply 5 arrives.
                showPage(PAGE_STATUS);
                resultSettingPresenter.requestNetwork(5, null);
                break;
            case "成绩显示设置":
                showPage(PAGE_RESULT);
                // Cleared so that reply 1 rebuilds the comments from the server instead of keeping
                // stale edits from an earlier visit.
                rateList = null;
                mPresenter.requestNetwork(1, null);
                break;
            case "修改考试名称":
                onRename();
                break;
        }
    }

    /**
     * The parameter shadows the field and is copied into it first, so onBackPressed can tell
     * whether a sub-panel is open.
     */
    private void showPage(int page) {
        this.page = page;
        rlvExamMenu.setVisibility(page == PAGE_MENU ? View.VISIBLE : View.GONE);
        flConfig.setVisibility(page == PAGE_CONFIG ? View.VISIBLE : View.GONE);
        lyResult.setVisibility(page == PAGE_RESULT ? View.VISIBLE : View.GONE);
        lyStatus.setVisibility(page == PAGE_STATUS ? View.VISIBLE : View.GONE);
        switch (page) {
            case PAGE_CONFIG:
                setToolbarTitle("配置考试");
                break;
            case PAGE_RESULT:
                setToolbarTitle("成绩显示设置");
                break;
            case PAGE_STATUS:
                setToolbarTitle("考试状态设置");
                break;
            default:
                setToolbarTitle("考试设置");
                break;
        }
    }

    /**
     * 本应用创建的考试（source 2，可选多张试卷）用按试卷配置，其他考试用试卷通用配置
     */
    private void showConfig() {
        // The panel is shown before the early return, so later visits simply re-show the fragment
        // already added instead of adding a second one to fl_config.
        showPage(PAGE_CONFIG);
        if (configFragment != null) return;
        configFragment = examBean.getSource() == 2 ? new ExamConfigFragment() : new ExamConfigNormalFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_config, configFragment, "configFragment")
                .commit();
    }

    private void onRename() {
        renameDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    // The dialog_edit layout is shared with the insert dialog; here the content
                    // line is hidden and the field is prefilled with the current title.
                    holder.getView(R.id.tv_content).setVisibility(View.GONE);
                    holder.setText(R.id.tv_title, "修改考试名称");
                    holder.setButtonText(R.id.btn_next, "确定");
                    EditText etName = holder.getView(R.id.et_content);
                    etName.setInputType(InputType.TYPE_CLASS_TEXT);
                    etName.setHint("请输入考试名称");
                    etName.setText(ExamDataUtil.getInstance().getExamTitle());
                    holder.setOnClickListener(R.id.btn_next, v -> {
                        String name = etName.getText().toString().trim();
                        // Input that is blank after trimming is rejected, and the dialog stays
                        // open.
                        if (name.length() == 0) {
                            ToastUtil.toastBottom("请输入考试名称");
                            return;
                        }
                        // 结果在callbackResult 7 返回
                        mPresenter.renameExam(name);
                    });
                    holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void callbackResult(int what, Object obj) {
        super.callbackResult(what, obj);
        switch (what) {
            case 1: {// 成绩显示设置
                // The payload is passed through String.valueOf and parsed as JSON; an empty or
                // unparseable payload leaves bean null and shows the failure toast.
                ExamResultSettingBean bean = IUtil.isHasData(obj) ? new Gson().fromJson(String.valueOf(obj), ExamResultSettingBean.class) : null;
                if (bean == null) {
                    ToastUtil.toastBottom("获取配置信息失败");
                    return;
                }
                // Setting these from code does not resend requests, because the listeners check
                // isPressed.
                switchLookError.setChecked(bean.getIsLookError() == 1);
                switchLookDetail.setChecked(bean.getIsLookDetail() == 1);
                // 开关刷新时保留正在编辑的评语
                if (rateList == null) {
                    showComment(bean);
                }
                break;
            }
            case 2:
            case 3:
                // 开关由服务端切换，重新获取当前状态
                mPresenter.requestNetwork(1, null);
                break;
            case 4:// 分数段评语
                ToastUtil.toastBottom("保存成功");
                break;
            case 5:// 考试是否已停止
                // The payload is unboxed to an int, and 1 means the exam is stopped, which checks
                // the switch.
                switchStop.setChecked((int) obj == 1);
                break;
            case 6:
                // The stop state is re-read from the server rather than trusting the tapped
                // switch.
                resultSettingPresenter.requestNetwork(5, null);
                break;
            case 7:// 修改考试名称
                if (renameDialog != null) {
                    renameDialog.dismiss();
                }
                // The new title is read back from the presenter and stored in ExamDataUtil, so
                // later pages that read the title, such as the share page, see it.
                ExamDataUtil.getInstance().setExamTitle(mPresenter.getExamTitle());
                ToastUtil.toastBottom("修改成功");
                // 考试详情和考试列表更新名称
                EventBus.getDefault().post(new MessageEvent("exam"));
                break;
        }
    }

    @Override
    public void onError(int what, Throwable e) {
        // A user tap has already flipped the switch, so each failure case flips it back by
        // inverting its current state.
        super.onError(what, e);
        // 修改失败时开关恢复原状态
        switch (what) {
            case 2:
                switchLookError.setChecked(!switchLookError.isChecked());
                break;
            case 3:
                switchLookDetail.setChecked(!switchLookDetail.isChecked());
                break;
            case 6:
                switchStop.setChecked(!switchStop.isChecked());
                break;
            case 4:
                // Only a failed turn-off needs undoing; when a save with flag 1 fails, the switch
                // is already on and nothing changes.
                if (!switchComment.isChecked()) {
                    switchComment.setChecked(true);
                    rlvComment.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 开考设置的试卷选择由本页启动，结果转给fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded results are dropped when the config page was never opened.
        if (configFragment != null) {
            configFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onActivityToolbarLeft() {
        // The toolbar back button goes through onBackPressed so that sub-panels return to the menu
        // instead of closing the activity.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // 子页面先回到设置菜单
        if (page != PAGE_MENU) {
            showPage(PAGE_MENU);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The check and the nulling keep the release to one call.
        if (resultSettingPresenter != null) {
            resultSettingPresenter.onDestroy();
            resultSettingPresenter = null;
        }
        super.onDestroy();
    }
}

/*
 * Lets the user edit an exam configuration: how questions are drawn, the pass score, the attempt
 * limits, the exam time and a per-paper count and score for each question group, followed by a
 * save. The configuration is held in one mutable NewExamConfigDetailBean. The radio groups,
 * switches and the two adapter edit listeners write into it, and setPaperConfig, countExamNumScore
 * and refreshPaperData read it to fill defaults, total the scores and redraw the lists. Data
 * enters through callbackResult: code 1 loads the whole bean via showDetail, and code 1002 swaps
 * in new paper items after the paper selection changes in onActivityResult. onSave checks the
 * inputs in a fixed order before passing everything to the presenter.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.ExamConfigBean;
import com.example.android_ksbao_stsq.bean.ExamPaperBean;
import com.example.android_ksbao_stsq.bean.NewExamConfigDetailBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamConfigPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamConfigInPaperSetNumAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamConfigInPaperSetScoreAdapter;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The view fields are bound by Butter Knife from fragment_exam_config, so they stay unusable until
 * the base class has bound the layout, before initView runs.
 */
public class ExamConfigFragment extends BaseFragment<ExamConfigPresenter> {

    @BindView(R.id.tv_paper_title)
    TextView tvPaperTitle;
    @BindView(R.id.btn_group_type)
    RadioGroup btnGroupType;
    @BindView(R.id.btn_order)
    RadioButton btnOrder;
    @BindView(R.id.btn_random)
    RadioButton btnRandom;
    @BindView(R.id.ry_switch_random)
    RelativeLayout rySwitchRandom;
    @BindView(R.id.switch_random)
    Switch switchRandom;
    @BindView(R.id.ry_pass_score)
    RelativeLayout ryPassScore;
    @BindView(R.id.switch_pass_score)
    Switch switchPassScore;
    @BindView(R.id.et_pass_score)
    EditText etPassScore;
    @BindView(R.id.switch_cycle)
    Switch switchCycle;
    @BindView(R.id.ry_cycle)
    RelativeLayout ryCycle;
    @BindView(R.id.et_cycle_days)
    EditText etCycleDays;
    @BindView(R.id.et_cycle_times)
    EditText etCycleTimes;
    @BindView(R.id.ry_no_cycle)
    RelativeLayout ryNoCycle;
    @BindView(R.id.et_no_cycle_times)
    EditText etNoCycleTimes;
    @BindView(R.id.et_exam_time)
    EditText etExamTime;
    @BindView(R.id.btn_more_than)
    RadioButton btnMoreThan;
    @BindView(R.id.btn_less_than)
    RadioButton btnLessThan;
    @BindView(R.id.btn_group_number)
    RadioGroup btnGroupNumber;
    @BindView(R.id.rlv_set_score)
    RecyclerView rlvSetScore;
    @BindView(R.id.rlv_set_num)
    RecyclerView rlvSetNum;
    @BindView(R.id.tv_all_test_num)
    TextView tvAllTestNum;
    @BindView(R.id.tv_all_test_score)
    TextView tvAllTestScore;
    @BindView(R.id.tv_all_score)
    TextView tvAllScore;
    @BindView(R.id.ly_selector_paper)
    LinearLayout lySelectorPaper;

    /**
     * Paper IDs rebuilt by refreshPaperData in paper-item order. onActivityResult compares them
     * against the shared selection, and onSave joins them with commas.
     */
    private List<Integer> selectorIdList;
    /**
     * Null until callbackResult code 1 delivers it. Every caller of setPaperConfig here checks it
     * for null first, because that method and the ones it calls read it directly.
     */
    private NewExamConfigDetailBean newExamConfigDetailBean;
    private ExamConfigInPaperSetNumAdapter setNumAdapter;
    private ExamConfigInPaperSetScoreAdapter setScoreAdapter;
    /**
     * Total score from the last countExamNumScore run. It is the upper limit for the pass score
     * and the base of the 60% default.
     */
    private int allScore;

    @Override
    public void initView() {
        hideToolbar(true);
        selectorIdList = new ArrayList<>();
        // Both adapters are created and attached before the network request, so the later result
        // has lists to refresh.
        setNumAdapter = new ExamConfigInPaperSetNumAdapter(mContext);
        rlvSetNum.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSetNum.setAdapter(setNumAdapter);
        setScoreAdapter = new ExamConfigInPaperSetScoreAdapter(mContext);
        rlvSetScore.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSetScore.setAdapter(setScoreAdapter);
        // Code 1 is the request code that callbackResult matches to store the bean and call
        // showDetail.
        mPresenter.requestNetwork(1, null);
        // Must run after the adapters exist, because it registers edit listeners on both of them.
        initListener();
    }

    private void initListener() {

        // Type 1 (order) hides the random switch and type 2 (random) shows it. setPaperConfig then
        // resets every entry whose stored type differs. The setChecked calls in showDetail also
        // fire this listener, so one load can run setPaperConfig more than once.
        btnGroupType.setOnCheckedChangeListener((radioGroup, resId) -> {
            if (newExamConfigDetailBean == null) {
                ToastUtil.toastBottom("获取配置信息失败");
                return;
            }
            switch (resId) {
                case R.id.btn_order:
                    newExamConfigDetailBean.setConfigType(1);
                    rySwitchRandom.setVisibility(View.GONE);
                    break;
                case R.id.btn_random:
                    newExamConfigDetailBean.setConfigType(2);
                    rySwitchRandom.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            Timber.tag("-->btnGroupType").i("抽题类型点击");
            setPaperConfig();
        });

        switchCycle.setOnCheckedChangeListener((compoundButton, b) -> {
            // The layouts switch before the null check, so the visible fields follow the switch
            // even if no data was loaded.
            ryNoCycle.setVisibility(b ? View.GONE : View.VISIBLE);
            ryCycle.setVisibility(b ? View.VISIBLE : View.GONE);
            if (newExamConfigDetailBean == null) {
                ToastUtil.toastBottom("获取配置信息失败");
                return;
            }
            // onSave reads isCycle from the bean, not from the switch, so this write decides which
            // attempt field gets validated.
            newExamConfigDetailBean.setIsCycle(b ? 1 : 0);
        });

        switchPassScore.setOnCheckedChangeListener((compoundButton, b) -> {
            ryPassScore.setVisibility(b ? View.VISIBLE : View.GONE);
            // isPressed is false when showDetail calls setChecked, so a loaded pass score is not
            // overwritten by the default.
            if (!compoundButton.isPressed()) {
                return;
            }
            if (b && allScore > 0) {
                // Default pass mark is 60% of the total, truncated. For example, 85 becomes 51.0
                // and then 51, and 7 becomes 4.2 and then 4.
                int defScore = Double.valueOf(allScore * 0.6).intValue();
                etPassScore.setText(String.valueOf(defScore));
            }
        });

        // Stores the edited per-question score on entry [groupPos][subPos], then recomputes the
        // totals and allScore.
        setScoreAdapter.setOnItemEditListener((groupPos, subPos, score) -> {
            Timber.tag("-->分数，groupIndex=").i(groupPos + ",subIndex=" + subPos + ",score=" + score);
            int scoreValue = Integer.parseInt(score);
            newExamConfigDetailBean.getPaperItems().get(groupPos).getConfig().get(subPos).setScoreSetup(scoreValue);
            countExamNumScore();
        });

        setNumAdapter.setOnItemEditListener(new ExamConfigInPaperSetNumAdapter.OnItemEditListener() {
            @Override
            public void onEditOrderNum(int groupPos, int subPos, String beginNo, String endNo, int setNum) {
                Timber.tag("-->顺序题数，groupIndex").i(groupPos + ",subIndex=" + subPos + "beginNum=" + beginNo + "，endNum=" + endNo);
                // A start number of "0" becomes 1 unless the end is also "0". Start "0" with end
                // "5" stores 1 to 5, while "0" to "0" stores 0 to 0.
                if ("0".equals(beginNo) && !beginNo.equals(endNo)) {
                    newExamConfigDetailBean.getPaperItems().get(groupPos).getConfig().get(subPos).setBeginNo(1);
                } else {
                    newExamConfigDetailBean.getPaperItems().get(groupPos).getConfig().get(subPos).setBeginNo(Integer.parseInt(beginNo));
                }
                newExamConfigDetailBean.getPaperItems().get(groupPos).getConfig().get(subPos).setEndNo(Integer.parseInt(endNo));
                // setNum comes from the adapter and is stored unchanged as the count used for
                // totals.
                newExamConfigDetailBean.getPaperItems().get(groupPos).getConfig().get(subPos).setTestNumSetup(setNum);
                countExamNumScore();
            }

            @Override
            public void onEditRandomNum(int groupPos, int subPos, String testNum) {
                Timber.tag("-->随机题数，groupIndex").i(groupPos + "，subIndex=" + subPos + ",num=" + testNum);
                // In random mode one count serves as both randomNum and testNumSetup, so the
                // totals follow the drawn count.
                newExamConfigDetailBean.getPaperItems().get(groupPos).getConfig().get(subPos).setRandomNum(Integer.parseInt(testNum));
                newExamConfigDetailBean.getPaperItems().get(groupPos).getConfig().get(subPos).setTestNumSetup(Integer.parseInt(testNum));
                countExamNumScore();
            }
        });

    }

    @OnClick({R.id.btn_save, R.id.tv_paper_title, R.id.iv_tip})
    public void onViewClick(View view) {
        // The title opens the paper selector through the presenter. The tip icon shows a bottom
        // dialog with the exam_tip text and a button that closes it. Save runs onSave.
        switch (view.getId()) {
            case R.id.tv_paper_title:
                mPresenter.startPaperSelector(mActivity);
                break;
            case R.id.iv_tip:
                new BaseDialogFragment().setLayoutId(R.layout.dialog_one_bottom)
                        .setOutCancel(true)
                        .setConvertListener((holder, dialog) -> {
                            holder.setText(R.id.tv_content, mContext.getResources().getString(R.string.exam_tip));
                            holder.setOnClickListener(R.id.btn_confirm, v -> dialog.dismiss());
                        }).show(((AppCompatActivity) mActivity).getSupportFragmentManager());
                break;
            case R.id.btn_save:
                onSave();
                break;
        }
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        switch (requestCode) {
            // Stores the loaded bean before showDetail, which writes it to the widgets and fills
            // defaults through setPaperConfig.
            case 1:
                newExamConfigDetailBean = (NewExamConfigDetailBean) result;
                showDetail();
                break;
            case 1002:
                NewExamConfigDetailBean detailBean = (NewExamConfigDetailBean) result;
                // Paper items can only be merged into a loaded config. Whether it fails or
                // succeeds, the loading indicator from onActivityResult is hidden.
                if (newExamConfigDetailBean == null) {
                    hideLoading();
                    ToastUtil.toastBottom("获取配置信息失败");
                    break;
                }
                // Only the paper items are replaced, so the other settings are kept. New entries
                // arrive with hasSetup 0, and setPaperConfig gives them defaults.
                newExamConfigDetailBean.setPaperItems(detailBean.getPaperItems());
                setPaperConfig();
                hideLoading();
                break;
            case 1003:
                // A successful save shows a toast and closes the host activity.
                ToastUtil.toastBottom("保存成功");
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable t) {
        super.onError(requestCode, t);
        // Code 1002 is the only request here that shows a loading indicator, so it is the only one
        // that must be hidden on error.
        if (requestCode == 1002) {
            hideLoading();
        }
    }

    /**
     * Each check shows a toast and returns at its first failure, so nothing reaches the presenter
     * until all inputs pass.
     */
    private void onSave() {
        if (newExamConfigDetailBean == null) {
            ToastUtil.toastBottom("获取配置信息失败");
            return;
        }

        // Logs the whole configuration as JSON before any checks are made.
        Timber.tag("--->配置信息").i(new Gson().toJson(newExamConfigDetailBean));
        // 1.校验及格分数
        boolean hasPassScore = switchPassScore.isChecked();
        // When the switch is off, 0 is stored. showDetail treats 0 as no pass score when the
        // config is reloaded.
        int passScore = 0;
        String passScoreText = etPassScore.getText().toString().trim();
        if (hasPassScore) {
            if (!RegularUtils.isIntegerNumber(passScoreText)) {
                ToastUtil.toastBottom("请先设置及格分数");
                return;
            } else {
                passScore = Integer.parseInt(passScoreText);
                // Compared with allScore, the total as of the last edit. A pass score of 101
                // against a total of 100 is rejected.
                if (passScore > allScore) {
                    ToastUtil.toastBottom("及格分数不能超过总分");
                    return;
                }
            }
        }
        newExamConfigDetailBean.setPassScore(passScore);

        // 2.校验周期时间/考试次数
        String cycleTime = etCycleTimes.getText().toString().trim();
        String cycleDays = etCycleDays.getText().toString().trim();
        String testNumber = etNoCycleTimes.getText().toString().trim();
        int isCycle = newExamConfigDetailBean.getIsCycle();
        // In cycle mode the days must be an integer no greater than 999, and the attempt count
        // must be an integer. The non-cycle field is not checked here.
        if (isCycle == 1) {
            if (!RegularUtils.isIntegerNumber(cycleDays) || Integer.parseInt(cycleDays) > 999) {
                ToastUtil.toastBottom("周期时间范围：1~999天");
                return;
            }
            if (!RegularUtils.isIntegerNumber(cycleTime)) {
                ToastUtil.toastBottom("请输入正确的考试次数");
                return;
            }
        }
        // Outside cycle mode only the single attempt-count field is checked.
        if (isCycle == 0 && !RegularUtils.isIntegerNumber(testNumber)) {
            ToastUtil.toastBottom("请输入正确的考试次数");
            return;
        }
        // 3.考试时长
        String examTimeText = etExamTime.getText().toString().trim();
        // The exam time must be an integer no greater than 999.
        if (!RegularUtils.isIntegerNumber(examTimeText) || Integer.parseInt(examTimeText) > 999) {
            ToastUtil.toastBottom("考试时间范围：1~999分钟");
            return;
        }

        // 4.校验SetNum如果是顺序题，起止题号是否正确
        if (newExamConfigDetailBean.getConfigType() == 1) {
            for (int i = 0; i < newExamConfigDetailBean.getPaperItems().size(); i++) {
                List<ExamConfigBean> items = newExamConfigDetailBean.getPaperItems().get(i).getConfig();
                for (int j = 0; j < items.size(); j++) {
                    boolean isRight = IUtil.isRightTestNum(items.get(j).getBeginNo(), items.get(j).getEndNo(), items.get(j).getTestNum());
                    if (!isRight) {
                        ToastUtil.toastBottom("请核对题数的开始题号和结束题号");
                        return;
                    }
                }
            }
        }

        Timber.tag("--->抽题信息").i(new Gson().toJson(newExamConfigDetailBean.getPaperItems()));

        // 5.提交数据
        StringBuilder sb = new StringBuilder();
        // Joins the IDs without a trailing comma, so [12, 34, 56] gives "12,34,56".
        for (int i = 0; i < selectorIdList.size(); i++) {
            sb.append(selectorIdList.get(i));
            if (i < selectorIdList.size() - 1) {
                sb.append(",");
            }
        }
        // Sends whichever attempt count belongs to the active mode. cycleDays is passed in either
        // case.
        String finalTestNum = isCycle == 0 ? testNumber : cycleTime;
        // Stores 15 when the less-than button is checked and 200 otherwise. The random flag is
        // read from the switch even for order type.
        newExamConfigDetailBean.setExamerLimit(btnLessThan.isChecked() ? 15 : 200);
        newExamConfigDetailBean.setSelectedRandom(switchRandom.isChecked() ? 1 : 0);
        // The paper items are sent as a Gson JSON string of the whole list.
        mPresenter.saveConfig(sb.toString(), finalTestNum, examTimeText,
                newExamConfigDetailBean.getConfigType(),
                newExamConfigDetailBean.getSelectedRandom(),
                newExamConfigDetailBean.getExamerLimit(),
                new Gson().toJson(newExamConfigDetailBean.getPaperItems()),
                isCycle, cycleDays, newExamConfigDetailBean.getPassScore());

    }

    private void showDetail() {
        if (newExamConfigDetailBean == null) {
            ToastUtil.toastBottom("获取配置信息失败");
            return;
        }
        // Writes the bean to the widgets. Each checked button or switch also fires its listener.
        int configType = newExamConfigDetailBean.getConfigType();
        btnOrder.setChecked(configType == 1);
        btnRandom.setChecked(configType == 2);
        rySwitchRandom.setVisibility(configType == 2 ? View.VISIBLE : View.GONE);
        // The random switch is on only for random type with selectedRandom equal to 1.
        switchRandom.setChecked(configType == 2 && newExamConfigDetailBean.getSelectedRandom() == 1);

        boolean hasPassScore = newExamConfigDetailBean.getPassScore() > 0;
        switchPassScore.setChecked(hasPassScore);
        ryPassScore.setVisibility(hasPassScore ? View.VISIBLE : View.GONE);
        if (hasPassScore) {
            etPassScore.setText(String.valueOf(newExamConfigDetailBean.getPassScore()));
        }

        int isCycle = newExamConfigDetailBean.getIsCycle();
        switchCycle.setChecked(isCycle == 1);
        ryCycle.setVisibility(isCycle == 1 ? View.VISIBLE : View.GONE);
        // The fields of the inactive mode get "1". For example, isCycle 0 with maxLimit 3 gives
        // "3" in the non-cycle field and "1" in both cycle fields.
        etCycleDays.setText(isCycle == 1 ? String.valueOf(newExamConfigDetailBean.getCycleTime()) : "1");
        etCycleTimes.setText(isCycle == 1 ? String.valueOf(newExamConfigDetailBean.getMaxLimit()) : "1");
        ryNoCycle.setVisibility(isCycle == 0 ? View.VISIBLE : View.GONE);
        etNoCycleTimes.setText(isCycle == 0 ? String.valueOf(newExamConfigDetailBean.getMaxLimit()) : "1");

        etExamTime.setText(String.valueOf(newExamConfigDetailBean.getExamTime()));
        // Limits of 15 or less select the less-than button. For example, 15 selects less-than and
        // 200 selects more-than.
        btnLessThan.setChecked(newExamConfigDetailBean.getExamerLimit() <= 15);
        btnMoreThan.setChecked(newExamConfigDetailBean.getExamerLimit() > 15);

        Timber.tag("-->返回数据").i("请求数据返回");
        setPaperConfig();

    }

    /**
     * 设置试卷抽题类型等
     */
    private void setPaperConfig() {
        // Re-initialises an entry only if its type differs from the paper type or its hasSetup
        // flag is 0. Other entries keep the user's edits.
        int configType = newExamConfigDetailBean.getConfigType();
        List<NewExamConfigDetailBean.PaperItemsBean> items = newExamConfigDetailBean.getPaperItems();
        for (int i = 0; i < items.size(); i++) {
            List<ExamConfigBean> configBeans = items.get(i).getConfig();
            for (int j = 0; j < configBeans.size(); j++) {
                // 已设置的不需要进行再设置, 但是如果抽题配置类型发生改变，那么还是需要对其进行重置
                if (configType != configBeans.get(j).getConfigType() || configBeans.get(j).getHasSetup() == 0) {
                    // 设置配置类型，1-顺序 2-随机
                    configBeans.get(j).setConfigType(configType);
                    // 设置起始题号
                    configBeans.get(j).setBeginNo(configType == 1 ? 1 : 0);
                    // 设置结束题号
                    configBeans.get(j).setEndNo(configType == 1 ? configBeans.get(j).getTestNum() : 0);
                    // 设置随机题数
                    if (configBeans.get(j).getStyleName().equals("WXTEST")) {
                        // 问答题随机题数不传值
                        configBeans.get(j).setRandomNum(0);
                        // 问答题默认一分
                        configBeans.get(j).setScoreSetup(configType == 1 ? 1 : 0);
                        // 问答题默认大题 题数=小题数
                        configBeans.get(j).setTestNumSetup(configType == 1 ? configBeans.get(j).getTestNum() : 0);
                    } else {
                        // For a non-WXTEST entry with testNum 10 in random mode, this gives begin
                        // 0, end 0, score 1, randomNum 10 and testNumSetup 10.
                        configBeans.get(j).setScoreSetup(1);
                        // 如果是顺序题，那么随机题数为0
                        configBeans.get(j).setRandomNum(configType == 1 ? 0 : configBeans.get(j).getTestNum());
                        configBeans.get(j).setTestNumSetup(configBeans.get(j).getTestNum());
                    }

                    // 标志位hasSetup，0-未设置，1-设置
                    configBeans.get(j).setHasSetup(1);

                }
            }
        }
        Timber.tag("-->试卷数据").i(new Gson().toJson(items));
        // Totals are computed before refreshPaperData hands the same items to the adapters.
        countExamNumScore();
        refreshPaperData();
    }

    /**
     * Sums paperTestNum over the papers and testNumSetup over the entries. Each entry's score is
     * its count times its scoreSetup, and WXTEST entries take their count from the presenter's
     * countWxTestNumSetup. Entries of 10×2 and 5×1 give a total of 25.
     */
    private void countExamNumScore() {
        int allTestNum = 0;
        int allTestNumSetup = 0;
        int allTestScoreSetup = 0;
        for (NewExamConfigDetailBean.PaperItemsBean paperBean: newExamConfigDetailBean.getPaperItems()) {
            allTestNum = allTestNum + paperBean.getPaperTestNum();
            for (ExamConfigBean configBean: paperBean.getConfig()) {
                allTestNumSetup = allTestNumSetup + configBean.getTestNumSetup();
                if (configBean.getStyleName().equals("WXTEST")) {
                    allTestScoreSetup = allTestScoreSetup + mPresenter.countWxTestNumSetup(configBean) * configBean.getScoreSetup();
                } else {
                    allTestScoreSetup = allTestScoreSetup + configBean.getTestNumSetup() * configBean.getScoreSetup();
                }
            }
        }
        // Shows the chosen count over the available count, for example 15 out of 40.
        tvAllTestNum.setText("设定题数（"+String.valueOf(allTestNumSetup)+"/"+String.valueOf(allTestNum)+"）");
        tvAllTestScore.setText("设定单题分数（总分："+String.valueOf(allTestScoreSetup)+"）");
        tvAllScore.setText("分(总分："+String.valueOf(allTestScoreSetup)+")");
        // Later checks use this total: the pass-score check in onSave and the 60% default.
        this.allScore = allTestScoreSetup;
    }

    private void refreshPaperData() {
        // Rebuilds the local ID list and the shared selection in ExamDataUtil from the current
        // paper items, in the same order, so onActivityResult compares like with like.
        List<NewExamConfigDetailBean.PaperItemsBean> itemsBeans = newExamConfigDetailBean.getPaperItems();
        List<ExamPaperBean> examPaperBeans = new ArrayList<>();
        selectorIdList.clear();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < itemsBeans.size(); i++) {
            NewExamConfigDetailBean.PaperItemsBean item = itemsBeans.get(i);
            examPaperBeans.add(new ExamPaperBean(item.getPaperID(), item.getPaperTitle(), item.getPaperTestNum(), true));
            selectorIdList.add(Integer.valueOf(item.getPaperID()));
            sb.append(itemsBeans.get(i).getPaperTitle());
            if (i != itemsBeans.size() - 1) {
                // Titles are joined with a full-width comma, with none after the last title.
                sb.append("，");
            }
        }
        // 更新试卷选择集合
        ExamDataUtil.getInstance().setSelectorList(examPaperBeans);
        tvPaperTitle.setText(sb.toString());
        // The number adapter also gets configType, while the score adapter gets only the items.
        setNumAdapter.refreshList(newExamConfigDetailBean.getPaperItems(), newExamConfigDetailBean.getConfigType());
        setScoreAdapter.refreshList(newExamConfigDetailBean.getPaperItems());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with non-null data is handled. A reload is sent only when the
        // selection differs from selectorIdList.
        if (requestCode == 200 && data != null) {
            if (IUtil.isExamPaperListChanged(selectorIdList, ExamDataUtil.getInstance().getSelectorList())) {
                String idList = ExamDataUtil.getInstance().getPaperIdListStr();
                // The loading indicator shown next is hidden in the 1002 branches of
                // callbackResult and onError.
                mPresenter.getExamPaperData(idList);
                showLoading("加载中");
            }
        }
    }

    @Override
    public ExamConfigPresenter createPresenter() {
        // The presenter is built with this fragment, and its results come back through
        // callbackResult and onError.
        return new ExamConfigPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_exam_config;
    }

}

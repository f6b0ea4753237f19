/*
 * Loads an exam paper's general configuration through the presenter, shows it in radio buttons,
 * switches, edit texts and two lists, lets the user edit it, then validates and submits it.
 * initView sets up both adapters and requests the data with type 2. The result comes back through
 * callbackResult, which stores the bean and runs showDetail. showDetail fills the widgets, then
 * setPaperConfig resets the per-type draw settings, recomputes the totals and refreshes both
 * adapters. Listeners write each edit into that one bean and recompute the total score, which
 * onSave uses to check the pass score. Result type 2001 means the save succeeded and closes the
 * activity.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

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
import com.example.android_ksbao_stsq.bean.ExamConfigNormalBean;
import com.example.android_ksbao_stsq.bean.OldExamConfigDetailBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamConfigPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamSetNumNormalAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamSetScoreNormalAdapter;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 试卷通用配置
 */
public class ExamConfigNormalFragment extends BaseFragment<ExamConfigPresenter> {

    /**
     * Draw-mode choice; its listener stores configType 1 for the order button or 2 for the random
     * button in the bean.
     */
    @BindView(R.id.btn_group_type)
    RadioGroup btnGroupType;
    @BindView(R.id.btn_order)
    RadioButton btnOrder;
    @BindView(R.id.btn_random)
    RadioButton btnRandom;
    @BindView(R.id.rlv_set_num)
    RecyclerView rlvSetNum;
    @BindView(R.id.tv_all_test_num)
    TextView tvAllTestNum;
    @BindView(R.id.tv_all_test_score)
    TextView tvAllTestScore;
    @BindView(R.id.rlv_set_score)
    RecyclerView rlvSetScore;
    @BindView(R.id.tv_all_score)
    TextView tvAllScore;
    /**
     * Pass-score switch; onSave stores a pass score of 0 when it is off, and showDetail turns it
     * on only when the loaded pass score is above 0.
     */
    @BindView(R.id.switch_pass_score)
    Switch switchPassScore;
    @BindView(R.id.ry_pass_score)
    RelativeLayout ryPassScore;
    @BindView(R.id.et_pass_score)
    EditText etPassScore;
    /**
     * Cycle switch; its state is copied into the bean's isCycle, which decides in onSave which
     * attempt-count field is validated and sent.
     */
    @BindView(R.id.switch_cycle)
    Switch switchCycle;
    @BindView(R.id.ry_cycle)
    RelativeLayout ryCycle;
    @BindView(R.id.ry_no_cycle)
    RelativeLayout ryNoCycle;
    @BindView(R.id.et_cycle_days)
    EditText etCycleDays;
    @BindView(R.id.et_cycle_times)
    EditText etCycleTimes;
    @BindView(R.id.et_no_cycle_times)
    EditText etNoCycleTimes;
    @BindView(R.id.et_exam_time)
    EditText etExamTime;
    /**
     * Examiner-limit choice; onSave stores 15 when this button is checked and 200 otherwise, and
     * showDetail checks it when the loaded limit is 15 or less.
     */
    @BindView(R.id.btn_less_than)
    RadioButton btnLessThan;
    @BindView(R.id.btn_more_than)
    RadioButton btnMoreThan;
    @BindView(R.id.btn_group_number)
    RadioGroup btnGroupNumber;
    //试卷题型数目配置
    private ExamSetNumNormalAdapter setNumNormalAdapter;
    //单个题型分数配置
    private ExamSetScoreNormalAdapter setScoreNormalAdapter;
    /**
     * Shown only in random mode; its state is saved as selectedRandom 1 or 0.
     */
    @BindView(R.id.switch_random)
    Switch switchRandom;
    @BindView(R.id.ry_switch_random)
    RelativeLayout rySwitchRandom;
    @BindView(R.id.ly_selector_paper)
    LinearLayout lySelectorPaper;

    /**
     * Null until the type 2 result arrives; every listener and onSave edit this single object, so
     * it holds both the displayed state and the data that is submitted.
     */
    private OldExamConfigDetailBean oldExamConfigDetailBean; //配置信息

    //试卷总分
    private int allScore;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_exam_config;
    }

    @Override
    public ExamConfigPresenter createPresenter() {
        return new ExamConfigPresenter(this);
    }


    @Override
    public void initView() {
        hideToolbar(true);
        lySelectorPaper.setVisibility(View.GONE);

        //试卷题型数目适配器
        setNumNormalAdapter = new ExamSetNumNormalAdapter(mContext);
        rlvSetNum.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSetNum.setAdapter(setNumNormalAdapter);
        //单个题型分数配置
        setScoreNormalAdapter = new ExamSetScoreNormalAdapter(mContext);
        rlvSetScore.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSetScore.setAdapter(setScoreNormalAdapter);
        //请求试卷配置信息
        mPresenter.requestNetwork(2, null);
        // Must run after both adapters are created, because it registers edit callbacks on them.
        initListener();
    }

    /**
     * Wires UI edits straight into the bean's fields and its typeArr entries, then recomputes the
     * totals so the score labels and allScore stay current.
     */
    private void initListener() {
        //快速抽题，随机顺序选择切换
        btnGroupType.setOnCheckedChangeListener((group, checkedId) -> {
            if (oldExamConfigDetailBean == null) {
                ToastUtil.toastBottom("获取配置信息失败");
                return;
            }
            // RadioGroup can also fire this when showDetail calls setChecked, so the mode is
            // written and setPaperConfig re-runs on load as well as on user taps.
            switch (checkedId) {
                case R.id.btn_order: //顺序
                    oldExamConfigDetailBean.setConfigType(1);
                    rySwitchRandom.setVisibility(View.GONE);
                    break;
                case R.id.btn_random: //随机
                    oldExamConfigDetailBean.setConfigType(2);
                    rySwitchRandom.setVisibility(View.VISIBLE);
                    break;
            }
            // Switching mode makes setPaperConfig reset every type whose stored mode differs, so
            // begin and end numbers or random counts from the old mode are discarded.
            setPaperConfig();
        });
        //是否循环考试选择切换交互
        switchCycle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Visibility is toggled before the null check, so the panels still switch even when no
            // configuration was loaded.
            ryNoCycle.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            ryCycle.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            if (oldExamConfigDetailBean == null) {
                ToastUtil.toastBottom("获取配置信息失败");
                return;
            }
            oldExamConfigDetailBean.setIsCycle(isChecked ? 1 : 0);
        });
        //是否设定及格分
        switchPassScore.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ryPassScore.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // isPressed is true only for a real touch, so the programmatic setChecked in
            // showDetail does not overwrite a loaded pass score with the default.
            if (!buttonView.isPressed())
                return;
            if (isChecked && allScore > 0) {
                // The default pass mark is 60% of the total, truncated; for example, a total of 95
                // gives 57.
                int passScore = (int) (allScore * 0.6);
                etPassScore.setText(String.valueOf(passScore));
            }
        });
        //某个试卷单题设定分数
        setScoreNormalAdapter.setOnItemEditListener((position, score) -> {
            Timber.tag("-->分数").i(position + "，" + score);
            // position indexes typeArr, the same list handed to the adapter in refreshPaperData;
            // the score string is parsed as an int.
            oldExamConfigDetailBean.getTypeArr().get(position).setScoreSetup(Integer.parseInt(score));
            countExamNumScore();
        });
        //某个试卷题数设定,根据题数设定,顺序抽题时的首末题号,快速抽题时随机抽取的题数
        setNumNormalAdapter.setOnItemEditListener(new ExamSetNumNormalAdapter.OnItemEditListener() {
            @Override
            public void onEditOrderNum(int position, String beginNum, String endNum, int testNum) {
                Timber.tag("-->顺序题数").i(position + "，beginNum=" + beginNum + "，endNum=" + endNum);
                // A begin number of "0" with a different end number is stored as 1; for example,
                // "0" and "10" become 1 and 10, while "0" and "0" keep 0.
                if ("0".equals(beginNum) && !beginNum.equals(endNum))  //当首题为0时，默认从第一题
                    oldExamConfigDetailBean.getTypeArr().get(position).setBeginNo(1);
                else
                    oldExamConfigDetailBean.getTypeArr().get(position).setBeginNo(Integer.parseInt(beginNum));
                oldExamConfigDetailBean.getTypeArr().get(position).setEndNo(Integer.parseInt(endNum));
                // The question count comes from the adapter and is not derived here from the begin
                // and end numbers.
                oldExamConfigDetailBean.getTypeArr().get(position).setTestNumSetup(testNum);
                countExamNumScore();
            }

            @Override
            public void onEditRandomNum(int position, String num) {
                Timber.tag("-->随机题数").i(position + "，" + num);
                // In random mode the typed count is stored both as randomNum and as testNumSetup,
                // and the latter is what countExamNumScore sums.
                oldExamConfigDetailBean.getTypeArr().get(position).setRandomNum(Integer.parseInt(num));
                oldExamConfigDetailBean.getTypeArr().get(position).setTestNumSetup(Integer.parseInt(num));
                countExamNumScore();
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.iv_tip})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.btn_save:
                onSave();
                break;
            case R.id.iv_tip: //提示
                // Shows a one-button bottom dialog with the exam_tip text; tapping outside or on
                // confirm closes it.
                new BaseDialogFragment()
                        .setLayoutId(R.layout.dialog_one_bottom)
                        .setOutCancel(true)
                        .setConvertListener((holder, dialog) -> {
                            holder.setText(R.id.tv_content, mContext.getResources().getString(R.string.exam_tip));
                            holder.setOnClickListener(R.id.btn_confirm, view1 -> {
                                dialog.dismiss();
                            });
                        })
                        .show(((AppCompatActivity) mActivity).getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void callbackResult(int type, Object result) {
        super.callbackResult(type, result);
        switch (type) {
            case 2:
                // Stores the loaded configuration before showDetail reads it.
                oldExamConfigDetailBean = (OldExamConfigDetailBean) result;
                showDetail();
                break;
            case 2001: //保存
                ToastUtil.toastBottom("保存成功");
                // A confirmed save closes the hosting activity.
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
    }

    /**
     * 保存数据
     */
    private void onSave() {
        // Nothing can be saved before the configuration has loaded.
        if (oldExamConfigDetailBean == null) {
            ToastUtil.toastBottom("获取配置信息失败");
            return;
        }
        Timber.tag("--->配置信息").i(new Gson().toJson(oldExamConfigDetailBean));
        //1.提交试卷的及格分数，不大于总分数的整数；
        boolean isPassSetup = switchPassScore.isChecked();
        String etPassScoreValue = etPassScore.getText().toString().trim();
        if (isPassSetup) {
            // The pass score must be an integer and at most the last computed allScore; with a
            // total of 100, 120 is rejected and 100 is accepted.
            if (!RegularUtils.isIntegerNumber(etPassScoreValue)) {
                ToastUtil.toastBottom("请先设置及格分数");
                return;
            }

            if (Integer.parseInt(etPassScoreValue) > allScore) {
                ToastUtil.toastBottom("及格分数不能超过总分");
                return;
            }
        }
        // Storing 0 marks "no pass score", matching the greater-than-0 test in showDetail.
        oldExamConfigDetailBean.setPassScore(isPassSetup ? Integer.parseInt(etPassScoreValue) : 0);
        //2.提交考试周期信息
        String etCycleTimesValue = etCycleTimes.getText().toString().trim();
        String etCycleDaysValue = etCycleDays.getText().toString().trim();
        String etNoCycleTimesValue = etNoCycleTimes.getText().toString().trim();
        String etExamTimeValue = etExamTime.getText().toString().trim();

        // Only the fields of the active cycle mode are validated; the hidden mode's fields are
        // still read but not checked.
        int isCycle = oldExamConfigDetailBean.getIsCycle();
        //2.1 循环
        if (isCycle == 1) {
            // Cycle days over 999 are rejected, as is any text that is not an integer.
            if (!RegularUtils.isIntegerNumber(etCycleDaysValue) || Integer.parseInt(etCycleDaysValue) > 999) {
                ToastUtil.toastBottom("周期时间范围：1~999天");
                return;
            }
            if (!RegularUtils.isIntegerNumber(etCycleTimesValue)) {
                ToastUtil.toastBottom("请输入正确的考试次数");
                return;
            }
        }
        //2.2 非循环
        if (isCycle == 0) {
            if (!RegularUtils.isIntegerNumber(etNoCycleTimesValue)) {
                ToastUtil.toastBottom("请输入正确的考试次数");
                return;
            }
        }
        // Exam duration is checked in both modes and capped at 999.
        if (!RegularUtils.isIntegerNumber(etExamTimeValue) || Integer.parseInt(etExamTimeValue) > 999) {
            ToastUtil.toastBottom("考试时间范围：1~999分钟");
            return;
        }
        //3.试卷配置数目信息
        List<ExamConfigNormalBean> examSetList = new ArrayList<>();
        // Builds one submitted entry per question type, in typeArr order.
        for (int i = 0; i < oldExamConfigDetailBean.getTypeArr().size(); i++) {
            ExamConfigBean bean = oldExamConfigDetailBean.getTypeArr().get(i);
            int styleId = bean.getStyleID();
            int beginNum = bean.getBeginNo(); //顺序首题
            int endNum = bean.getEndNo();  //顺序末题
            int totalNum = bean.getTestNum();
            //当选择顺序抽题时需要对比题数，否者不管
            if (oldExamConfigDetailBean.getConfigType() == 1 && !IUtil.isRightTestNum(beginNum, endNum, totalNum)) {
                ToastUtil.toastBottom("请核对题数的开始题号和结束题号");
                return;
            }
            int singleScore = bean.getScoreSetup();
            int testNum = bean.getTestNumSetup();
            int randNum = bean.getRandomNum();
            examSetList.add(new ExamConfigNormalBean(singleScore,styleId,testNum, beginNum, endNum, randNum));
        }
        Gson gson = new Gson();
        String re = gson.toJson(examSetList);
        Timber.tag("--->抽题信息").i(re);

        // Attempt count comes from the non-cycle field when isCycle is 0, otherwise from the cycle
        // field.
        String examerLimit = isCycle == 0 ? etNoCycleTimesValue : etCycleTimesValue;
        //4.开始请求
        oldExamConfigDetailBean.setExamerLimit(btnLessThan.isChecked() ? 15 : 200);
        oldExamConfigDetailBean.setSelectedRandom(switchRandom.isChecked() ? 1 : 0);
        // The paper id comes from the ExamDataUtil singleton, and the per-type settings go as the
        // JSON string built above.
        mPresenter.saveNormalConfig(ExamDataUtil.getInstance().getExamBean().getPaperID(),examerLimit, etExamTimeValue, oldExamConfigDetailBean.getConfigType(), oldExamConfigDetailBean.getSelectedRandom(), oldExamConfigDetailBean.getExamerLimit(), re, isCycle, etCycleDaysValue, oldExamConfigDetailBean.getPassScore());
    }

    /**
     * 展示试卷配置信息
     */
    private void showDetail() {
        if (oldExamConfigDetailBean == null) {
            ToastUtil.toastBottom("获取配置信息失败");
            return;
        }
        //部分试卷配置信息
        int examType = oldExamConfigDetailBean.getConfigType();
        // Mode 1 checks the order button and mode 2 the random button; the extra random switch is
        // shown and can be on only in mode 2.
        btnOrder.setChecked(examType == 1); //顺序
        btnRandom.setChecked(examType == 2); //随机
        rySwitchRandom.setVisibility(examType == 2 ? View.VISIBLE : View.GONE);
        switchRandom.setChecked(examType == 2 && oldExamConfigDetailBean.getSelectedRandom() == 1);

        //1.是否设定及格分
        boolean isPassSetup = oldExamConfigDetailBean.getPassScore() > 0;
        switchPassScore.setChecked(isPassSetup);
        ryPassScore.setVisibility(isPassSetup ? View.VISIBLE : View.GONE);
        if (isPassSetup) {
            etPassScore.setText(String.valueOf(oldExamConfigDetailBean.getPassScore()));
        }
        //2.展示考试周期信息
        int isCycle = oldExamConfigDetailBean.getIsCycle();
        switchCycle.setChecked(isCycle == 1);
        ryCycle.setVisibility(isCycle == 1 ? View.VISIBLE : View.GONE);
        // When not cycling, the cycle fields are prefilled with "1", so turning the switch on
        // shows a usable default; the non-cycle field gets the same default in the other case.
        etCycleDays.setText(isCycle == 1 ? String.valueOf(oldExamConfigDetailBean.getCycleTime()) : "1");
        etCycleTimes.setText(isCycle == 1 ? String.valueOf(oldExamConfigDetailBean.getMaxLimit()) : "1");
        ryNoCycle.setVisibility(isCycle == 0 ? View.VISIBLE : View.GONE);
        etNoCycleTimes.setText(isCycle == 0 ? String.valueOf(oldExamConfigDetailBean.getMaxLimit()) : "1");
        etExamTime.setText(String.valueOf(oldExamConfigDetailBean.getExamTime()));
        //3.展示考试人数限制信息
        btnLessThan.setChecked(oldExamConfigDetailBean.getExamerLimit() <= 15);
        btnMoreThan.setChecked(oldExamConfigDetailBean.getExamerLimit() > 15);
        //4.展示试卷信息
        setPaperConfig();
    }


    /**
     * 试卷配置设置开始，控制抽题数据
     */
    private void setPaperConfig() {
        // Called from showDetail and from the mode listener; it assumes the bean is loaded.
        int configType = oldExamConfigDetailBean.getConfigType(); //1为顺序，2为随机
        List<ExamConfigBean> typeArr = oldExamConfigDetailBean.getTypeArr();
        //抽题方式改变或尚未设定时，重置该题型的抽题配置
        for (int i = 0; i < typeArr.size(); i++) {
            // A type is reset when its stored mode differs from the paper's or it was never set
            // up; hasSetup is then set to 1, so later calls keep user edits unless the mode
            // changes.
            if (configType != typeArr.get(i).getConfigType() || typeArr.get(i).getHasSetup() == 0) {
                typeArr.get(i).setConfigType(configType);
                // Order mode covers the full range 1 to testNum, and random mode clears it to 0 to
                // 0.
                typeArr.get(i).setBeginNo(configType == 1 ? 1 : 0);
                typeArr.get(i).setEndNo(configType == 1 ? typeArr.get(i).getTestNum() : 0);
                // WXTEST types get score 1 and all questions in order mode, but score 0 and count
                // 0 in random mode; other types keep score 1 and all questions, with randomNum
                // equal to testNum in random mode.
                if (typeArr.get(i).getStyleName().equals("WXTEST")) {
                    typeArr.get(i).setRandomNum(0);
                    typeArr.get(i).setScoreSetup(configType == 1 ? 1 : 0);
                    typeArr.get(i).setTestNumSetup(configType == 1 ? typeArr.get(i).getTestNum() : 0);
                } else {
                    typeArr.get(i).setScoreSetup(1);
                    typeArr.get(i).setRandomNum(configType == 1 ? 0 : typeArr.get(i).getTestNum());
                    typeArr.get(i).setTestNumSetup(typeArr.get(i).getTestNum());
                }
                typeArr.get(i).setHasSetup(1);
            }
        }
        Timber.tag("-->试卷数据").i(new Gson().toJson(typeArr));
        // Totals are recomputed before the adapters redraw the reset list.
        countExamNumScore();
        refreshPaperData();
    }

    /**
     * 计算试卷的题数和分数，WXTEST 题型的题数单独统计
     */
    private void countExamNumScore() {
        // The local allScore hides the field until it is copied back at the end.
        int sumExamNum = 0;
        int sumTestNum = 0;
        int allScore = 0;
        for (ExamConfigBean bean : oldExamConfigDetailBean.getTypeArr()) {
            sumTestNum += bean.getTestNum();
            sumExamNum += bean.getTestNumSetup();
            // WXTEST types use the presenter's countWxTestNumSetup as the count; others use
            // testNumSetup. For example, 10 questions at 2 points add 20.
            allScore += bean.getStyleName().equals("WXTEST") ? mPresenter.countWxTestNumSetup(bean) * bean.getScoreSetup() : bean.getTestNumSetup() * bean.getScoreSetup();
        }
        // Shows set questions over available questions; for example, "（8/10）" means 8 of 10 are
        // set.
        tvAllTestNum.setText("设定题数（".concat(String.valueOf(sumExamNum).concat("/").concat(String.valueOf(sumTestNum)).concat("）")));
        tvAllTestScore.setText("设定单题分数（总分：".concat(String.valueOf(allScore).concat("）")));
        tvAllScore.setText("分(总分：".concat(String.valueOf(allScore)).concat(")"));
        tvAllScore.setText("分(总分：".concat(String.valueOf(allScore)).concat(")"));
        // Saved for onSave's pass-score check and for the 60% default.
        this.allScore = allScore;
    }

    /**
     * 刷新设置好的试卷
     */
    private void refreshPaperData() {
        // Both adapters get the same typeArr instance, so their edit positions match the indexes
        // the listeners use; the number adapter also receives the current mode.
        setNumNormalAdapter.refreshList(oldExamConfigDetailBean.getTypeArr(), oldExamConfigDetailBean.getConfigType());
        setScoreNormalAdapter.refreshList(oldExamConfigDetailBean.getTypeArr());
    }

}

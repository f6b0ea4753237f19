/*
 * Shows a full-height filter panel on the right edge for exam score statistics. It is prefilled
 * from an ExamSelectorBean given through setExamSelectorBean, with an optional list of custom info
 * options given through setOptions; the bean must be set before showing, since initView
 * dereferences it on each resume. Tapping a date opens a picker that keeps start no later than
 * end, and reset blanks the fields. Confirm parses the score range, dates and checked options back
 * into the same bean, hands it to OnSelectorListener and dismisses. The bean alone is kept as Gson
 * JSON across recreation.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsSelector;
import com.example.android_ksbao_stsq.bean.ExamSelectorBean;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamSelectorAdapter;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * @Description: 成绩统计筛选dialog
 */
public class ExamSelectorDialog extends DialogFragment {
    private int mTheme;
    /**
     * Set by the one-argument constructor or else by onAttach; used for the adapter, the layout
     * manager, the date picker and the tag in show.
     */
    private Context context;
    private boolean isCancelable;
    /**
     * Recomputed in initView; reset and confirm touch the option list and the bean's config only
     * when it is true.
     */
    private boolean hasInfo;//是否有自定义信息字段

    private View rootView;//总布局
    private EditText etMinScore, etMaxScore;//成绩
    private TextView tvStartTime, tvEndTime;//时间
    private TextView tvReset, tvConfirm;//重置/确定
    private RecyclerView rlvInfo;//自定义信息字段
    private ExamSelectorAdapter selectorAdapter;

    private OnSelectorListener onSelectorListener;
    /**
     * Confirm writes into this same instance and passes it to the listener.
     */
    private ExamSelectorBean examSelectorBean;//传入或传出参数
    /**
     * Only the value 1 enables the custom info list.
     */
    private int isCustomInfo;//是否需要自定义信息字段
    private List<ExamInfoOptionsBean> optionsList;//自定义信息字段数据

    public ExamSelectorDialog(Context context) {
        this.context = context;
    }

    public ExamSelectorDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept; otherwise the host context is used.
        if (this.context == null) this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bean set through setExamSelectorBean wins, so the saved JSON is read only after
        // recreation, when the field starts null. isCustomInfo, optionsList and the listener are
        // not saved, so after recreation the info list stays hidden and confirm reaches no
        // listener.
        if (examSelectorBean == null && savedInstanceState != null) {
            examSelectorBean = new Gson().fromJson(savedInstanceState.getString("examSelectorBean"), ExamSelectorBean.class);
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, mTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putString("examSelectorBean", new Gson().toJson(examSelectorBean));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_selector, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() must be non-null here; requireNonNull throws otherwise.
        initParams();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so views are bound again, a new adapter is made and every field is
        // refilled from the bean, replacing edits that were not confirmed.
        initView();
    }

    private void initParams() {
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // A transparent background and zero decor padding let the layout reach the screen edge.
        // The width wraps the content, the height fills the screen, gravity END pins the panel to
        // the end side, and the rest of the screen is dimmed by half.
        window.setBackgroundDrawableResource(R.color.colorTransparent);

        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.END;
        params.dimAmount = 0.5f;
        window.setAttributes(params);

        setCancelable(isCancelable);
    }

    private void initView() {
        etMinScore = rootView.findViewById(R.id.et_min_score);
        etMaxScore = rootView.findViewById(R.id.et_max_score);

        tvStartTime = rootView.findViewById(R.id.tv_start_time);
        tvEndTime = rootView.findViewById(R.id.tv_end_time);

        tvReset = rootView.findViewById(R.id.tv_reset);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);

        rlvInfo = rootView.findViewById(R.id.rlv_info);
        selectorAdapter = new ExamSelectorAdapter(context);
        rlvInfo.setLayoutManager(new LinearLayoutManager(context));
        rlvInfo.setAdapter(selectorAdapter);

        // Needs isCustomInfo == 1 and a non-empty options list; the adapter then gets the options
        // together with the bean's current config.
        hasInfo = isCustomInfo == 1 && optionsList != null && optionsList.size() > 0;
        if (hasInfo) {
            selectorAdapter.refreshList(optionsList, examSelectorBean.getConfig());
        }
        rlvInfo.setVisibility(hasInfo ? View.VISIBLE : View.GONE);

        int maxScore = examSelectorBean.getMaxScore();
        int minScore = examSelectorBean.getMinScore();
        long commitTimeBegin = examSelectorBean.getCommitTimeBegin();
        long commitTimeEnd = examSelectorBean.getCommitTimeEnd();

        // Both score fields depend on maxScore, and a max of 0 means no score filter. For example,
        // min 60 with max 0 shows two empty fields.
        etMinScore.setText(maxScore > 0 ? String.valueOf(minScore) : "");
        etMaxScore.setText(maxScore > 0 ? String.valueOf(maxScore) : "");

        // A timestamp of 0 or less means unset and shows as an empty field.
        tvStartTime.setText(commitTimeBegin > 0 ? DateUtil.longToStr(commitTimeBegin, "yyyy/MM/dd") : "");
        tvEndTime.setText(commitTimeEnd > 0 ? DateUtil.longToStr(commitTimeEnd, "yyyy/MM/dd") : "");

        initListener();
    }

    private void initListener() {
        tvStartTime.setOnClickListener(v -> {
            // Type 0 marks the start field and 1 marks the end field.
            oSelectorTime(0, tvStartTime.getText().toString().trim());
        });
        tvEndTime.setOnClickListener(v -> {
            oSelectorTime(1, tvEndTime.getText().toString().trim());
        });

        tvReset.setOnClickListener(v -> {
            etMinScore.setText("");
            etMaxScore.setText("");
            tvStartTime.setText("");
            tvEndTime.setText("");

            if (hasInfo) {
                // The bean's config list is cleared in place, and the adapter is reloaded with it.
                if (examSelectorBean.getConfig() != null) {
                    examSelectorBean.getConfig().clear();
                }
                selectorAdapter.refreshList(optionsList, examSelectorBean.getConfig());
            }
        });

        tvConfirm.setOnClickListener(v -> {
            String smin = etMinScore.getText().toString().trim();
            String smax = etMaxScore.getText().toString().trim();
            String stime1 = tvStartTime.getText().toString().trim();
            String stime2 = tvEndTime.getText().toString().trim();

            int iMin = 0, iMax = 0;
            // An empty field counts as 0.
            if (smin.length() != 0) iMin = Integer.parseInt(smin);
            if (smax.length() != 0) iMax = Integer.parseInt(smax);
            // Min and max are ordered after parsing. Min 90 with max 60 stores 60 and 90; min 80
            // with an empty max stores 0 and 80.
            examSelectorBean.setMinScore(Math.min(iMin, iMax));
            examSelectorBean.setMaxScore(Math.max(iMin, iMax));

            // An empty date stores 0, the same unset value that initView shows as blank.
            long lonTime1 = stime1.length() != 0 ? DateUtil.strToLong(stime1, "yyyy/MM/dd") : 0;
            long lonTime2 = stime2.length() != 0 ? DateUtil.strToLong(stime2, "yyyy/MM/dd") : 0;
            examSelectorBean.setCommitTimeBegin(lonTime1);
            examSelectorBean.setCommitTimeEnd(lonTime2);

            if (hasInfo) {
                // Config is rebuilt from checked adapter items only. When hasInfo is false, the
                // bean's existing config is left as it was.
                List<ExamSelectorBean.ConfigBean> config = new ArrayList<>();
                List<ExamInfoOptionsSelector> list = selectorAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        config.add(new ExamSelectorBean.ConfigBean(list.get(i).getInfoID(), list.get(i).getInfoItemId(), list.get(i).getInfoContent()));
                    }
                }
                examSelectorBean.setConfig(config);
            }

            // Without a listener the bean is still updated and the dialog still dismisses.
            if (onSelectorListener != null) {
                Timber.tag("成绩统计筛选-弹窗-->").d(new Gson().toJson(examSelectorBean));
                onSelectorListener.onConfirm(examSelectorBean);
            }
            dismiss();
        });
    }

    private void oSelectorTime(int type, String stime) {
        // The picker works in yyyy-MM-dd HH:mm, so the field's yyyy/MM/dd text is converted; an
        // empty field opens the picker at the current time.
        String now = DateUtil.getTimeType("yyyy-MM-dd HH:mm");
        String time = stime.length() != 0 ? DateUtil.longToStr(DateUtil.strToLong(stime, "yyyy/MM/dd"), "yyyy-MM-dd HH:mm") : now;

        CustomDatePicker customDatePicker = new CustomDatePicker(context, (timestamp, customDatePickerDialog) -> {
            String time1 = DateUtil.longToStr(timestamp, "yyyy/MM/dd");

            // Picks the field that was not tapped; for a start tap (type 0) it is the end field.
            TextView tv_tmp = type == 0 ? tvEndTime : tvStartTime;
            String oDate = tv_tmp.getText().toString();
            // Only the tapped field is filled when the other is empty.
            if (oDate.length() == 0) {
                if (type == 0) {
                    tvStartTime.setText(time1);
                } else {
                    tvEndTime.setText(time1);
                }//另一个日期为空时,直接设置到所选位置
            } else {
                // With both dates present, the earlier goes to start. For example, tapping start
                // while end shows 2020/05/10 and picking 2020/06/01 gives start 2020/05/10 and end
                // 2020/06/01.
                long tm = DateUtil.strToLong(oDate, "yyyy/MM/dd");
                tvStartTime.setText(timestamp < tm ? time1 : oDate);
                tvEndTime.setText(timestamp < tm ? oDate : time1);//开始时间小于结束时间
            }
            customDatePickerDialog.dismiss();
        }, "2018-01-01 00:00", "2099-12-31 00:00");
        customDatePicker.setCancelable(true);
        customDatePicker.setCanShowPreciseTime(false);
        customDatePicker.setScrollLoop(true);
        customDatePicker.setCanShowAnim(false);
        customDatePicker.show(time);
    }


    /**
     * Only stores the flag in isCancelable; super is not called.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setExamSelectorBean(ExamSelectorBean examSelectorBean) {
        this.examSelectorBean = examSelectorBean;
    }

    /**
     * Stored only and read on the next initView, so it must be set before the dialog resumes for
     * the list to show.
     */
    public void setOptions(int isCustomInfo, List<ExamInfoOptionsBean> optionsList) {
        this.isCustomInfo = isCustomInfo;
        this.optionsList = optionsList;
    }

    public void setOnSelectorListener(OnSelectorListener onSelectorListener) {
        this.onSelectorListener = onSelectorListener;
    }

    /**
     * The tag is the simple class name of context, and onAttach runs only after show, so context
     * must come from the constructor here.
     */
    public void show(FragmentManager manager) {
        super.show(manager, context.getClass().getSimpleName());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the confirm button with the updated bean, before the dialog dismisses.
     */
    public interface OnSelectorListener {
        void onConfirm(ExamSelectorBean examSelectorBean);
    }

}

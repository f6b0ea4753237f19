/*
 * Edits one exam-information field and sends it to ExamInfoSettingPresenter for saving. The field
 * has a name, a required flag, a value type and a description, plus option texts when it is single
 * choice. initView fills the form from the "info" intent extra, or from a blank field when there
 * is none. It then calls initOptions, whose option rows are the same list object the bean holds,
 * so adapter callbacks change the bean in place. The type popup only changes the integer type and
 * which section is visible. onSave reads the form, turns type back into "Text", "Number" or
 * "Choose", drops blank options and calls saveInfoOptions; presenter result 4 posts
 * "exam_info_fill" and closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamInfoSettingPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamInfoOptionsAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.PopupWindowUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ExamInfoFillingEditActivity extends BaseActivity<ExamInfoSettingPresenter> {

    @BindView(R.id.tv_type_choice)
    TextView tvTypeChoice;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ly_info_desc)
    LinearLayout lyInfoDesc;
    @BindView(R.id.et_info_desc)
    EditText etInfoDesc;
    @BindView(R.id.ly_options)
    LinearLayout lyOptions;
    @BindView(R.id.btn_mandatory)
    RadioButton btnMandatory;
    @BindView(R.id.btn_optional)
    RadioButton btnOptional;
    @BindView(R.id.rlv_options)
    RecyclerView rlvOptions;


    private PopupWindow popupWindow;
    /**
     * Field being edited. It is never null after initView, because a missing extra is replaced by
     * a new field.
     */
    private ExamInfoOptionsBean examInfoOptionsBean;
    private int type;//0 文本， 1数字，2单选
    private ExamInfoOptionsAdapter optionsAdapter;
    /**
     * Option rows shown in the list. initOptions either stores this list into the bean or takes it
     * from the bean, so deletes, adds and edits land in the bean's own option list. New rows carry
     * item ID -1.
     */
    private List<ExamInfoOptionsBean.SelectedItemBean> editSelectedList;


    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("编辑考试信息字段");
        examInfoOptionsBean = (ExamInfoOptionsBean) getIntent().getSerializableExtra("info");
        // No "info" extra means a new field is being added. It starts as required (1) with an
        // empty option list.
        if (examInfoOptionsBean == null) {
            examInfoOptionsBean = new ExamInfoOptionsBean();
            examInfoOptionsBean.setIsRequired(1);
            examInfoOptionsBean.setSelectedItem(new ArrayList<>());
        }
        etName.setText(examInfoOptionsBean.getInfoName() != null ? examInfoOptionsBean.getInfoName() : "");
        btnMandatory.setChecked(examInfoOptionsBean.getIsRequired() == 1);
        btnOptional.setChecked(examInfoOptionsBean.getIsRequired() == 0);
        etInfoDesc.setText(examInfoOptionsBean.getDescribe() != null ? examInfoOptionsBean.getDescribe() : "");
        // Maps the stored value type to the index used by the popup and onSave: "Choose" gives 2,
        // "Number" gives 1, and anything else, including null, gives 0. For example, "Number"
        // yields 1, so the label shows the number text, the description row is visible and the
        // option list is hidden.
        type = "Choose".equals(examInfoOptionsBean.getValType()) ? 2 : ("Number".equals(examInfoOptionsBean.getValType()) ? 1 : 0);
        tvTypeChoice.setText(type == 0 ? "文本" : (type == 1 ? "数字" : "单选"));
        // The description and option sections are exclusive: only single choice (2) shows options
        // and hides the description.
        lyInfoDesc.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        lyOptions.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

        initOptions();
    }

    private void initOptions() {
        // An absent or empty option list is seeded with three blank rows, so a new single-choice
        // field starts with inputs to fill.
        if (examInfoOptionsBean.getSelectedItem() == null || examInfoOptionsBean.getSelectedItem().size() == 0) {
            editSelectedList = new ArrayList<>();
            editSelectedList.add(new ExamInfoOptionsBean.SelectedItemBean(-1, ""));
            editSelectedList.add(new ExamInfoOptionsBean.SelectedItemBean(-1, ""));
            editSelectedList.add(new ExamInfoOptionsBean.SelectedItemBean(-1, ""));
            examInfoOptionsBean.setSelectedItem(editSelectedList);
        } else {
            editSelectedList = examInfoOptionsBean.getSelectedItem();
        }

        optionsAdapter = new ExamInfoOptionsAdapter(this);
        rlvOptions.setLayoutManager(new LinearLayoutManager(this));
        rlvOptions.setAdapter(optionsAdapter);

        // The footer is inflated against the RecyclerView only for its layout params (attach is
        // false); it is handed to the adapter rather than added directly.
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_exam_info_choose_footer, rlvOptions, false);
        optionsAdapter.setFooterView(footerView);

        onRefreshList();

        optionsAdapter.setOnItemListener(new ExamInfoOptionsAdapter.OnItemListener() {
            @Override
            public void onDel(int pos, ExamInfoOptionsBean.SelectedItemBean data) {
                // Removes by position in editSelectedList and then redraws, so the following rows
                // shift up one place.
                editSelectedList.remove(pos);
                onRefreshList();
            }

            @Override
            public void onAdd() {
                // Taps flagged by IUtil.isQuickClick are dropped before any row is added.
                if (IUtil.isQuickClick()) {
                    return;
                }
                // Caps options at 10: with 10 rows the add is refused with a toast, so an 11th row
                // never appears.
                if (editSelectedList.size() >= 10) {
                    ToastUtil.toastBottom("选项达到上限");
                    return;
                }
                editSelectedList.add(new ExamInfoOptionsBean.SelectedItemBean(-1, ""));
                onRefreshList();
            }

            @Override
            public void onEdit(int pos, String content) {
                // Typing only updates the stored text, with no refresh, so the list is not redrawn
                // on each keystroke.
                editSelectedList.get(pos).setItemValue(content);
            }
        });
    }

    private void onRefreshList() {
        // RecyclerView does not accept adapter change notifications while it computes layout,
        // which can happen when these callbacks fire during a bind. In that case the refresh is
        // posted to run after the current pass.
        if (rlvOptions.isComputingLayout()) {
            rlvOptions.post(new Runnable() {
                @Override
                public void run() {
                    optionsAdapter.refreshList(editSelectedList);
                }
            });
        } else {
            optionsAdapter.refreshList(editSelectedList);
        }
    }

    @OnClick({R.id.tv_type_choice, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type_choice:
                onShowType();
                break;
            case R.id.btn_save:
                onSave();
                break;
        }
    }

    /**
     * 弹出字段类型选择
     */
    private void onShowType() {
        View contentView = getPopupWindowContentView();
        // The final true makes the popup focusable. Together with outside touch and a transparent
        // background drawable, this lets a tap outside close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // PopupWindowUtil supplies the x and y for the content near tvTypeChoice. They are used as
        // offsets from the window's top-left.
        int[] pos = PopupWindowUtil.calculatePopWindowPos(tvTypeChoice, contentView);
        popupWindow.showAtLocation(tvTypeChoice, Gravity.START | Gravity.TOP, pos[0], pos[1]);

    }

    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_exam_info_type, null);
        // One listener serves all three type labels: the tapped label's text becomes the shown
        // type, the popup closes, and the view ID picks 0, 1 or 2. Changing type leaves
        // editSelectedList alone, so options typed earlier reappear on switching back to single
        // choice.
        View.OnClickListener onClickListener = v -> {
            String text = ((TextView) v).getText().toString().trim();
            tvTypeChoice.setText(text);
            // The listener is created before onShowType assigns popupWindow, hence the null check.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.tv_text:
                    type = 0;
                    break;
                case R.id.tv_number:
                    type = 1;
                    break;
                case R.id.tv_options:
                    type = 2;
                    break;
            }
            lyInfoDesc.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
            lyOptions.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        };
        contentView.findViewById(R.id.tv_text).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_number).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_options).setOnClickListener(onClickListener);

        return contentView;
    }

    /**
     * 点击保存
     */
    private void onSave() {
        // The name is required after trimming, so a name of only spaces is rejected.
        String name = etName.getText().toString().trim();
        if (name.length() == 0) {
            ToastUtil.toastCenter("请填写名称");
            return;
        }
        // Only the mandatory button is read. If it is not checked, the field is saved as optional
        // (0).
        int isMust = btnMandatory.isChecked() ? 1 : 0;
        // The description is read for every type, even when its row is hidden for single choice.
        String desc = etInfoDesc.getText().toString().trim();
        String mType = (type == 0 ? "Text" : (type == 1 ? "Number" : "Choose"));

        // Stays empty for text and number fields, so those are saved with no options.
        List<ExamInfoOptionsBean.SelectedItemBean> selectedItemList = new ArrayList<>();
        if (type == 2) {
            // Blank options are dropped and kept ones are copied with their ID and text into a new
            // list for the presenter. Rows "A", "", "B" give two options and pass; rows "A", "",
            // "" give one, and the save stops with a toast.
            for (ExamInfoOptionsBean.SelectedItemBean itemBean : editSelectedList) {
                if (itemBean.getItemValue().length() > 0) {
                    selectedItemList.add(new ExamInfoOptionsBean.SelectedItemBean(itemBean.getItemID(), itemBean.getItemValue()));
                }
            }
            if (selectedItemList.size() < 2) {
                ToastUtil.toastCenter("请填写选项内容（至少两个)");
                return;
            } else {
                Timber.tag("-->单选字段选项").d(new Gson().toJson(selectedItemList));
            }
        }

        //保存信息字段
        mPresenter.saveInfoOptions(examInfoOptionsBean.getInfoID(), name, mType, isMust, desc, selectedItemList);
    }

    @Override
    public void callbackResult(int type, Object data) {
        super.callbackResult(type, data);
        if (type == 4) { //保存成功
            // Result 4 comes back from saveInfoOptions. ExamInformationFillingActivity reacts to
            // this event by reloading its field list, then this screen closes.
            EventBus.getDefault().post(new MessageEvent("exam_info_fill"));
            finish();
        }
    }

    @Override
    public ExamInfoSettingPresenter createPresenter() {
        return new ExamInfoSettingPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_info_filling_edit;
    }
}

/*
 * Shows one row per custom info option, with a checkbox and either a spinner (for "Choose"
 * options) or a text field. refreshList merges the option definitions with saved config entries
 * into selector objects. Each row's listeners then write the user's choices straight into its
 * selector. getList hands back that same live list so the caller can read the results. Recycled
 * rows reuse one text field, so the previous watcher is kept in the field's tag and removed on
 * each bind.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsSelector;
import com.example.android_ksbao_stsq.bean.ExamSelectorBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Des: 信息选择适配器
 */
public class ExamSelectorAdapter extends RecyclerView.Adapter<ExamSelectorAdapter.ExamSelectorHolder> {

    /**
     * The listeners below mutate these objects in place, and getList returns this list itself, not
     * a copy.
     */
    private List<ExamInfoOptionsSelector> list;
    private Context context;

    public ExamSelectorAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The selectors are rebuilt from scratch, so edits made in the previous rows are dropped.
     */
    public void refreshList(List<ExamInfoOptionsBean> list, List<ExamSelectorBean.ConfigBean> config) {
        this.list.clear();
        this.list.addAll(getSelectorList(list, config));
        notifyDataSetChanged();
    }

    private List<ExamInfoOptionsSelector> getSelectorList(List<ExamInfoOptionsBean> list, List<ExamSelectorBean.ConfigBean> config) {
        // Null or empty options give an empty list, so the view shows no rows.
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        List<ExamInfoOptionsSelector> selectorList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ExamInfoOptionsSelector selector = new ExamInfoOptionsSelector();
            ExamInfoOptionsBean bean = list.get(i);
            selector.setInfoID(bean.getInfoID());
            selector.setInfoName(bean.getInfoName());
            selector.setIsRequired(bean.getIsRequired());
            selector.setDescribe(bean.getDescribe());
            selector.setValType(bean.getValType());
            // Every config entry is scanned for each option. For option infoID 5 with config
            // entries for 3 and 5, the selector is checked and takes entry 5's item id and value.
            // If several entries match, the last one wins. Options with no match are not marked
            // checked here.
            if (config != null && config.size() > 0) {
                for (int j = 0; j < config.size(); j++) {
                    boolean isSame = config.get(j).getInfoID() == bean.getInfoID();
                    if (isSame) {
                        selector.setCheck(true);
                        selector.setInfoItemId(config.get(j).getInfoItemId());
                        selector.setInfoContent(config.get(j).getInfoValue());
                    }
                }
            }
            selector.setSelectedItem(bean.getSelectedItem());
            selectorList.add(selector);
        }

        // The JSON is used only for the debug log and does not affect the returned list.
        Gson gson = new Gson();
        String json = gson.toJson(selectorList);
        Timber.tag("成绩筛选-自定义信息选项-->").d(json);

        return selectorList;
    }

    /**
     * Callers read the user's selections from these objects, which the row listeners have been
     * updating.
     */
    public List<ExamInfoOptionsSelector> getList() {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        Timber.tag("成绩筛选-信息选中结果-->").d(json);
        return list;
    }

    @NonNull
    @Override
    public ExamSelectorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExamSelectorHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExamSelectorHolder holder, int position) {
        ExamInfoOptionsSelector optionsBean = list.get(position);
        holder.cbBox.setText(optionsBean.getInfoName() != null ? optionsBean.getInfoName() : "未知字段");
        holder.cbBox.setChecked(optionsBean.isCheck());
        // setChecked on a recycled row can fire the listener without a touch. Checking isPressed
        // means only a real tap changes the bean.
        holder.cbBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                optionsBean.setCheck(b);
            }
        });

        boolean isChoose = "Choose".equals(optionsBean.getValType());
        if (isChoose) {
            List<ExamInfoOptionsBean.SelectedItemBean> selectedItemBeans = optionsBean.getSelectedItem();
            // A fresh spinner adapter is created on every bind, so a recycled spinner never shows
            // another row's items.
            ExamSpinnerAdapter spinnerAdapter = new ExamSpinnerAdapter(context);
            holder.spinner.setAdapter(spinnerAdapter);
            if (selectedItemBeans != null) {
                spinnerAdapter.refreshList(selectedItemBeans);
            }
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Copies the chosen item's id and value into this row's selector.
                    if (selectedItemBeans != null) {
                        if (selectedItemBeans.get(position) != null) {
                            optionsBean.setInfoItemId(selectedItemBeans.get(position).getItemID());
                            optionsBean.setInfoContent(selectedItemBeans.get(position).getItemValue());
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Restores the saved choice to the last item whose value equals the stored content.
            // For items A, B, C and content B, this selects 1. With no match it selects 0.
            if (optionsBean.isCheck() && selectedItemBeans != null) {
                int selectPosition = 0;
                for (int i = 0; i < selectedItemBeans.size(); i++) {
                    if (selectedItemBeans.get(i).getItemValue().equals(optionsBean.getInfoContent())) {
                        selectPosition = i;
                    }
                }
                holder.spinner.setSelection(selectPosition, true);
            }
        }

        //复用item时先移除旧的TextWatcher，避免重复监听导致数据错乱
        if (holder.etContent.getTag() != null && holder.etContent.getTag() instanceof TextWatcher) {
            holder.etContent.removeTextChangedListener((TextWatcher) holder.etContent.getTag());
        }
        // The text is set after the old watcher is removed and before the new one is added, so
        // neither watcher writes the displayed value back.
        holder.etContent.setText(optionsBean.getInfoContent() != null ? optionsBean.getInfoContent() : "");
        // Writes each text change reported by the watcher into this row's selector.
        TextWatcher watcher = new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                optionsBean.setInfoContent(s);
            }
        };
        holder.etContent.addTextChangedListener(watcher);
        // Keeping the watcher in the tag lets the next bind of this recycled view remove it.
        holder.etContent.setTag(watcher);
        // "Choose" rows show only the spinner. All other rows show only the text field.
        holder.spinner.setVisibility(isChoose ? View.VISIBLE : View.GONE);
        holder.etContent.setVisibility(isChoose ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    static class ExamSelectorHolder extends RecyclerView.ViewHolder {
        private CheckBox cbBox; //复选框
        private EditText etContent; //输入框
        private Spinner spinner; //字段属性-Choose-spinner

        public ExamSelectorHolder(@NonNull View itemView) {
            super(itemView);
            cbBox = itemView.findViewById(R.id.cb_box);
            etContent = itemView.findViewById(R.id.et_content);
            spinner = itemView.findViewById(R.id.spinner);
        }
    }
}

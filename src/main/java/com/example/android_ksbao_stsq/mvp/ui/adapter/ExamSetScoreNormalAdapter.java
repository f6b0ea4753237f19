/*
 * Shows one editable score per question type and writes each edit back into that row's config
 * bean. refreshList replaces the rows, and every row uses the same layout. onBindViewHolder fills
 * the labels, swaps the text watcher on the score field and decides whether the field may be
 * edited. Valid edits go first to the optional OnItemEditListener and then into scoreSetup.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamConfigBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamSetScoreNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<ExamConfigBean> list;

    public ExamSetScoreNormalAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The beans are not copied, so edits made through the watchers change the objects the caller
     * passed in.
     */
    public void refreshList(List<ExamConfigBean> dataList) {
        list.clear();
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new ExamSetScoreHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_config_random,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ExamConfigBean config = list.get(position);
        if (holder instanceof ExamSetScoreHolder) {
            final ExamSetScoreHolder scoreHolder = (ExamSetScoreHolder) holder;
            scoreHolder.tvType.setText(config.getStyleCName().concat("："));
            scoreHolder.tvAllNum.setText(config.getStyleName().equals("WXTEST") ? "分/空" : "分/题");
            // The tag holds the watcher from this holder's last bind; removing it before setText
            // keeps the new text from being written into the previous row's bean.
            if (scoreHolder.etNum.getTag() != null && scoreHolder.etNum.getTag() instanceof TextWatcher) {
                scoreHolder.etNum.removeTextChangedListener((TextWatcher) scoreHolder.etNum.getTag());
            }
            scoreHolder.etNum.setText(String.valueOf(config.getScoreSetup()));
            MyTextWatcher textWatcher = new MyTextWatcher() {
                @Override
                public void onTextInputChanged(String s) {
                    // Empty input counts as 0, so clearing the field stores a score of 0.
                    if ("".equals(s)) {
                        s = "0";
                    }
                    if (!RegularUtils.isNumber(s)) {
                        ToastUtil.toastBottom("请输入正确的数字，暂不支持小数");
                        return;
                    }
                    // Text that passes the digit check but fails IUtil.isInt is refused with a
                    // toast and nothing is stored, so Integer.parseInt below is never reached for
                    // it.
                    if (!IUtil.isInt(s)) {
                        ToastUtil.toastBottom("超出了正常范围");
                        return;
                    }
                    // The listener sees the new value before the bean is updated.
                    if (onItemEditListener != null) {
                        onItemEditListener.onEditScore(position, s);
                    }
                    config.setScoreSetup(Integer.parseInt(s));
                }
            };
            scoreHolder.etNum.addTextChangedListener(textWatcher);
            // Stored so the next bind of this holder can find and remove this watcher.
            scoreHolder.etNum.setTag(textWatcher);
            // The field is disabled only when the style is "WXTEST" and configType is not 1; for
            // example, configType 2 with "WXTEST" gives false, and any other style gives true.
            boolean editable = !(config.getConfigType() != 1 && config.getStyleName().equals("WXTEST"));
            scoreHolder.etNum.setEnabled(editable);
            scoreHolder.etNum.setBackground(ContextCompat.getDrawable(context,editable ? R.drawable.bg_no_radius_black : R.drawable.bg_no_radius_gary_cannot));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ExamSetScoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.et_num)
        EditText etNum;
        @BindView(R.id.tv_all_num)
        TextView tvAllNum;

        public ExamSetScoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemEditListener onItemEditListener;

    public void setOnItemEditListener(OnItemEditListener onItemEditListener) {
        this.onItemEditListener = onItemEditListener;
    }

    public interface OnItemEditListener {
        void onEditScore(int position, String num);
    }
}

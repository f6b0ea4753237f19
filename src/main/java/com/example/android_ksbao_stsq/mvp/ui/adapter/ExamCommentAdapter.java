/*
 * Lists editable comments for score ranges, one row per rate-content bean, with an optional footer
 * view after the last row. Rows report insert, delete and edit actions to an OnItemListener. Typed
 * text is also written straight into the bound bean, so the adapter's list holds the edits without
 * a refresh. Data is loaded with refreshList and the footer is added with setFooterView. The view
 * type decides which holder is created, and the footer sits at index list.size().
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
import com.example.android_ksbao_stsq.bean.ExamResultSettingBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_NORMAL = 1;
    private View footerView;
    private Context context;
    private List<ExamResultSettingBean.RateContentBean> list;
    private OnItemListener onItemListener;

    public ExamCommentAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<ExamResultSettingBean.RateContentBean> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }


    /**
     * Announces one inserted item at index list.size(), the slot that getItemViewType reserves for
     * the footer.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(list.size());
    }

    public View getFooterView() {
        return footerView;
    }


    /**
     * With no footer every position is a normal row. With a footer and 3 beans, positions 0 to 2
     * are TYPE_NORMAL and position 3 is TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
        if (footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_exam_comment, parent, false);
            return new ExamCommentHolder(view);
        }
        // Any type other than TYPE_NORMAL gets the stored footer view wrapped in a plain holder.
        return new FooterView(footerView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExamCommentHolder) {

            final ExamCommentHolder commentHolder = (ExamCommentHolder) holder;
            final ExamResultSettingBean.RateContentBean bean = list.get(position);
            //生成带样式的文本  "分数段：75~100"
            String start = String.valueOf(bean.getStart());
            // For start 60 and end 74, part2 is "60~74" and the full text is the label followed by
            // it. The orange color, the full text and part2 are passed to StringUtil.highlight.
            String end = String.valueOf(bean.getEnd());
            String part1 = "分数段：";
            String part2 = start.concat("~").concat(end);
            String comment = part1.concat(part2);
            commentHolder.tvScorePart.setText(StringUtil.highlight(ContextCompat.getColor(context, R.color.colorOrange), comment, part2));


            //在指定位置插入评语
            commentHolder.tvInsert.setOnClickListener(v -> {
                if (onItemListener != null) {
                    onItemListener.onInsert(position);
                }

            });

            //删除指定位置的评语
            commentHolder.tvDel.setOnClickListener(v -> {
                if (onItemListener != null) {
                    onItemListener.onDel(position);
                }
            });

            //评语内容
            if (commentHolder.etExamComment.getTag() != null && commentHolder.etExamComment.getTag() instanceof TextWatcher) {
                commentHolder.etExamComment.removeTextChangedListener(((TextWatcher) commentHolder.etExamComment.getTag()));
            }
            commentHolder.etExamComment.setText(bean.getContent() == null ? "" : bean.getContent());
            // The new watcher is added only after setText, so loading the stored content does not
            // reach it. Each later change goes to onEdit with the bind-time position and is saved
            // into the bean.
            TextWatcher watcher = new MyTextWatcher() {
                @Override
                public void onTextInputChanged(String text) {
                    if (onItemListener != null) {
                        onItemListener.onEdit(position, text);
                    }
                    bean.setContent(text);
                }
            };
            commentHolder.etExamComment.addTextChangedListener(watcher);
            // Keeps the watcher in the tag so that the next bind of this holder can find and
            // remove it.
            commentHolder.etExamComment.setTag(watcher);
        }
    }


    @Override
    public int getItemCount() {
        // A set footer adds one row after the beans, so 3 beans plus a footer gives a count of 4.
        return footerView == null ? list.size() : list.size() + 1;
    }


    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onDel(int pos);

        void onEdit(int pos, String text);

        void onInsert(int pos);
    }


    static class ExamCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_score_part)
        TextView tvScorePart;
        @BindView(R.id.tv_insert)
        TextView tvInsert;
        @BindView(R.id.et_exam_comment)
        EditText etExamComment;
        @BindView(R.id.tv_del)
        TextView tvDel;

        public ExamCommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterView extends RecyclerView.ViewHolder {

        public FooterView(@NonNull View itemView) {
            super(itemView);
        }
    }


}

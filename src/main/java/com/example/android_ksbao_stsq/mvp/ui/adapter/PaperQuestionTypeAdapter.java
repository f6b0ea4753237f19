/*
 * Shows an editable list of question types that the user can reorder. Each row shows its 1-based
 * number and the original name, an input for a new name, and up and down buttons. refreshList
 * copies the given beans into the adapter's own list. onBindViewHolder writes typed names straight
 * back into each bean and passes edits and move taps to listeners set by the host. The adapter
 * never reorders its list itself; a move takes effect only if the host changes the data and
 * refreshes.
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
import com.example.android_ksbao_stsq.bean.PaperQuestionTypeBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class PaperQuestionTypeAdapter extends RecyclerView.Adapter<PaperQuestionTypeAdapter.PaperQuestionTypeHolder> {

    private Context context;
    private List<PaperQuestionTypeBean> list;

    public PaperQuestionTypeAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Clears and refills the internal list instead of keeping the caller's list. Later changes to
     * the caller's list are therefore not seen until the next call. notifyDataSetChanged then
     * rebinds every row.
     */
    public void refreshList(List<PaperQuestionTypeBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaperQuestionTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaperQuestionTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_paper_question_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaperQuestionTypeHolder holder, int position) {
        // The position is frozen into a final local, so the watcher and click lambdas below report
        // the row this bind was for until the holder is bound again.
        final int index = position;
        PaperQuestionTypeBean bean = list.get(index);

        // Prefixes the name with its 1-based number. Position 0 with name A shows as "1.A",
        // position 2 as "3.A".
        holder.tvName.setText((index + 1) + "." + bean.getStyleCName());
        // A recycled holder still carries the watcher of its previous row in the EditText tag. It
        // must be removed before setText, or that old watcher would write this row's text into the
        // previous row's bean and report the wrong index.
        if (holder.etNewName.getTag() != null && holder.etNewName.getTag() instanceof TextWatcher) {
            holder.etNewName.removeTextChangedListener((TextWatcher) holder.etNewName.getTag());
        }
        // A null new name shows as empty. No watcher fires on this setText, because the old one
        // was just removed and the new one is added only afterwards.
        holder.etNewName.setText(bean.getStyleCNameSet() != null ? bean.getStyleCNameSet() : "");
        MyTextWatcher tw = new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String content) {
                if (onEditListener != null) {
                    onEditListener.onItemEdit(index, content);
                }
                // Updating the bean in place keeps the typed name when the row scrolls away and is
                // bound again.
                bean.setStyleCNameSet(content);
            }
        };
        holder.etNewName.addTextChangedListener(tw);
        // Storing the watcher in the tag is what lets the next bind of this holder find and remove
        // it.
        holder.etNewName.setTag(tw);

        // The first row gets a gray up button and the last row a gray down button; all others are
        // orange. With 3 rows, row 0 has gray up and row 2 has gray down; a single row has both
        // gray. The buttons keep their click listeners, so the move listener can still receive
        // index 0 for up or the last index for down.
        holder.tvUp.setBackground(ContextCompat.getDrawable(context, index == 0 ? R.drawable.selector_gray_radius_5dp : R.drawable.selector_orange_radius_5dp));
        holder.tvDown.setBackground(ContextCompat.getDrawable(context, index == list.size() - 1 ? R.drawable.selector_gray_radius_5dp : R.drawable.selector_orange_radius_5dp));

        holder.tvUp.setTag(index);
        holder.tvDown.setTag(index);

        holder.tvUp.setOnClickListener(v -> {
            if (onItemMoveListener != null) {
                onItemMoveListener.onMoveUp(index);
            }
        });
        holder.tvDown.setOnClickListener(v -> {
            if (onItemMoveListener != null) {
                onItemMoveListener.onMoveDown(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which uses the matching
     * _ViewBinding class. An id missing from item_paper_question_type fails at holder creation.
     */
    static class PaperQuestionTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvName;
        @BindView(R.id.et_type_new_name)
        EditText etNewName;
        @BindView(R.id.tv_up)
        TextView tvUp;
        @BindView(R.id.tv_down)
        TextView tvDown;

        public PaperQuestionTypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * index is the row position captured at bind time. content is the full current text of the
     * input.
     */
    public interface OnEditListener {
        void onItemEdit(int index, String content);
    }

    /**
     * Both methods receive the captured row position. The implementer decides what to do at the
     * list edges.
     */
    public interface OnItemMoveListener {
        void onMoveUp(int index);

        void onMoveDown(int index);
    }

    private OnEditListener onEditListener;

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    private OnItemMoveListener onItemMoveListener;

    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
        this.onItemMoveListener = onItemMoveListener;
    }
}

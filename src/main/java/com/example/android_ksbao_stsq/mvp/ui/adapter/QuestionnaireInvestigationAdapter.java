/*
 * Shows answer options as selectable chips and tracks which ones are chosen. refreshList has to
 * run before any bind, because it sets both the mode string and the selection list temp, and
 * binding reads both. Chosen option strings live in temp, exposed through getTempList. In "ATEST"
 * mode a tap replaces the selection with one option; in any other mode taps toggle options in and
 * out. Every tap reports the tapped option to the listener and redraws all rows so the highlights
 * follow temp.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireInvestigationAdapter extends RecyclerView.Adapter<QuestionnaireInvestigationAdapter.QuestionnaireInvestigationHolder> {
    private Context context;
    private List<String> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the last tapped row: -1 until the first tap, then set only inside the click
     * handler.
     */
    private int mPosition = -1;
    /**
     * Selected option strings, compared by value. Null until the first refreshList, and recreated
     * empty on each refresh, which drops any earlier selection.
     */
    private List<String> temp;

    /**
     * Returns the live selection list itself, not a copy, so it reflects later taps.
     */
    public List<String> getTempList() {
        return temp;
    }

    private String type;

    public QuestionnaireInvestigationAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<String> list, String type) {
        this.list.clear();
        this.list.addAll(list);
        this.type = type;
        temp = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionnaireInvestigationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QuestionnaireInvestigationHolder questionnaireInvestigationHolder = new QuestionnaireInvestigationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questionnaire_investigation, parent, false));
        return questionnaireInvestigationHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionnaireInvestigationHolder holder, final int position) {
        String str = list.get(position);
        holder.tvWord.setText(str);
        // Selection is matched by string equality, so two options with the same text highlight
        // together, and a toggle-off removes only the first match.
        if (temp.contains(str)) {
            // A selected chip is yellow in "ATEST" mode and blue otherwise. Unselected chips are
            // reset to white with black text on every bind because holders are recycled.
            if (type.equals("ATEST")) {
                holder.tvWord.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_yellow_15dp));
            } else {
                holder.tvWord.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_blue_20dp));
            }
            holder.tvWord.setTextColor(Color.WHITE);
        } else {
            holder.tvWord.setBackground(context.getResources().getDrawable(R.drawable.bg_radisu_white_20dp));
            holder.tvWord.setTextColor(Color.BLACK);
        }
        holder.tvWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "ATEST" allows a single choice, other types toggle multiple choices
                if (type.equals("ATEST")) {
                    // position is the value captured when this row was bound; the full redraw
                    // below rebinds it, keeping it in step with the list.
                    mPosition = position;
                    temp.clear();
                    temp.add(list.get(mPosition));
                } else {
                    mPosition = position;
                    if (temp.contains(list.get(mPosition))) {
                        temp.remove(list.get(mPosition));
                    } else {
                        temp.add(list.get(mPosition));
                    }
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(list.get(mPosition));
                }
                // A full redraw is needed so that, in single-choice mode, the previously selected
                // chip loses its highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class QuestionnaireInvestigationHolder extends RecyclerView.ViewHolder {
        private TextView tvWord;

        public QuestionnaireInvestigationHolder(@NonNull View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tv);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String str);
    }
}

/*
 * Shows information rows, each a single TextView holding the title followed by its content. Rows
 * titled with the author or label string resource get their content styled blue through
 * StringUtil.underlineAndColor and report taps through the listener. A row titled with the literal
 * note title is shown entirely in red, and all other rows go through StringUtil.highlight in
 * black. Titles are compared for exact equality at every bind, so a title that differs in any
 * character falls into the default style.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InfoTextAdapter extends RecyclerView.Adapter<InfoTextAdapter.InfoTextHolder> {
    private Context context;
    private List<AbaseBean> list;
    private OnItemClickListener onItemClickListener;

    public InfoTextAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Unlike the other adapters' refreshes, the argument must not be null, since addAll throws on
     * null; the entries are copied into the adapter's own list.
     */
    public void refreshList(List<AbaseBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, which the next refreshList clears and refills.
     */
    public List<AbaseBean> getInfoList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        String title = list.get(position).getTitle();
        if (title.equals(context.getResources().getString(R.string.str_author))) {
            return 2;
        } else if (title.equals(context.getResources().getString(R.string.str_label))) {
            return 2;
        } else if (title.equals(context.getResources().getString(R.string.str_paper_update))) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public InfoTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);

        return new InfoTextHolder(view);
    }

    @Override
    public void onBindViewHolder(InfoTextHolder holder, int position) {
        String title = list.get(position).getTitle();
        // Null content becomes empty, so fullText is just the title; for example the title "Tag: "
        // with no content gives "Tag: ".
        String content = list.get(position).getContent() != null ? list.get(position).getContent() : "";
        String fullText = title.concat(content);
        // Gray is reset on every bind because the note row turns its text red and holders are
        // reused by other rows.
        holder.tvText.setTextColor(ContextCompat.getColor(context, R.color.colorGray));

        SpannableString spannableString;
        // The author row styles its content and gives the whole row a tap that calls
        // onAuthorClick.
        if (title.equals(context.getResources().getString(R.string.str_author))) {
            //设置下划线
            spannableString = StringUtil.underlineAndColor(
                    ContextCompat.getColor(context, R.color.colorBlue),
                    fullText,
                    content);
            holder.tvText.setText(spannableString);
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onAuthorClick();
                }
            });
        } else if (title.equals(context.getResources().getString(R.string.str_label))) {
            //设置下划线
            spannableString = StringUtil.underlineAndColor(
                    ContextCompat.getColor(context, R.color.colorBlue),
                    fullText,
                    content);
            holder.tvText.setText(spannableString);
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onLabelClick();
                }
            });
        } else if ("注意：".equals(list.get(position).getTitle())) {
            holder.tvText.setText(fullText);
            holder.tvText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
        } else {
            // Every other row passes black, the full text and the content to StringUtil.highlight.
            spannableString = StringUtil.highlight(
                    ContextCompat.getColor(context, R.color.colorBlack),
                    fullText,
                    content);
            holder.tvText.setText(spannableString);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onAuthorClick();

        void onLabelClick();
    }

    static class InfoTextHolder extends RecyclerView.ViewHolder {
        private TextView tvText;

        public InfoTextHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
        }
    }
}

/*
 * Lists paper search results. The search keywords are highlighted in red in each title and in a
 * short excerpt taken from the paper's question content. refreshList swaps in the caller's keyword
 * and result lists. changeCollect and getPaperCollect look a paper up by id to flip or read its
 * collect flag. onBindViewHolder fills each row and passes row taps and collect-icon taps, with
 * the bean, to the host's listener. With an empty keyword list, rows show the plain title and no
 * excerpt.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.example.android_ksbao_stsq.util.TestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PaperSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> keyWords;
    private List<PaperSearchBean> list;

    public PaperSearchAdapter(Context context) {
        this.context = context;
        this.keyWords = new ArrayList<>();
        this.list = new ArrayList<>();
    }

    /**
     * Keeps the caller's lists themselves, not copies. Changes the caller makes later show up on
     * the next bind. Both lists must be non-null, because bind calls keyWords.size() and list.get.
     */
    public void refreshList(List<String> keyWords, List<PaperSearchBean> list) {
        this.keyWords = keyWords;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Flips the first bean with this id between collected and not: 0 becomes 1, and any other
     * value becomes 0. All rows are rebound even when no id matched.
     */
    public void changeCollect(int paperId) {
        for (PaperSearchBean b : list) {
            if (b.getPaperID() == paperId) {
                b.setIsCollect(b.getIsCollect() == 0 ? 1 : 0);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first match's collect flag. When no bean has the id it returns 0, which bind
     * treats as not collected.
     */
    public int getPaperCollect(int paperId) {
        for (PaperSearchBean b : list) {
            if (b.getPaperID() == paperId) {
                return b.getIsCollect();
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaperSearchHolder(LayoutInflater.from(context).inflate(R.layout.item_paper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int index = position;
        PaperSearchBean bean = list.get(index);

        if (holder instanceof PaperSearchHolder) {
            if (keyWords.size() > 0) {
                Timber.tag("试题-->").i(new Gson().toJson(bean.getTestJson()));

                // The title is highlighted in red with every keyword. The same color and keywords
                // are used for the excerpt below.
                SpannableString titleSS = StringUtil.highlightList(ContextCompat.getColor(context, R.color.Red), bean.getPaperTitle(), keyWords);
                ((PaperSearchHolder) holder).tvTitle.setText(titleSS);

                // A null question JSON is passed on as empty. When no text comes back, the excerpt
                // view is hidden so a recycled holder doesn't keep showing another row's excerpt.
                String testStr = TestUtils.getTestContent(bean.getTestJson() != null ? bean.getTestJson() : "");
                if (testStr.length() > 0) {
                    // StringUtil.interceptStrList cuts the displayed part out of the question
                    // text, with 5 as its first argument. Only that part is then highlighted.
                    String showStr = StringUtil.interceptStrList(5, testStr, keyWords);
                    SpannableString lightSS = StringUtil.highlightList(ContextCompat.getColor(context, R.color.Red), showStr, keyWords);
                    ((PaperSearchHolder) holder).tvLightContent.setText(lightSS);
                    ((PaperSearchHolder) holder).tvLightContent.setVisibility(View.VISIBLE);
                } else {
                    ((PaperSearchHolder) holder).tvLightContent.setVisibility(View.GONE);
                }
            } else {
                ((PaperSearchHolder) holder).tvTitle.setText(bean.getPaperTitle() != null ? bean.getPaperTitle() : "未知");
                ((PaperSearchHolder) holder).tvLightContent.setVisibility(View.GONE);
            }

            // Builds the count line: the question count, a separator string resource, then the
            // author name, or a fixed placeholder when the name is null.
            String num = "共" + bean.getTestNum() + "题" + context.getResources().getString(R.string.special_characters) + (bean.getUserName() != null ? bean.getUserName() : "未知作者");
            ((PaperSearchHolder) holder).tvNum.setText(num);

            // The collect count and the reply count each pass through IUtil.formatBigNum. The two
            // parts are joined with five spaces.
            String str1 = "收藏 ".concat(IUtil.formatBigNum(String.valueOf(bean.getCollectCount()))).concat("     ").concat("做题 ").concat(IUtil.formatBigNum(String.valueOf(bean.getReplyCount())));
            ((PaperSearchHolder) holder).tvInfo.setText(str1);

            //收藏按钮只在他人的试卷上显示
            ((PaperSearchHolder) holder).ivCollectStatus.setVisibility(bean.getUserID() != MmkvUtil.getInstance().getUserId() ? View.VISIBLE : View.GONE);
            ((PaperSearchHolder) holder).ivCollectStatus.setImageResource(bean.getIsCollect() == 0 ? R.mipmap.icon_collect_status_no : R.mipmap.icon_collect_status);
            ((PaperSearchHolder) holder).ivType.setImageResource(bean.getPayPaper() == 0 ? R.mipmap.icon_paper_last : R.mipmap.icon_paper_paid_last);

            // Both listeners are set again on every bind, replacing those of the row this holder
            // showed before. Each one passes the captured position and the bean itself.
            holder.itemView.setOnClickListener(v -> {
                if (onPaperItemClickListener != null) {
                    onPaperItemClickListener.onPaperClick(index, bean);
                }
            });

            ((PaperSearchHolder) holder).ivCollectStatus.setOnClickListener(v -> {
                // Tapping the collect icon does not change the flag here. The host is expected to
                // act, for example through changeCollect, to update the icon.
                if (onPaperItemClickListener != null) {
                    onPaperItemClickListener.onPaperCollect(index, bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are filled through ButterKnife.bind in the constructor. This is the only holder
     * type onCreateViewHolder creates.
     */
    static class PaperSearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_paper_title)
        TextView tvTitle;
        @BindView(R.id.tv_paper_num)
        TextView tvNum;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.iv_collect_status)
        ImageView ivCollectStatus;
        @BindView(R.id.tv_light_content)
        TextView tvLightContent;
        @BindView(R.id.iv_type)
        ImageView ivType;

        public PaperSearchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onPaperClick is for a tap on the whole row and onPaperCollect for a tap on the collect icon.
     * Both get the bind-time position and the row's bean.
     */
    public interface OnPaperItemClickListener {
        void onPaperClick(int index, PaperSearchBean bean);

        void onPaperCollect(int index, PaperSearchBean bean);
    }

    private OnPaperItemClickListener onPaperItemClickListener;

    public void setOnPaperItemClickListener(OnPaperItemClickListener onPaperItemClickListener) {
        this.onPaperItemClickListener = onPaperItemClickListener;
    }
}

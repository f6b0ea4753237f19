/*
 * Shows one mixed list in a RecyclerView: PaperInfoBean entries become paper rows, and every other
 * entry is cast to ExamGameBean and becomes a game row. getItemViewType picks the row kind from
 * the entry's class, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills
 * the row and routes clicks to the one OnItemClickListener. refreshList replaces the whole list,
 * while changeCollect and getPaperCollect find a paper by ID to flip or read its collect state.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamGameBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.bean.TestBankBean;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TestBankBean> list;
    private static final int TYPE_PAPER = 1;
    private static final int TYPE_GAME = 2;

    
    public AuthorAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not shown until the next refresh.
     */
    public void refreshList(List<? extends TestBankBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Toggles the first paper with this ID. An isCollect of 0 becomes 1 and the count goes up by
     * one; any other value becomes 0 and the count goes down by one. For example, 0 with a count
     * of 4 gives 1 with 5. An unknown ID changes nothing but still redraws every row.
     */
    public void changeCollect(int paperID) {
        for (int i=0; i<list.size(); i++) {
            if (list.get(i) instanceof PaperInfoBean) {
                PaperInfoBean paper = (PaperInfoBean) list.get(i);
                if (paper.getPaperID() == paperID) {
                    int isCollect = paper.getIsCollect();
                    int collectCount = paper.getCollectCount();
                    collectCount = (isCollect == 0) ? (collectCount + 1) : (collectCount - 1);
                    paper.setCollectCount(collectCount);
                    isCollect = (isCollect == 0) ? 1 : 0;
                    paper.setIsCollect(isCollect);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the isCollect value of the first matching paper, or 0 when none matches, so an
     * absent paper reads the same as one not collected.
     */
    public int getPaperCollect(int paperID) {
        int isCollect = 0;
        for (int i=0; i<list.size(); i++) {
            if (list.get(i) instanceof PaperInfoBean) {
                PaperInfoBean paper = (PaperInfoBean) list.get(i);
                if (paper.getPaperID() == paperID) {
                    isCollect = paper.getIsCollect();
                    break;
                }
            }
        }
        return isCollect;
    }

    @Override
    public int getItemViewType(int position) {
        // 根据不同的数据返回不同的ItemViewType
        if (list.get(position) instanceof PaperInfoBean) {
            return TYPE_PAPER;
        } else {
            return TYPE_GAME;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 根据ItemViewType创建不同的ViewHolder
        if (viewType == TYPE_GAME) {
            return new GameHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_game, parent, false));
        } else {
            return new AuthorHolder(LayoutInflater.from(context).inflate(R.layout.item_paper, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AuthorHolder) {
            // This cast holds because getItemViewType returns TYPE_PAPER only for PaperInfoBean
            // entries.
            PaperInfoBean paper = (PaperInfoBean) list.get(position);
            ((AuthorHolder) holder).tvTitle.setText(paper.getPaperTitle());

            String username = paper.getUserName() != null ? paper.getUserName() : "未知";
            // Joins the question count and the author name into one line, using a placeholder
            // label when the name is null.
            String testNum = "共" + String.valueOf(paper.getTestNum()) + "题   " + username;
            ((AuthorHolder) holder).tvNum.setText(testNum);

            String collectCount = IUtil.formatBigNum(String.valueOf(paper.getCollectCount()));
            String replyCount = IUtil.formatBigNum(String.valueOf(paper.getReplyCount()));
            String info = "收藏：" + collectCount + "   做题：" + replyCount;
            ((AuthorHolder) holder).tvInfo.setText(info);

            (((AuthorHolder) holder).ivType).setImageResource(paper.getPayPaper() == 0 ?
                    R.mipmap.icon_paper_last : R.mipmap.icon_paper_paid_last);
            (((AuthorHolder) holder).tvLightContent).setVisibility(View.GONE);

            (((AuthorHolder) holder).ivCollectStatus).setImageResource(paper.getIsCollect() == 0 ?
                    R.mipmap.icon_collect_status_no : R.mipmap.icon_collect_status);
            (((AuthorHolder) holder).ivCollectStatus).setVisibility(paper.getUserID() != MmkvUtil.getInstance().getUserId() ? View.VISIBLE : View.GONE);

            // The collect icon above is shown only when the paper's user ID differs from
            // MmkvUtil's user ID. Listeners are set again on every bind because holders are
            // recycled. The listener field is checked at click time, so a listener set later still
            // takes effect.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onPaperClick(position, paper);
                }
            });
            ((AuthorHolder) holder).ivCollectStatus.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onPaperCollect(position, paper);
                }
            });
        }

        if (holder instanceof GameHolder) {
            // The list must hold only PaperInfoBean or ExamGameBean entries, since every non-paper
            // entry is cast here.
            ExamGameBean game = (ExamGameBean) list.get(position);
            ((GameHolder) holder).tvTitle.setText(game.getMatchName() != null ? game.getMatchName() : "");

            // A null start time shows a fixed "unlimited" label. Otherwise both times are
            // formatted by DateUtil.getCstTime with the same pattern and joined with a dash.
            if(game.getMatchStartTime() != null) {
                String startTime = DateUtil.getCstTime(game.getMatchStartTime(), "yyyy/MM/dd HH:mm");
                String endTime = DateUtil.getCstTime(game.getMatchEndTime(), "yyyy/MM/dd HH:mm");
                String info = "比赛时间：" + startTime + "-" + endTime;
                ((GameHolder) holder).tvInfo.setText(info);
            } else {
                ((GameHolder) holder).tvInfo.setText("比赛时间：无限制");
            }

            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickGame(game);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills these fields through AuthorAdapter$AuthorHolder_ViewBinding, which is
     * why they are not private. tvLightContent is always hidden by onBindViewHolder.
     */
    static class AuthorHolder extends RecyclerView.ViewHolder {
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

        public AuthorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;


        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * One listener shared by all rows; while it is null, clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * The paper callbacks receive the position captured at bind time along with the paper;
     * onClickGame receives only the game.
     */
    public interface OnItemClickListener {
        void onPaperClick(int position, PaperInfoBean paper);
        void onPaperCollect(int position, PaperInfoBean paper);
        void onClickGame(ExamGameBean game);
    }
}

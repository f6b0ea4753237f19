/*
 * Shows one mixed list of exam folders, fixed exams, matches and exams the user joined in a
 * RecyclerView. getItemViewType picks a type constant from each ExamBaseBean's runtime class, and
 * onCreateViewHolder inflates the matching layout into one of four holders. onBindViewHolder then
 * dispatches on the holder class to fill its views. Clicks go to three optional listeners; each
 * listener field is read only at click time, so it may be set before or after refreshList.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamBaseBean;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.bean.ExamJoinBean;
import com.example.android_ksbao_stsq.bean.ExamMatchBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //定义列表数据类型
    private static final int TYPE_FOLDER = 0;
    /**
     * The values only need to differ: getItemViewType produces them, and onCreateViewHolder maps
     * each one back to a layout and holder.
     */
    private static final int TYPE_EXAM = 1;
    private static final int TYPE_MATCH = 2;
    private static final int TYPE_JOIN_EXAM = 3;

    private List<ExamBaseBean> list;
    private Context context;
    private OnExamItemClickListener onExamItemClickListener;     //固定考试列表的item点击事件
    /**
     * Receives the five actions of a match row; while it is null those taps are ignored.
     */
    private OnMatchItemClickListener onMatchItemClickListener;
    private OnJoinExamClickListener onJoinExamClickListener;     //我参与的考试列表的item点击事件

    /**
     * 初始化
     */
    public ExamAdapter(Context context) {
        this.context = context;
        // Starts empty, so getItemCount is 0 until refreshList is called.
        list = new ArrayList<>();
    }

    /**
     * 刷新列表
     *
     * @param list
     */
    public void refreshList(List<ExamBaseBean> list) {
        // Copies the elements, so later changes to the caller's list are not seen until
        // refreshList runs again. A null argument makes addAll throw after the list has already
        // been cleared.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 获取考试试卷列表
     *
     * @return
     */
    public List<ExamBaseBean> getExamList() {
        // Returns the adapter's own list, not a copy. Changing it does not call
        // notifyDataSetChanged, so the RecyclerView is not told.
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in order. Any bean that is not a folder, exam or match becomes TYPE_JOIN_EXAM
        // and is later bound as an ExamJoinBean.
        if (list.get(position) instanceof ExamFolderBean) {
            return TYPE_FOLDER;
        } else if (list.get(position) instanceof ExamBean) {
            return TYPE_EXAM;
        } else if (list.get(position) instanceof ExamMatchBean) {
            return TYPE_MATCH;
        } else {
            return TYPE_JOIN_EXAM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOLDER) {
            return new ExamFolderHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_folder, viewGroup, false));
        } else if (viewType == TYPE_EXAM) {
            return new ExamHolder(LayoutInflater.from(context).inflate(R.layout.item_exam, viewGroup, false));
        } else if (viewType == TYPE_MATCH) {
            return new MatchHolder(LayoutInflater.from(context).inflate(R.layout.item_match_game, viewGroup, false));
        } else {
            return new JoinExamHolder(LayoutInflater.from(context).inflate(R.layout.item_join_exam, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The branch is chosen by holder class, which onCreateViewHolder fixed from the view type,
        // so each cast of list.get(position) matches the class getItemViewType saw.
        if (viewHolder instanceof ExamHolder) {
            //固定考试列表
            final ExamBean bean = (ExamBean) list.get(position);
            ExamHolder holder = (ExamHolder) viewHolder;
            holder.tvTitle.setText(bean.getExamTitle());
            // For total score 100, 50 questions and 90 minutes, the info line reads 总分100, the
            // special_characters separator, 共50题, the separator again, then 考试时长 90分钟.
            String strQuestionCount = "总分" + bean.getTotalScore();
            String strTotalScore = "共" + bean.getTestNum() + "题";
            String strTestDuration = "考试时长 " + bean.getExamTime() + "分钟";
            String info = strQuestionCount.concat(context.getResources().getString(R.string.special_characters))
                    .concat(strTotalScore).concat(context.getResources().getString(R.string.special_characters))
                    .concat(strTestDuration);
            holder.tvInfo.setText(info);
            // Operate time is shown as a date only, in the yyyy-MM-dd pattern.
            holder.tvDate.setText("创建时间：".concat(DateUtil.getCstTime(bean.getOperateTime(), "yyyy-MM-dd")));
            String examStatus = "";
            // Statuses 0 to 3 each have their own label. Any other value, including negative ones,
            // is shown as ended.
            int status = bean.getExamStatus();
            if (status == 0) {
                examStatus = "考试中";
            } else if (status == 1) {
                examStatus = "报名未开始";
            } else if (status == 2) {
                examStatus = "报名中";
            } else if (status == 3) {
                examStatus = "报名暂停";
            } else {
                examStatus = "考试已结束";
            }
            holder.tvStatus.setText(examStatus);
            // Only status 3 gets dark text; every other status gets white.
            holder.tvStatus.setTextColor(ContextCompat.getColor(context,
                    status == 3 ? R.color.colorLightBlack_Text : R.color.colorWhite));
            // The background follows the same split: 0 green, 1 blue, 2 orange, 3 light gray,
            // anything else transparent gray.
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, status == 0
                    ? R.drawable.bg_circular_green : status == 1 ? R.drawable.bg_circular_blue_25dp
                    : status == 2 ? R.drawable.bg_circular_orange
                    : status == 3 ? R.drawable.bg_circular_light_gray : R.drawable.bg_circular_transparent_gray));
            // The listener is set anew on every bind, so a recycled row never calls back with the
            // bean of the row it showed before.
            viewHolder.itemView.setOnClickListener(view -> {
                if (onExamItemClickListener != null) {
                    onExamItemClickListener.onItemExamClick(position, bean);
                }
            });
        } else if (viewHolder instanceof ExamFolderHolder) {
            //考试文件夹列表
            final ExamFolderBean bean = (ExamFolderBean) list.get(position);
            ExamFolderHolder holder = (ExamFolderHolder) viewHolder;
            // A null folder title falls back to 未知文件夹.
            holder.tvFolder.setText(bean.getFolderTitle() != null ? bean.getFolderTitle() : "未知文件夹");
            viewHolder.itemView.setOnClickListener(view -> {
                if (onExamItemClickListener != null) {
                    onExamItemClickListener.onExamFolderClick(bean);
                }
            });
        } else if (viewHolder instanceof MatchHolder) {
            //比赛列表
            onMatchBindView((MatchHolder) viewHolder, position);
        } else if (viewHolder instanceof JoinExamHolder) {
            //我参与的固定考试列表
            onJoinExamBindView((JoinExamHolder) viewHolder, position);
        }
    }

    //我参与的固定列表更新绑定视图
    private void onJoinExamBindView(JoinExamHolder holder, final int position) {
        final ExamJoinBean bean = (ExamJoinBean) list.get(position);
        holder.tvTitle.setText(bean.getExamTitle());

        String strQuestionCount = "总分" + bean.getTotalScore();
        String strTotalScore = "共" + bean.getTestNum() + "题";
        String strTestDuration = "考试时长 " + bean.getExamTime() + "分钟";
        String info = strQuestionCount.concat(context.getResources().getString(R.string.special_characters))
                .concat(strTotalScore).concat(context.getResources().getString(R.string.special_characters))
                .concat(strTestDuration);
        holder.tvInfo.setText(info);

        // isFinish 0 means not yet taken and shows on a gray background. Any other value shows the
        // score on pink; for example, isFinish 1 with score 85 gives 得分 85.
        int isFinish = bean.getIsFinish();
        String strStatus = isFinish == 0 ? "未考试" : "得分 " + bean.getScore();
        holder.tvStatus.setText(strStatus);
        holder.tvStatus.setBackground(ContextCompat.getDrawable(context,
                isFinish == 0 ? R.drawable.bg_circular_transparent_gray : R.drawable.bg_circular_pink));

        holder.itemView.setOnClickListener(view -> {
            if (onJoinExamClickListener != null) {
                onJoinExamClickListener.onJoinExamClick(bean);
            }
        });
    }

    //比赛列表更新绑定视图
    private void onMatchBindView(MatchHolder holder, final int position) {
        final ExamMatchBean bean = (ExamMatchBean) list.get(position);
        holder.tvTitle.setText(bean.getMatchName() != null ? bean.getMatchName() : "未知比赛");
        // Only the start time decides the branch. With a start time, start and end are both
        // formatted as yyyy/MM/dd HH:mm and joined by a dash; without one, the time is shown as
        // unlimited.
        if (bean.getMatchStartTime() != null) {
            String time = DateUtil.getCstTime(bean.getMatchStartTime(), "yyyy/MM/dd HH:mm");
            String endTime = DateUtil.getCstTime(bean.getMatchEndTime(), "yyyy/MM/dd HH:mm");
            holder.tvInfo.setText("比赛时间：".concat(time).concat("-").concat(endTime));
        } else {
            holder.tvInfo.setText("比赛时间：无限制");
        }
        // Each of the five areas of the row has its own callback, and all of them carry the bean
        // captured at bind time.
        holder.lyMatch.setOnClickListener(view -> {
            if (onMatchItemClickListener != null) {
                onMatchItemClickListener.onMatchClick(bean);
            }
        });
        holder.lyShare.setOnClickListener(view -> {
            if (onMatchItemClickListener != null) {
                onMatchItemClickListener.onMatchShare(bean);
            }
        });
        holder.lyEdit.setOnClickListener(view -> {
            if (onMatchItemClickListener != null) {
                onMatchItemClickListener.onMatchEdit(bean);
            }
        });
        holder.lyMatchDetail.setOnClickListener(view -> {
            if (onMatchItemClickListener != null) {
                onMatchItemClickListener.onMatchDetail(bean);
            }
        });
        holder.lyMore.setOnClickListener(view -> {
            if (onMatchItemClickListener != null) {
                // The more area itself is passed along with the bean, so the listener receives the
                // view that was tapped.
                onMatchItemClickListener.onMatchMore(holder.lyMore, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the adapter's own list; it is 0 before the first refreshList.
        return list.size();
    }

    public void setOnExamItemClickListener(OnExamItemClickListener onExamItemClickListener) {
        this.onExamItemClickListener = onExamItemClickListener;
    }

    public void setOnMatchItemClickListener(OnMatchItemClickListener onMatchItemClickListener) {
        this.onMatchItemClickListener = onMatchItemClickListener;
    }

    public void setOnJoinExamClickListener(OnJoinExamClickListener onJoinExamClickListener) {
        this.onJoinExamClickListener = onJoinExamClickListener;
    }

    //考试文件夹列表
    static class ExamFolderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_folder_title)
        TextView tvFolder;

        public ExamFolderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //固定考试列表
    public static class ExamHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ExamHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView using the ids in the
            // annotations, so the inflated layout must contain each of these ids.
            ButterKnife.bind(this, itemView);
        }
    }

    //比赛列表
    static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.ly_match)
        LinearLayout lyMatch;
        @BindView(R.id.ly_share)
        LinearLayout lyShare;
        @BindView(R.id.ly_edit)
        LinearLayout lyEdit;
        @BindView(R.id.ly_match_detail)
        LinearLayout lyMatchDetail;
        @BindView(R.id.ly_more)
        LinearLayout lyMore;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //我参与的考试列表
    static class JoinExamHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public JoinExamHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //定义考试列表的item点击事件
    public interface OnExamItemClickListener {

        //考试文件夹点击事件
        void onExamFolderClick(ExamFolderBean folder);

        //具体的考试列表的item点击事件
        void onItemExamClick(int position, ExamBean bean);
    }

    //定义比赛列表的item点击事件
    public interface OnMatchItemClickListener {

        //点击比赛
        void onMatchClick(ExamMatchBean bean);

        //分享
        void onMatchShare(ExamMatchBean bean);

        //编辑
        void onMatchEdit(ExamMatchBean bean);

        //比赛详情
        void onMatchDetail(ExamMatchBean bean);

        //更多
        void onMatchMore(View view, ExamMatchBean bean);
    }

    //定义我参与的考试的item点击事件
    public interface OnJoinExamClickListener {
        //点击进入我参与的考试
        void onJoinExamClick(ExamJoinBean bean);
    }
}

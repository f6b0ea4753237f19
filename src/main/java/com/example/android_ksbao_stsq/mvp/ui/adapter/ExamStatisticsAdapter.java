/*
 * Lists exam results in a RecyclerView, with an optional header view above the result rows. The
 * header shifts every data row down by one, so getItemViewType, getItemCount and getRealPosition
 * all branch on whether headView is set and must stay in step. Each result row shows a rank, a
 * display name chosen by showStatus, the submit time, optional custom info filtered by the config
 * items, and the score coloured against passScore. refreshList and setShowStatus redraw
 * everything, and row taps go to the registered OnItemClickListener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamSelectorBean;
import com.example.android_ksbao_stsq.bean.ExamStatisticsBean;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;   //头
    private static final int TYPE_NORMAL = 1;   //正常

    private Context context;
    private List<ExamStatisticsBean> list;
    private int showStatus;//显示的名字类型。0：默认昵称；1：手机号；2：真实姓名
    private int passScore;
    private View headView;
    /**
     * When this is null or empty, the custom info line is hidden on every row.
     */
    private List<ExamSelectorBean.ConfigBean> config;//检索项

    private OnItemClickListener onItemClickListener;

    public ExamStatisticsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<ExamStatisticsBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets the pass line, config and rows together so one redraw uses matching values. The
     * one-argument overload leaves passScore and config as they were.
     */
    public void refreshList(int passScore, List<ExamSelectorBean.ConfigBean> config, List<ExamStatisticsBean> list) {
        this.passScore = passScore;
        this.config = config;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
        notifyDataSetChanged();
    }

    /**
     * Signals a single insertion at 0 to match the extra item that getItemCount adds for a header.
     */
    public void setHeadView(View headView) {
        this.headView = headView;
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every row is a result row. With one, only position 0 is the header.
        if (headView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER)
            return new HeadViewHolder(headView);
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_result_statistics, parent, false);
        return new ExamStatisticHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExamStatisticHolder) {
            // Index into list, one less than the layout position when a header is shown. For
            // example, layout position 3 with a header reads list.get(2).
            int newPosition = getRealPosition(holder);
            ExamStatisticsBean bean = list.get(newPosition);
            // Default text, kept when the chosen name field is null in modes 0 and 2.
            String name = "未知昵称";
            switch (showStatus) {
                case 0:
                    if (bean.getUserName() != null) name = bean.getUserName();
                    break;
                case 1:
                    // Phone mode passes the number through IUtil.hidePhone, or shows its own
                    // placeholder when the number is absent.
                    name = bean.getUserNumber() != null ? IUtil.hidePhone(bean.getUserNumber()) : "未知号码";
                    break;
                case 2:
                    // Real-name mode falls back to the user name, and then to the default
                    // placeholder.
                    if (bean.getExamerName() != null) {
                        name = bean.getExamerName();
                    } else {
                        if (bean.getUserName() != null) name = bean.getUserName();
                    }
                    break;
                default:
                    name = "未知用户";
                    break;
            }

            ExamStatisticHolder newHolder = (ExamStatisticHolder) holder;
            // Rank counts list entries from 1, so the header is not counted: list index 0 shows as
            // "1. " followed by the name.
            newHolder.tvTitle.setText(String.valueOf(newPosition + 1).concat(". ").concat(name));
            String time = DateUtil.getCstTime(bean.getEndTime(), "yyyy/MM/dd HH:mm");
            newHolder.tvLastTime.setText("交卷时间：".concat(time));

            boolean showInfo = false;
            String info = null;
            // Custom info is built only when config has items and the row has custom info.
            // Otherwise, or when the built text is empty, the line is hidden.
            if (config != null && config.size() > 0 && bean.getCustomInfo() != null) {
                showInfo = true;
                info = getCustomInfoText(config, bean.getCustomInfo());
                newHolder.tvInfo.setText(info);
            }
            if (showInfo && info != null && info.length() > 0) {
                newHolder.tvInfo.setVisibility(View.VISIBLE);
            } else {
                newHolder.tvInfo.setVisibility(View.GONE);
            }

            String totalScore = String.valueOf(bean.getScore());
            int haveScore = bean.getScore();
            boolean isPass = true;
            // Scores below passScore are red and the others green. With passScore 60, a score of
            // 59 is red and 60 is green. A passScore of 0 makes every score green.
            if (passScore != 0) {
                if (haveScore < passScore) isPass = false;
            }
            newHolder.examScore.setText(StringUtil.textColor(ContextCompat.getColor(context, isPass ? R.color.colorGreen : R.color.Red), totalScore));
            // Shows getCurrentTestDo over getTotalNum; for example, 18 and 20 give "18/20".
            newHolder.examNum.setText(String.valueOf(bean.getCurrentTestDo()).concat("/").concat(String.valueOf(bean.getTotalNum())));
            newHolder.examPercent.setText(String.valueOf(bean.getAccuracy()).concat("%"));

            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, which includes the header when
                    // one is set, together with the row's bean.
                    onItemClickListener.onItemClick(position, bean);
                }
            });
        }
    }

    /**
     * 组装信息
     */
    private String getCustomInfoText(List<ExamSelectorBean.ConfigBean> config, List<ExamStatisticsBean.CustomInfo> info) {
        // Joins the row's custom info entries whose InfoID appears in config into name：value
        // lines. The lines follow the row's order, not the order of config, and a missing name or
        // value gets placeholder text.
        StringBuilder sb = new StringBuilder();

        StringBuilder sbId = new StringBuilder();
        for (ExamSelectorBean.ConfigBean bean : config) {
            // Each id is wrapped in commas, so ids 3 and 12 give ",3,,12,". Searching for ",1,"
            // then cannot match inside ",12,".
            sbId.append(',').append(bean.getInfoID()).append(',');
        }
        String configId = sbId.toString();

        List<ExamStatisticsBean.CustomInfo> customInfoList = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            ExamStatisticsBean.CustomInfo bean = info.get(i);
            if (configId.contains("," + bean.getInfoID() + ",")) {
                customInfoList.add(bean);
            }
        }

        for (int i = 0; i < customInfoList.size(); i++) {
            ExamStatisticsBean.CustomInfo bean = customInfoList.get(i);
            // The last entry gets no trailing newline. An empty filtered list yields an empty
            // string, which hides the info line.
            if (i == customInfoList.size() - 1) {
                sb.append(bean.getInfoName() != null ? bean.getInfoName() : "未知字段")
                        .append("：")
                        .append(bean.getInfoValue() != null ? bean.getInfoValue() : "未知信息");
            } else {
                sb.append(bean.getInfoName() != null ? bean.getInfoName() : "未知字段")
                        .append("：")
                        .append(bean.getInfoValue() != null ? bean.getInfoValue() : "未知信息")
                        .append("\n");
            }
        }
        return sb.toString();
    }


    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Uses the layout position, so the result reflects where the holder sits now rather than
        // an index stored at bind time.
        return headView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        return headView == null ? list.size() : list.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ExamStatisticsBean examStatisticsBean);
    }

    /**
     * 头部布局
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ExamStatisticHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_last_time)
        TextView tvLastTime;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.exam_score)
        TextView examScore;
        @BindView(R.id.exam_num)
        TextView examNum;
        @BindView(R.id.exam_percent)
        TextView examPercent;

        public ExamStatisticHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

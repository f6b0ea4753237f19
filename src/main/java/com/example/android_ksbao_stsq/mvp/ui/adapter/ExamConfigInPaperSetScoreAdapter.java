/*
 * Shows a flattened list in which each paper contributes a title header row followed by one
 * editable score row per config entry. getItemCount, getItemViewType and onBindViewHolder all rely
 * on getItemStatusByPosition to turn a flat adapter position into a paper index and, for score
 * rows, a config index. Score edits are checked in a text watcher, reported through
 * OnItemEditListener with those two indices, and written back into the ExamConfigBean. refreshList
 * replaces the whole backing list and redraws every row.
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
import com.example.android_ksbao_stsq.bean.NewExamConfigDetailBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamConfigInPaperSetScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NewExamConfigDetailBean.PaperItemsBean> list;
    private OnItemEditListener onItemEditListener;

    public ExamConfigInPaperSetScoreAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * object are not seen. The beans themselves are shared, so score edits write into them.
     */
    public void refreshList(List<NewExamConfigDetailBean.PaperItemsBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 matches ItemStatus.VIEW_TYPE_GROUP and gets a paper header; every other type
        // gets a score row.
        if (viewType==0){
            return new PaperHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_config_paper,parent,false));
        }
        return new ConfigScoreHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_config_random,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemStatus itemStatusByPosition = getItemStatusByPosition(position);
        if (itemStatusByPosition.getViewType()==0&&holder instanceof PaperHolder){
            String paperTitle = list.get(itemStatusByPosition.getGroupItemIndex()).getPaperTitle();
            ((PaperHolder)holder).tvPaperTitle.setText(paperTitle==null?"未知":paperTitle);
        }
        if (holder instanceof ConfigScoreHolder){
            final int groupItemIndex = itemStatusByPosition.getGroupItemIndex();
            final int subItemIndex = itemStatusByPosition.getSubItemIndex();
            ExamConfigBean bean = list.get(groupItemIndex).getConfig().get(subItemIndex);

            ConfigScoreHolder scoreHolder=(ConfigScoreHolder)holder;
            scoreHolder.tvType.setText(bean.getStyleCName().concat("："));
            scoreHolder.tvAllNum.setText(bean.getStyleName().equals("WXTEST")?"分/空":"分/题");
            // A recycled EditText still carries the previous row's watcher in its tag. Removing it
            // before setText keeps that watcher from writing this row's value into the previous
            // bean and reporting the old indices.
            if (scoreHolder.etNum.getTag()!=null&&scoreHolder.etNum.getTag() instanceof TextWatcher){
                scoreHolder.etNum.removeTextChangedListener((TextWatcher) scoreHolder.etNum.getTag());
            }
            scoreHolder.etNum.setText(String.valueOf(bean.getScoreSetup()));
            // Attached only after setText, so filling in the stored score does not fire the
            // listener.
            final MyTextWatcher watcher=new MyTextWatcher() {
                @Override
                public void onTextInputChanged(String s) {
                    // A cleared field counts as 0, so the listener gets "0" and the bean's score
                    // is reset. Text rejected by either check below only shows a toast and leaves
                    // the bean unchanged.
                    if ("".equals(s)){
                        s="0";
                    }
                    if(!RegularUtils.isNumber(s)){
                        ToastUtil.toastBottom("请输入正确的数字，暂不支持小数");
                        return;
                    }
                    if (!IUtil.isInt(s)) {
                        ToastUtil.toastBottom("超出了正常范围");
                        return;
                    }
                    // The listener is told before the bean is updated, using the paper and config
                    // indices captured at bind time.
                    if (onItemEditListener!=null){
                        onItemEditListener.onEditScore(groupItemIndex,subItemIndex,s);
                    }

                    bean.setScoreSetup(Integer.parseInt(s));
                }
            };
            scoreHolder.etNum.addTextChangedListener(watcher);
            scoreHolder.etNum.setTag(watcher);

            // configType 1 keeps the field editable whatever the style; otherwise only the WXTEST
            // style is locked.
            boolean enable=false;
            if (bean.getConfigType()==1){
                enable=true;
            } else if (bean.getStyleName().equals("WXTEST")){//不包含了大题的填空题
                enable=false;
            }else {
                enable=true;
            }

            scoreHolder.etNum.setEnabled(enable);
            // The background follows the same flag, giving locked fields the grey drawable.
            scoreHolder.etNum.setBackground(ContextCompat.getDrawable(context,enable?R.drawable.bg_no_radius_black:R.drawable.bg_no_radius_gary_cannot));
        }
    }

    @Override
    public int getItemCount() {
        // Each paper adds one header plus one row per config, and a paper with no configs still
        // adds its header. For config sizes 2, 0 and 3 this gives 3 + 1 + 4 = 8 rows, and it must
        // agree with the walk in getItemStatusByPosition.
        if (list.size()==0) return 0;
        int num=0;
        for (int i=0;i<list.size();i++){
            if (list.get(i).getConfig().size()>0){
                num+=list.get(i).getConfig().size()+1;
            }else {
                num++;
            }
        }
        return num;
    }

    @Override
    public int getItemViewType(int position) {
        ItemStatus itemStatus = getItemStatusByPosition(position);
        return itemStatus.getViewType();
    }
    static class PaperHolder extends RecyclerView.ViewHolder{
        private TextView tvPaperTitle;
        public PaperHolder( View itemView) {
            super(itemView);
            tvPaperTitle=itemView.findViewById(R.id.tv_paper_title);
        }
    }

    /**
     * ButterKnife fills these fields through the ViewBinding class, so they have to stay
     * non-private.
     */
    static class ConfigScoreHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_all_num)
        TextView tvAllNum;
        @BindView(R.id.et_num)
        EditText etNum;
        public ConfigScoreHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemEditListener(OnItemEditListener onItemEditListener) {
        this.onItemEditListener = onItemEditListener;
    }

    /**
     * paperIndex indexes the adapter's paper list and configIndex that paper's config list. score
     * is the checked text, with "0" in place of an empty field.
     */
    public interface OnItemEditListener{
        void onEditScore(int paperIndex,int configIndex,String score);
    }

    // Maps an adapter position to either a paper header or a config row inside that paper
    private ItemStatus getItemStatusByPosition(int position){
        // counter holds the start position of paper i. If the position equals it, the row is that
        // paper's header. If the position is larger, counter moves past the header and configs. If
        // it is smaller, the position lies inside paper i-1, and its config index is the position
        // minus that paper's first config position. With sizes 2 and 3, position 2 pushes counter
        // to 3 after paper 0, and then 3 > 2 gives paper 0, config 2-(3-2)=1.
        ItemStatus result=new ItemStatus();
        int counter=0;
        int i = 0;
        for (; i<list.size();i++){
            if (counter==position){
                result.setViewType(ItemStatus.VIEW_TYPE_GROUP);
                result.setGroupItemIndex(i);
                break;
            }
            if (counter<=position){
                counter+=list.get(i).getConfig().size()+1;
                continue;
            }

            result.setViewType(ItemStatus.VIEW_TYPE_SUB);
            int newIndex = i-1;
            result.setGroupItemIndex(newIndex);
            int subIndex=position-(counter-list.get(newIndex).getConfig().size());
            result.setSubItemIndex(subIndex);
            break;
        }

        // Reached when the loop ran out without a break, so the position lies in the last paper.
        // With sizes 2 and 3, position 5 leaves counter at 7, giving paper 1, config 5-(7-3)=1.
        // Positions must be below getItemCount, which is 0 for an empty list.
        if (i>=list.size()){
            int newIndex = i-1;
            result.setGroupItemIndex(newIndex);
            result.setViewType(ItemStatus.VIEW_TYPE_SUB);
            int subIndex=position-(counter-list.get(newIndex).getConfig().size());
            result.setSubItemIndex(subIndex);
        }

        return result;
    }

    /**
     * Result of the position lookup; subItemIndex stays -1 for header rows.
     */
    private static class ItemStatus{
        public static final int VIEW_TYPE_GROUP=0;
        public static final int VIEW_TYPE_SUB=1;
        private int viewType;
        private int groupItemIndex=0;
        private int subItemIndex=-1;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getGroupItemIndex() {
            return groupItemIndex;
        }

        public void setGroupItemIndex(int groupItemIndex) {
            this.groupItemIndex = groupItemIndex;
        }

        public int getSubItemIndex() {
            return subItemIndex;
        }

        public void setSubItemIndex(int subItemIndex) {
            this.subItemIndex = subItemIndex;
        }
    }
}

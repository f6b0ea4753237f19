/*
 * Shows the exam configuration of several papers as one flat RecyclerView list: a title row for
 * each paper, followed by one editable row per question-type config. getItemStatusByPosition maps
 * an adapter position to a paper index and a config index, and both getItemViewType and
 * onBindViewHolder recompute that mapping on each call. configType decides whether every config
 * row is an ordered range row, with a start and an end number, or a random count row. Edits are
 * clamped to the config's question total, written straight into the shared ExamConfigBean and
 * reported to the OnItemEditListener along with the paper and config indexes. The list stays
 * empty, with no rows, until refreshList loads data.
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
import com.example.android_ksbao_stsq.bean.EachTestChildsBean;
import com.example.android_ksbao_stsq.bean.ExamConfigBean;
import com.example.android_ksbao_stsq.bean.NewExamConfigDetailBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamConfigInPaperSetNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter owns this list object, but the beans inside it are the caller's, and the edit
     * watchers change them in place.
     */
    private List<NewExamConfigDetailBean.PaperItemsBean> list;
    /**
     * A value of 1 makes every config row an ordered range row; any other value makes them all
     * random count rows.
     */
    private int configType;
    /**
     * The config row view types must stay distinct from ItemStatus.VIEW_TYPE_GROUP, which is 0,
     * because onCreateViewHolder tells the three kinds apart by value.
     */
    private static final int TYPE_ORDER = 1;
    private static final int TYPE_RANDOM = 2;
    /**
     * This listener is optional; each watcher checks it for null before calling it.
     */
    private OnItemEditListener onItemEditListener;

    /**
     * Copies the given beans into the adapter's own list and rebinds all rows. Adding or removing
     * entries in beanList afterwards does not affect the adapter, but field changes on the shared
     * beans do show.
     */
    public void refreshList(List<NewExamConfigDetailBean.PaperItemsBean> beanList, int configType) {
        this.configType = configType;
        list.clear();
        list.addAll(beanList);
        notifyDataSetChanged();
    }

    public ExamConfigInPaperSetNumAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 gives a paper title, 1 gives an ordered row, and
        // any other value gives a random row.
        if (viewType == ItemStatus.VIEW_TYPE_GROUP) {
            return new PaperHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_exam_config_paper, parent, false));
        } else if (viewType == TYPE_ORDER) {
            return new ConfigOrderHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_exam_config_order, parent, false));
        } else {
            return new ConfigRandomHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_exam_config_random, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Maps the position to a paper and a config index the same way getItemViewType did.
        ItemStatus itemStatus = getItemStatusByPosition(position);

        // The instanceof checks stop a holder of another kind from being cast if the view type and
        // the holder ever disagree.
        if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_GROUP && holder instanceof PaperHolder) {
            // A null title falls back to a fixed placeholder text.
            String paperTitle = list.get(itemStatus.getGroupItemIndex()).getPaperTitle();
            ((PaperHolder) holder).tvPaperTitle.setText(paperTitle == null ? "未知" : paperTitle);
        }

        if (itemStatus.getViewType() == TYPE_ORDER && holder instanceof ConfigOrderHolder) {
            int paperIndex = itemStatus.getGroupItemIndex();
            int configIndex = itemStatus.getSubItemIndex();
            // Config elements are cast to ExamConfigBean, and the sub index from ItemStatus
            // indexes this paper's config list.
            ExamConfigBean bean = (ExamConfigBean) list.get(paperIndex).getConfig().get(configIndex);
            setOrderData(paperIndex, configIndex, holder, bean);
        }

        if (itemStatus.getViewType() == TYPE_RANDOM && holder instanceof ConfigRandomHolder) {
            int paperIndex = itemStatus.getGroupItemIndex();
            int configIndex = itemStatus.getSubItemIndex();
            ExamConfigBean bean = (ExamConfigBean) list.get(paperIndex).getConfig().get(configIndex);
            setRandomData(paperIndex, configIndex, holder, bean);
        }
    }

    /**
     * 随机模式下数据设置
     */
    private void setRandomData(final int paperIndex,
                               final int configIndex,
                               final RecyclerView.ViewHolder holder,
                               final ExamConfigBean bean) {
        ConfigRandomHolder randomHolder = (ConfigRandomHolder) holder;
        randomHolder.tvType.setText(bean.getStyleCName().concat("："));
        // Shows the config's total as "/total", which is the upper limit for the entered count.
        randomHolder.tvAllNum.setText("/".concat(String.valueOf(bean.getTestNum())));
        // A recycled holder still carries the watcher of its previous row in the tag. That watcher
        // is removed before setText; otherwise setting this bean's value would fire it and write
        // into the previous row's bean.
        if (randomHolder.etNum.getTag() != null && randomHolder.etNum.getTag() instanceof TextWatcher) {
            randomHolder.etNum.removeTextChangedListener((TextWatcher) randomHolder.etNum.getTag());
        }
        randomHolder.etNum.setText(String.valueOf(bean.getRandomNum()));
        // A new watcher is made on each bind and captures this bean and its indexes. Empty text
        // counts as 0. For a total of 10 and an input of 15, "10" is written back with the cursor
        // at its end, and the listener and the bean both receive 10.
        MyTextWatcher textWatcher = new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String oldNum) {
                if ("".equals(oldNum)) {
                    oldNum = "0";
                }
                // RegularUtils.isNumber decides what is valid. Rejected text only shows a toast,
                // so the bean and the listener keep the last accepted value.
                if (!RegularUtils.isNumber(oldNum)) {
                    ToastUtil.toastBottom("请输入正确的数字，暂不支持小数");
                    return;
                }
                String newNum = oldNum;
                int allNum = bean.getTestNum();
                int editNum = Integer.parseInt(newNum);
                if (allNum < editNum) {
                    newNum = String.valueOf(allNum);
                    ((ConfigRandomHolder) holder).etNum.setText(newNum);
                    ((ConfigRandomHolder) holder).etNum.setSelection(String.valueOf(allNum).length());
                }
                if (onItemEditListener != null) onItemEditListener.onEditRandomNum(paperIndex, configIndex, newNum);
                // randomNum and testNumSetup both take the accepted count.
                bean.setRandomNum(Integer.parseInt(newNum));
                bean.setTestNumSetup(Integer.parseInt(newNum));
            }
        };
        randomHolder.etNum.addTextChangedListener(textWatcher);
        // The watcher is kept in the tag so the next bind of this holder can detach it.
        randomHolder.etNum.setTag(textWatcher);

        // WXTEST configs cannot be edited in random mode and get the grey background; all other
        // configs stay editable.
        boolean isCanEdit = !bean.getStyleName().equals("WXTEST");
        randomHolder.etNum.setEnabled(isCanEdit);
        randomHolder.etNum.setBackground(ContextCompat.getDrawable(context, isCanEdit
                ? R.drawable.bg_no_radius_black : R.drawable.bg_no_radius_gary_cannot));
    }

    /**
     * 顺序模式下，数据的显示以及各种功能的设置
     */
    private void setOrderData(final int paperIndex,
                              final int configIndex,
                              final RecyclerView.ViewHolder holder,
                              final ExamConfigBean bean) {
        ConfigOrderHolder orderHolder = (ConfigOrderHolder) holder;
        orderHolder.tvType.setText(bean.getStyleCName().concat("："));

        // Both fields lose their old watchers before their texts are set, for the same
        // recycled-holder reason as in random mode.
        if (orderHolder.etStartNum.getTag() != null && orderHolder.etStartNum.getTag() instanceof TextWatcher) {
            orderHolder.etStartNum.removeTextChangedListener((TextWatcher) orderHolder.etStartNum.getTag());
        }
        // Field texts come from the bean's beginNo and endNo, so a rebound row shows the last
        // values its watchers stored.
        orderHolder.etStartNum.setText(String.valueOf(bean.getBeginNo()));

        if (orderHolder.etEndNum.getTag() != null && orderHolder.etEndNum.getTag() instanceof TextWatcher) {
            orderHolder.etEndNum.removeTextChangedListener((TextWatcher) orderHolder.etEndNum.getTag());
        }
        orderHolder.etEndNum.setText(String.valueOf(bean.getEndNo()));

        // Watcher for the start field. Empty text means 0, and non-numeric text is refused with a
        // toast. A start above the total is clamped, and the end field is set to the total as
        // well: with a total of 20, a start of 25 becomes start 20 and end 20.
        MyTextWatcher startNumWatcher = new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String oldStartNum) {
                if ("".equals(oldStartNum)) {
                    oldStartNum = "0";
                }
                if (!RegularUtils.isNumber(oldStartNum)) {
                    ToastUtil.toastBottom("请输入正确的数字，暂不支持小数");
                    return;
                }
                String newStartNum = oldStartNum;
                int allNum = bean.getTestNum();
                int editStartNum = Integer.parseInt(newStartNum);
                if (allNum < editStartNum) {
                    newStartNum = String.valueOf(allNum);
                    ((ConfigOrderHolder) holder).etStartNum.setText(String.valueOf(allNum));
                    ((ConfigOrderHolder) holder).etStartNum.setSelection(String.valueOf(allNum).length());
                    ((ConfigOrderHolder) holder).etEndNum.setText(String.valueOf(allNum));
                }

                // The end value is read back from its field rather than from the bean, so it
                // includes any clamp just applied above; an empty field counts as 0.
                String newEndNum = ((ConfigOrderHolder) holder).etEndNum.getText().toString().trim();
                if ("".equals(newEndNum)) newEndNum = "0";

                // IUtil.countPaperExercisesSum derives the selected question count from the start
                // and end numbers. The listener gets that count before the bean is updated.
                int curExercisesNum = IUtil.countPaperExercisesSum(
                        Integer.parseInt(newStartNum), Integer.parseInt(newEndNum));
                if (onItemEditListener != null) {
                    onItemEditListener.onEditOrderNum(paperIndex, configIndex, newStartNum, newEndNum, curExercisesNum);
                }

                // beginNo and endNo have to be stored before the label is built, because
                // countWxTestNumSetup reads them from the bean to sum the blanks in the new range.
                bean.setBeginNo(Integer.parseInt(newStartNum));
                bean.setEndNo(Integer.parseInt(newEndNum));
                bean.setTestNumSetup(curExercisesNum);

                // The label shows selected over total questions; for WXTEST it also shows the
                // blanks in the range over all blanks.
                String originTextNum = "（" +
                        curExercisesNum + "/" +
                        bean.getTestNum() + "题）";
                // 完型试题的特殊显示逻辑
                if (bean.getStyleName().equals("WXTEST")) {
                    originTextNum = "（" +
                            bean.getTestNumSetup() + "/" +
                            bean.getTestNum() + "题，" +
                            countWxTestNumSetup(bean, 0) + "/" +
                            countWxTestNumSetup(bean, 1) + "空）";
                }
                ((ConfigOrderHolder) holder).tvTypeNum.setText(originTextNum);
            }
        };
        orderHolder.etStartNum.addTextChangedListener(startNumWatcher);
        orderHolder.etStartNum.setTag(startNumWatcher);

        // Watcher for the end field, mirroring the start watcher: it clamps only the end value to
        // the total and reads the start from its field without clamping it. An empty start field
        // counts as 0.
        MyTextWatcher endNumWatcher = new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String oldEndNum) {
                if ("".equals(oldEndNum)) {
                    oldEndNum = "0";
                }
                if (!RegularUtils.isNumber(oldEndNum)) {
                    ToastUtil.toastBottom("请输入正确的数字，暂不支持小数");
                    return;
                }
                String newEndNum = oldEndNum;
                int allNum = bean.getTestNum();
                int editStartNum = Integer.parseInt(newEndNum);
                if (allNum < editStartNum) {
                    newEndNum = String.valueOf(allNum);
                    ((ConfigOrderHolder) holder).etEndNum.setText(String.valueOf(allNum));
                    ((ConfigOrderHolder) holder).etEndNum.setSelection(String.valueOf(allNum).length());
                }

                String newStartNum = ((ConfigOrderHolder) holder).etStartNum.getText().toString().trim();
                if ("".equals(newStartNum)) newStartNum = "0";

                int curExercisesNum = IUtil.countPaperExercisesSum(
                        Integer.parseInt(newStartNum), Integer.parseInt(newEndNum));
                if (onItemEditListener != null) {
                    onItemEditListener.onEditOrderNum(paperIndex, configIndex, newStartNum, newEndNum, curExercisesNum);
                }

                // Same order as in the start watcher: the bean's range is stored first, then the
                // label that depends on it is built.
                bean.setBeginNo(Integer.parseInt(newStartNum));
                bean.setEndNo(Integer.parseInt(newEndNum));
                bean.setTestNumSetup(curExercisesNum);

                String originTextNum = "（" +
                        curExercisesNum + "/" +
                        bean.getTestNum() + "题）";
                // 完型试题的特殊显示逻辑
                if (bean.getStyleName().equals("WXTEST")) {
                    originTextNum = "（" +
                            bean.getTestNumSetup() + "/" +
                            bean.getTestNum() + "题，" +
                            countWxTestNumSetup(bean, 0) + "/" +
                            countWxTestNumSetup(bean, 1) + "空）";
                }
                ((ConfigOrderHolder) holder).tvTypeNum.setText(originTextNum);
            }
        };
        orderHolder.etEndNum.addTextChangedListener(endNumWatcher);
        orderHolder.etEndNum.setTag(endNumWatcher);

        // 顺序模式下，根据模板类型，设置最下面已设置题数，最多题数
        String originTextNum = "（" +
                bean.getTestNumSetup() + "/" +
                bean.getTestNum() + "题）";
        // 完型试题的特殊显示逻辑
        if (bean.getStyleName().equals("WXTEST")) {
            // At bind time the label uses the stored testNumSetup rather than recomputing it from
            // the range; the WXTEST form adds the blank counts.
            originTextNum = "（" +
                    bean.getTestNumSetup() + "/" +
                    bean.getTestNum() + "题，" +
                    countWxTestNumSetup(bean, 0) + "/" +
                    countWxTestNumSetup(bean, 1) + "空）";
        }
        ((ConfigOrderHolder) holder).tvTypeNum.setText(originTextNum);
    }

    /**
     * 根据完型题的扩展数据，统计空的数量
     *
     * @param type 0 统计所选题号范围内的空数，其他值统计全部空数
     */
    private String countWxTestNumSetup(ExamConfigBean bean, int type) {
        // With no per-question child data, both the range figure and the total figure fall back to
        // testNumSetup.
        List<EachTestChildsBean> childs = bean.getEachTestChilds();
        if (childs == null) return String.valueOf(bean.getTestNumSetup());

        int sum = 0;
        int beginNo = bean.getBeginNo();
        int endNo = bean.getEndNo();
        // A beginNo of 0 is treated as 1, so the 1-based inclusive range maps to child indexes
        // beginNo-1 through endNo-1. For example, begin 2 and end 4 sum children 1, 2 and 3, while
        // an endNo of 0 sums nothing.
        if (beginNo == 0) beginNo = 1;
        if (type == 0) {
            for (int i = beginNo - 1; i < endNo; i++) {
                sum += childs.get(i).getChildTestNum();
            }
        } else {
            // Any type other than 0 sums every child, giving the total number of blanks.
            for (EachTestChildsBean wxBean : childs) {
                sum += wxBean.getChildTestNum();
            }
        }
        return String.valueOf(sum);
    }

    @Override
    public int getItemCount() {
        // Each paper takes one title row plus one row per config, so config counts of 2 and 3 give
        // 3 + 4 = 7 rows. A paper with no configs still shows its title.
        if (list.size() == 0) return 0;
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            // 每份试卷占一个标题项，再加上其下的配置项
            if (list.get(i).getConfig().size() > 0) {
                sum += list.get(i).getConfig().size() + 1;
            } else {
                sum++;
            }
        }
        return sum;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is resolved by walking the papers on every call, so the cost grows with the
        // number of papers.
        return getItemStatusByPosition(position).getViewType();
    }

    public void setOnItemEditListener(OnItemEditListener onItemEditListener) {
        this.onItemEditListener = onItemEditListener;
    }

    static class PaperHolder extends RecyclerView.ViewHolder {
        private TextView tvPaperTitle;

        public PaperHolder(View view) {
            super(view);
            tvPaperTitle = view.findViewById(R.id.tv_paper_title);
        }
    }

    /**
     * The package-private fields are filled by ButterKnife.bind through
     * ExamConfigInPaperSetNumAdapter$ConfigOrderHolder_ViewBinding, which assigns them directly.
     */
    static class ConfigOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_type_num)
        TextView tvTypeNum;
        @BindView(R.id.et_start_num)
        EditText etStartNum;
        @BindView(R.id.et_end_num)
        EditText etEndNum;

        public ConfigOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound the same way as ConfigOrderHolder, through
     * ExamConfigInPaperSetNumAdapter$ConfigRandomHolder_ViewBinding.
     */
    static class ConfigRandomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_all_num)
        TextView tvAllNum;
        @BindView(R.id.et_num)
        EditText etNum;

        public ConfigRandomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 当前位置对应的item位置信息
     */
    private static class ItemStatus {
        private int viewType;
        private int groupItemIndex = 0;
        /**
         * -1 marks a title row, which has no config index.
         */
        private int subItemIndex = -1;
        public static final int VIEW_TYPE_GROUP = 0;
        /**
         * The sub types reuse TYPE_ORDER and TYPE_RANDOM, so the values returned by
         * getItemViewType match the branches in onCreateViewHolder.
         */
        public static final int VIEW_TYPE_SUB_ORDER = TYPE_ORDER;
        private static final int VIEW_TYPE_SUB_RANDOM = TYPE_RANDOM;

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

    /**
     * flattenPosition is the flat position of the current paper's title row. When it equals
     * position, the row is that title. Once it passes position, the row is a config of the
     * previous paper, whose first config sits at flattenPosition minus that paper's config count.
     * With config counts 2 and 3 (titles at 0 and 3), position 2 stops at flattenPosition 3 and
     * gives paper 0, config 2 - (3 - 2) = 1.
     */
    private ItemStatus getItemStatusByPosition(int position) {
        ItemStatus itemStatus = new ItemStatus();
        int groupPosition = 0;
        int flattenPosition = 0;
        while (groupPosition < list.size()) {
            if (flattenPosition == position) {
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_GROUP);
                itemStatus.setGroupItemIndex(groupPosition);
                return itemStatus;
            } else if (flattenPosition > position) {
                itemStatus.setViewType(configType == 1?
                        ItemStatus.VIEW_TYPE_SUB_ORDER : ItemStatus.VIEW_TYPE_SUB_RANDOM);
                itemStatus.setGroupItemIndex(groupPosition - 1);
                itemStatus.setSubItemIndex(position - (flattenPosition - list.get(groupPosition - 1).getConfig().size()));
                return itemStatus;
            }
            flattenPosition += list.get(groupPosition).getConfig().size() + 1;
            ++groupPosition;
        }

        // Reached for positions in the last paper's configs, after the loop has moved
        // flattenPosition past the end. With config counts 2 and 3 it ends at 7, so position 5
        // maps to paper 1, config 5 - (7 - 3) = 1.
        if (groupPosition >= list.size()) {
            itemStatus.setGroupItemIndex(groupPosition - 1);
            itemStatus.setViewType(configType == 1?
                    ItemStatus.VIEW_TYPE_SUB_ORDER : ItemStatus.VIEW_TYPE_SUB_RANDOM);
            itemStatus.setSubItemIndex(position - (flattenPosition - list.get(groupPosition - 1).getConfig().size()));
        }
        return itemStatus;
    }

    /**
     * Receives the indexes of the edited row and the accepted values as strings; curNum in
     * onEditOrderNum is the computed question count for the range.
     */
    public interface OnItemEditListener {
        void onEditOrderNum(int paperIndex, int configIndex, String startNum, String endNum, int curNum);

        void onEditRandomNum(int paperIndex, int configIndex, String curNum);
    }
}

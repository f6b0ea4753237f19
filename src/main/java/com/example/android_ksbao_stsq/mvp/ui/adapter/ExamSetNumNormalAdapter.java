/*
 * Lists one row per question type of an exam configuration and lets the user choose how many
 * questions each type contributes, writing every edit back into that row's config bean.
 * refreshList sets the rows and an adapter-wide mode: in order mode each row takes a start and an
 * end question number, and in random mode a single count. Each bind removes the previous watcher
 * kept in the field's tag, sets the text, then attaches a new watcher tied to this row's bean and
 * position. The watchers clamp input to the type's testNum, notify the optional
 * OnItemEditListener, then update the bean; for style "WXTEST" the order summary also shows blank
 * counts.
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
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamSetNumNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ORDER = 1;//按序
    private static final int TYPE_RANDOM = 2;//随机
    private Context context;
    /**
     * Set only by refreshList; any value other than TYPE_ORDER gives every row the random layout.
     */
    private int type;//1、按序，2、随机

    private List<ExamConfigBean> list;

    public ExamSetNumNormalAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Replaces all rows and the mode together and redraws everything. addAll keeps the same bean
     * objects, so watcher edits change the beans the caller passed in.
     */
    public void refreshList(List<ExamConfigBean> dataList, int type) {
        list.clear();
        list.addAll(dataList);
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Every row gets the same view type, taken from the adapter-wide mode rather than from the
     * row's data.
     */
    @Override
    public int getItemViewType(int position) {
        if (type == TYPE_ORDER) {
            return TYPE_ORDER;
        } else {
            return TYPE_RANDOM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        if (viewType == TYPE_ORDER) {
            return new ExamSetNumOrderHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_config_order,parent,false));
        } else {
            return new ExamSetNumRandomHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_config_random,parent,false));
        }
    }

    /**
     * Order holders go to setOrderData, and random holders are filled inline below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ExamConfigBean config = list.get(position);
        if (holder instanceof ExamSetNumOrderHolder) {
            setOrderData(holder, position, config);
        }
        if (holder instanceof ExamSetNumRandomHolder) {
            final ExamSetNumRandomHolder randomHolder = (ExamSetNumRandomHolder) holder;
            randomHolder.tvType.setText(config.getStyleCName().concat("："));
            // Shows the type's total question count after a slash, next to the editable count.
            randomHolder.tvAllNum.setText("/".concat(String.valueOf(config.getTestNum())));
            // The tag holds the watcher added by this holder's previous bind. It must be removed
            // before setText, or the new text would reach the old row's watcher and be written
            // into that row's bean.
            if (randomHolder.etNum.getTag() != null && randomHolder.etNum.getTag() instanceof TextWatcher) {
                randomHolder.etNum.removeTextChangedListener((TextWatcher) randomHolder.etNum.getTag());
            }
            // Set before the new watcher is attached, so filling the field is not treated as a
            // user edit.
            randomHolder.etNum.setText(String.valueOf(config.getRandomNum()));
            TextWatcher textWatcher = new MyTextWatcher() {
                @Override
                public void onTextInputChanged(String s) {
                    // An emptied field counts as 0.
                    if ("".equals(s)) {
                        s = "0";
                    }
                    if (!RegularUtils.isNumber(s)) {
                        ToastUtil.toastBottom("请输入正确的数字，暂不支持小数");
                        return;
                    }
                    int testNum = config.getTestNum();
                    // Counts above the type's testNum are clamped: with testNum 20, typing 35
                    // rewrites the field to "20", puts the cursor after its 2 characters and
                    // stores 20.
                    if (testNum < Integer.parseInt(s)) {
                        s = String.valueOf(testNum);
                        ((ExamSetNumRandomHolder) holder).etNum.setText(String.valueOf(s));
                        ((ExamSetNumRandomHolder) holder).etNum.setSelection(String.valueOf(testNum).length());
                    }
                    // The listener is told before the bean changes, and randomNum and testNumSetup
                    // then both get the same count.
                    if (onItemEditListener != null) {
                        onItemEditListener.onEditRandomNum(position, s);
                    }
                    config.setRandomNum(Integer.parseInt(s));
                    config.setTestNumSetup(Integer.parseInt(s));
                }
            };
            randomHolder.etNum.addTextChangedListener(textWatcher);
            // Kept in the tag so the next bind can detach it.
            randomHolder.etNum.setTag(textWatcher);
            // Rows of style "WXTEST" get a disabled field with the grey background, and all other
            // rows stay editable.
            boolean isEditable = !config.getStyleName().equals("WXTEST");
            randomHolder.etNum.setEnabled(isEditable);
            randomHolder.etNum.setBackground(ContextCompat.getDrawable(context,isEditable ? R.drawable.bg_no_radius_black : R.drawable.bg_no_radius_gary_cannot));
        }
    }

    /**
     * Fills an order-mode row with the type title, the start and end fields (each with its own
     * watcher) and the summary line. Each watcher reads the other field's current text, so start
     * and end are sent to the listener and stored together.
     */
    private void setOrderData(@NonNull RecyclerView.ViewHolder holder, final int position, final ExamConfigBean config) {
        //类型名称
        ExamSetNumOrderHolder orderHolder = (ExamSetNumOrderHolder) holder;
        orderHolder.tvType.setText(config.getStyleCName().concat("："));
        //输入的开始题号
        if (orderHolder.etStartNum.getTag() != null && orderHolder.etStartNum.getTag() instanceof TextWatcher) {
            orderHolder.etStartNum.removeTextChangedListener((TextWatcher) orderHolder.etStartNum.getTag());
        }
        orderHolder.etStartNum.setText(String.valueOf(config.getBeginNo()));
        TextWatcher textWatcher1 = new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                if ("".equals(s)) {
                    s = "0";
                }
                if (!RegularUtils.isNumber(s)) {
                    ToastUtil.toastBottom("请输入正确的数字，暂不支持小数");
                    return;
                }
                int testNum = config.getTestNum();
                // A start above testNum is clamped, and the end field is set to testNum too; with
                // testNum 30 and input 45, both fields become "30".
                if (testNum < Integer.parseInt(s)) {
                    s = String.valueOf(testNum);
                    ((ExamSetNumOrderHolder) holder).etStartNum.setText(String.valueOf(testNum));
                    ((ExamSetNumOrderHolder) holder).etStartNum.setSelection(String.valueOf(testNum).length());
                    ((ExamSetNumOrderHolder) holder).etEndNum.setText(String.valueOf(testNum));
                }
                // The partner field is read as shown, and an empty end is treated as 0.
                String endNumStr = ((ExamSetNumOrderHolder) holder).etEndNum.getText().toString().trim();
                if ("".equals(endNumStr)) {
                    endNumStr = "0";
                }
                // The selected count comes from IUtil for this start and end; it is passed to the
                // listener and stored as testNumSetup.
                int paperExercisesSum = IUtil.countPaperExercisesSum(Integer.parseInt(s), Integer.parseInt(endNumStr));
                if (onItemEditListener != null) {
                    onItemEditListener.onEditOrderNum(position, s, endNumStr, paperExercisesSum);
                }
                config.setBeginNo(Integer.parseInt(s));
                config.setEndNo(Integer.parseInt(endNumStr));
                config.setTestNumSetup(paperExercisesSum);
                String des = "（" + paperExercisesSum + "/" + config.getTestNum() + "题）";
                // This runs after setBeginNo and setEndNo because countWxTestNumSetup reads the
                // range from the bean, and the summary uses the testNumSetup just stored.
                if (config.getStyleName().equals("WXTEST")) {
                    String spaceTitleNum = countWxTestNumSetup(config, 1);//总空格数
                    String spaceNum = countWxTestNumSetup(config, 0);//所选范围空格数
                    des = "（" + config.getTestNumSetup() + "/" + config.getTestNum() + "题，" + spaceNum + "/" +
                            spaceTitleNum + "空）";
                }
                ((ExamSetNumOrderHolder) holder).tvTypeNum.setText(des);
            }
        };
        orderHolder.etStartNum.addTextChangedListener(textWatcher1);
        // Tagging lets the next bind remove this watcher before it resets the text.
        orderHolder.etStartNum.setTag(textWatcher1);

        //输入的结束题号
        if (orderHolder.etEndNum.getTag() != null && orderHolder.etEndNum.getTag() instanceof TextWatcher) {
            orderHolder.etEndNum.removeTextChangedListener((TextWatcher) orderHolder.etEndNum.getTag());
        }
        orderHolder.etEndNum.setText(String.valueOf(config.getEndNo()));
        TextWatcher textWatcher2 = new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                if ("".equals(s)) {
                    s = "0";
                }
                if (!RegularUtils.isNumber(s)) {
                    ToastUtil.toastBottom("请输入正确的数字，暂不支持小数");
                    return;
                }
                int testNum = config.getTestNum();
                // Unlike the start watcher, clamping the end leaves the start field unchanged.
                if (testNum < Integer.parseInt(s)) {
                    s = String.valueOf(testNum);
                    ((ExamSetNumOrderHolder) holder).etEndNum.setText(String.valueOf(testNum));
                    ((ExamSetNumOrderHolder) holder).etEndNum.setSelection(String.valueOf(testNum).length());
                }
                String startNumStr = ((ExamSetNumOrderHolder) holder).etStartNum.getText().toString().trim();
                if ("".equals(startNumStr)) {
                    startNumStr = "0";
                }
                // Same steps as the start watcher, with this field's value as the end of the
                // range.
                int paperExercisesSum = IUtil.countPaperExercisesSum(Integer.parseInt(startNumStr), Integer.parseInt(s));
                if (onItemEditListener != null) {
                    onItemEditListener.onEditOrderNum(position, startNumStr, s, paperExercisesSum);
                }
                config.setBeginNo(Integer.parseInt(startNumStr));
                config.setEndNo(Integer.parseInt(s));
                config.setTestNumSetup(paperExercisesSum);
                String des = "（" + paperExercisesSum + "/" + config.getTestNum() + "题）";
                if (config.getStyleName().equals("WXTEST")) {
                    String spaceTitleNum = countWxTestNumSetup(config, 1);//总空格数
                    String spaceNum = countWxTestNumSetup(config, 0);//所选范围空格数
                    des = "（" + config.getTestNumSetup() + "/" + config.getTestNum() + "题，" + spaceNum + "/" + spaceTitleNum + "空）";
                }
                ((ExamSetNumOrderHolder) holder).tvTypeNum.setText(des);
            }
        };
        orderHolder.etEndNum.addTextChangedListener(textWatcher2);
        orderHolder.etEndNum.setTag(textWatcher2);
        //总数显示
        String des = "（" + config.getTestNumSetup() + "/" + config.getTestNum() + "题）";
        // The initial summary uses the stored testNumSetup and the bean's current range.
        if (config.getStyleName().equals("WXTEST")) {
            String spaceTitleNum = countWxTestNumSetup(config, 1);//总空格数
            String spaceNum = countWxTestNumSetup(config, 0);//所选范围空格数
            des = "（" + config.getTestNumSetup() + "/" + config.getTestNum() + "题，" + spaceNum + "/" + spaceTitleNum + "空）";
        }
        orderHolder.tvTypeNum.setText(des);
    }

    /**
     * Sums the blank counts from eachTestChilds: mode 0 covers the selected question range, and
     * any other mode covers every entry. Without child data it falls back to testNumSetup as a
     * string.
     */
    private String countWxTestNumSetup(ExamConfigBean config,int mode){
        List<EachTestChildsBean> eachTestChilds = config.getEachTestChilds();
        if (eachTestChilds == null){
            return String.valueOf(config.getTestNumSetup());
        }
        int sum = 0;
        int sta = 0,end;
        sta = config.getBeginNo();
        end = config.getEndNo();
        // A start of 0 is read as question 1.
        if (sta == 0){
            sta = 1;
        }
        if (mode == 0){//所选题号范围内的空格数
            // Question numbers are 1-based, so begin 3 and end 5 sum list entries 2, 3 and 4; an
            // end of 0 sums nothing and returns "0".
            for (int i = sta-1; i < end; i++) {
                sum +=eachTestChilds.get(i).getChildTestNum();
            }
        }else{//全部试题的空格数
            for (EachTestChildsBean bean :
                    eachTestChilds) {
                sum += bean.getChildTestNum();
            }
        }
        return String.valueOf(sum);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for the order layout; ButterKnife fills its fields in the constructor, so they are
     * set before any bind.
     */
    static class ExamSetNumOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_type_num)
        TextView tvTypeNum;
        @BindView(R.id.et_start_num)
        EditText etStartNum;
        @BindView(R.id.et_end_num)
        EditText etEndNum;

        public ExamSetNumOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the random layout, used for every row when the mode is not TYPE_ORDER.
     */
    static class ExamSetNumRandomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.et_num)
        EditText etNum;
        @BindView(R.id.tv_all_num)
        TextView tvAllNum;

        public ExamSetNumRandomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; when it is null, edits still update the beans but nothing is notified.
     */
    private OnItemEditListener onItemEditListener;

    public void setOnItemEditListener(OnItemEditListener onItemEditListener) {
        this.onItemEditListener = onItemEditListener;
    }

    public interface OnItemEditListener {
        /**
         * start and end are the strings as stored, after the empty-to-0 rule and clamping; num is
         * the count from IUtil.
         */
        void onEditOrderNum(int position, String start, String end, int num);

        /**
         * num is the clamped count that is also stored as randomNum.
         */
        void onEditRandomNum(int position, String num);
    }
}

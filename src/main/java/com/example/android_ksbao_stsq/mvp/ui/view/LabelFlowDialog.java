/*
 * Shows a centred, cancelable dialog of five exam-status labels that can be multi-selected,
 * preselects labels from the status string given at construction, and on save reports the chosen
 * ids as a comma-separated string. onCreate inflates the layout and calls initView, which finds
 * the views and hands off to initEvent. initEvent wires the buttons, builds the label list and
 * adapter, then applies the preselection. getSelectorStr maps the layout's selected indexes back
 * through the same list, so the list order is what ties each index to its id. Saving does not
 * dismiss the dialog.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.IntStringBean;
import com.zhengsr.tablib.view.adapter.LabelFlowAdapter;
import com.zhengsr.tablib.view.flow.LabelFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LabelFlowDialog extends Dialog {

    private Context context;
    private TextView tvTitle,tvReset,tvSave;
    private LabelFlowAdapter<IntStringBean> adapter;
    private LabelFlowLayout labelFlow;
    private List<IntStringBean> list;
    private String statusStr;
    private OnDialogClickListener onDialogClickListener;
    
    public LabelFlowDialog(Context context,String statusStr) {
        super(context, R.style.backgroundDarkDialog);
        this.context = context;
        this.statusStr = statusStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获得dialog所在的window对象，并设置Gravity属性
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        
        // 设置背景属性或用xml中设置android:background属性,背景透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_labelflow);
        setCancelable(true);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvReset = findViewById(R.id.tv_reset);
        tvSave = findViewById(R.id.tv_save);
        labelFlow = findViewById(R.id.label_flow);
        initEvent();
    }

    private void initEvent() {
        // Save does work only when a listener is set. It overwrites statusStr with the new
        // selection, so the field holds the last saved value.
        tvSave.setOnClickListener(v->{
            if(onDialogClickListener != null) {
                statusStr = getSelectorStr();
                onDialogClickListener.onSelectorResult(statusStr);
            }
        });
        // The lambda reads the adapter field at click time, so it is fine that the adapter is only
        // assigned further down.
        tvReset.setOnClickListener(v->adapter.resetStatus());
        // This order fixes the positions: index 0 is id 0, 1 is id 9, 2 is id 2, 3 is id 1, and 4
        // is id 3. Both the preselection below and getSelectorStr rely on it.
        list = new ArrayList<>();
        list.add(new IntStringBean(0,"考试中"));
        list.add(new IntStringBean(9,"考试已结束"));
        list.add(new IntStringBean(2,"报名中"));
        list.add(new IntStringBean(1,"报名未开始"));
        list.add(new IntStringBean(3,"报名暂停"));
        // The cap equals the list size, so all labels can be selected at once.
        labelFlow.setMaxSelectCount(list.size());
        //需要重写方法和弹性选项自己设置需要用到的布局;
        adapter = new LabelFlowAdapter<IntStringBean>(R.layout.item_label_flow_textview,list) {
            @Override
            public void bindView(View view, IntStringBean bean, int position) {
                setText(view,R.id.item_text,bean.getTitle());
            }

            @Override
            public void onItemClick(View view, IntStringBean bean, int position) {
                super.onItemClick(view, bean, position);
            }
        };
        labelFlow.setAdapter(adapter);
        // Preselection matches each id as a substring of statusStr. For example, "0,3" contains
        // ids 0 and 3, which gives indexes 0 and 4. A null or empty string leaves nothing
        // selected.
        if(statusStr != null && statusStr.length()>0) {
            List<Integer> statusList = new ArrayList<>();
            for(int i=0;i<list.size();i++) {
                if(statusStr.contains(String.valueOf(list.get(i).getId()))) {
                    statusList.add(i);
                }
            }
            labelFlow.setSelects(statusList.toArray(new Integer[statusList.size()]));
        }
    }

    /**
     * 获取选中状态信息
     */
    private String getSelectorStr() {
        // Selected indexes [0,2] become ids 0 and 2, giving "0,2". The last id gets no trailing
        // comma, and an empty selection returns an empty string.
        List<Integer> indexList = labelFlow.getSelecteds();
        int size = indexList.size()-1;
        StringBuilder idStr = new StringBuilder();
        for(int i=0;i<indexList.size();i++) {
            if(indexList.get(size) < list.size()) {
                int index = indexList.get(i);
                if(i<indexList.size()-1) {
                    idStr.append(list.get(index).getId());
                    idStr.append(",");
                }else {
                    idStr.append(list.get(index).getId());
                }
            }
        }
        return idStr.toString();
    }

    public interface OnDialogClickListener{
        /**
         * 确定按钮监听
         */
        void onSelectorResult(String status);
    }
    
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}

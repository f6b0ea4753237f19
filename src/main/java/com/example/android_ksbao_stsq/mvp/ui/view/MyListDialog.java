/*
 * Shows a list of IntStringBean items in a RecyclerView inside a centred, cancelable dialog, lets
 * the user tap one and confirm it, and shows an empty-state panel when the list is null or empty.
 * onCreate inflates the layout and calls initView. initView fills the adapter, picks the list or
 * the empty panel, sets the title and tip, then calls initEvent to wire the buttons and item taps.
 * The tapped item is held in clickData until confirm passes it to the listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.IntStringBean;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ListDialogAdapter;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.List;

public class MyListDialog extends Dialog {

    private Context context;
    private OnDialogClickListener onDialogClickListener;
    private List<IntStringBean> list;

    private TextView tvTitle,tvTip;
    private RecyclerView rlvDialog;
    private LinearLayout lyNoPaper;
    private Button btnGetPath,btnClose;

    private ListDialogAdapter dialogAdapter;
    private String title,tip;

    /**
     * Stays null until an item is tapped, and only the most recent tap is kept.
     */
    private IntStringBean clickData;

    public MyListDialog(@NonNull Context context, List<IntStringBean> list) {
        super(context, R.style.matchDialog);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获得dialog所在的window对象，并设置Gravity属性
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // 设置背景属性或用xml中设置android:background属性,背景透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_list);
        setCancelable(true);
        initView();    //布局
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        rlvDialog = findViewById(R.id.rlv_dialog);
        lyNoPaper = findViewById(R.id.ly_no_paper);
        tvTip = findViewById(R.id.tv_tip);
        btnGetPath = findViewById(R.id.btn_get_path);
        btnClose = findViewById(R.id.btn_close);

        //数据都在list中
        dialogAdapter = new ListDialogAdapter(context);
        // The adapter is filled even for an empty list, but it is attached to the RecyclerView
        // only in the non-empty branch.
        dialogAdapter.refreshList(list);

        if(list != null && list.size() > 0) {
            rlvDialog.setLayoutManager(new LinearLayoutManager(context));
            rlvDialog.setAdapter(dialogAdapter);
            lyNoPaper.setVisibility(View.GONE);
            rlvDialog.setVisibility(View.VISIBLE);

            btnGetPath.setVisibility(View.VISIBLE);
        }else {
            lyNoPaper.setVisibility(View.VISIBLE);
            rlvDialog.setVisibility(View.GONE);
            btnGetPath.setVisibility(View.GONE);
        }

        // title and tip are read only here, so setTitle and setTip take effect only when called
        // before the dialog is first created.
        tvTitle.setText(title == null ? "选择列表" : title);
        tvTip.setText(tip == null ? "暂无数据" : tip);

        initEvent();
    }

    private void initEvent() {
        // With no listener set, the click does nothing, not even the selection toast. Confirming
        // does not dismiss the dialog.
        btnGetPath.setOnClickListener(v->{
            if(onDialogClickListener != null) {
                if(clickData == null) {
                    ToastUtil.toastBottom("请先选择其中一项");
                    return;
                }

                onDialogClickListener.onConfirmClick(clickData);
            }
        });
        btnClose.setOnClickListener(v->{
            dismiss();
        });
        dialogAdapter.setOnItemClickListener((position, bean)->{
            clickData = bean;
        });
    }

    public interface OnDialogClickListener{
        /**
         * 确定按钮监听
         */
        void onConfirmClick(IntStringBean bean);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * Stores the text for the title view rather than changing the window title. This overloads
     * Dialog.setTitle(CharSequence), so String arguments land here.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}

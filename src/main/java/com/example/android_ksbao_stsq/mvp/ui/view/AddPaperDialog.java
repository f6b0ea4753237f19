/*
 * Centered dialog that asks for a name and creates either a paper or a folder, picked with a radio
 * group. Callers set the initial name, label text and label id through the setters before the
 * dialog is first shown. The confirm button checks the trimmed name and, for a paper, a chosen
 * label. Results go to an OnDialogClickListener. The dialog never dismisses itself, so the
 * listener decides when to close it.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

public class AddPaperDialog extends Dialog {
    private Context context;
    private EditText etContent;
    private TextView tvLabel;
    private Button btnConfirm, btnCancel;
    private RadioGroup radioGroup;
    private RadioButton btnFolder, btnPaper;

    private OnDialogClickListener onDialogClickListener;

    private String title, labelStr;
    /**
     * type is 0 for a paper and 1 for a folder. labelId 0 counts as "no category chosen".
     */
    private int labelId, type;

    public AddPaperDialog(Context context) {
        // The dialog style comes from a fixed resource, so callers cannot choose a theme.
        super(context, R.style.backgroundDarkDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_add_paper);
        setCancelable(true);
        initView();
    }

    private void initView() {
        etContent = findViewById(R.id.et_content);
        tvLabel = findViewById(R.id.tv_label);
        radioGroup = findViewById(R.id.btn_group);
        btnFolder = findViewById(R.id.btn_folder);
        btnPaper = findViewById(R.id.btn_paper);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnCancel = findViewById(R.id.btn_cancel);

        // title and labelStr are read only here, during onCreate, so the setters must run before
        // the dialog is first shown to have any effect.
        etContent.setText(title != null ? title : "");
        tvLabel.setText(labelStr != null ? labelStr : "设置试卷分类");

        // type starts at 0 (paper) and changes only when the group reports a check change,
        // whatever button the layout starts with checked.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_folder:
                    type = 1;
                    etContent.setHint("请输入文件名");
                    // The category label only applies to papers, so folder mode hides it.
                    tvLabel.setVisibility(View.GONE);
                    break;
                case R.id.btn_paper:
                    type = 0;
                    etContent.setHint("请输入试卷名");
                    tvLabel.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // Tapping the label passes the name typed so far, trimmed, to the listener.
        tvLabel.setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (onDialogClickListener != null)
                onDialogClickListener.onSetLabel(content);
        });

        // Checks run in order: empty, over 15 characters, RegularUtils rejection, then a missing
        // category in paper mode. The first failure shows a toast and stops. For example "  abc  "
        // trims to "abc" and passes the first two checks.
        btnConfirm.setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (content.length() == 0) {
                ToastUtil.toastBottom("请填写名称");
                return;
            }
            if (content.length() > 15) {
                ToastUtil.toastBottom("名称限制15个字符");
                return;
            }
            if (!RegularUtils.isRightfulTitle(content)) {
                ToastUtil.toastBottom("不能包含特殊字符");
                return;
            }
            if (type == 0 && labelId == 0) {
                ToastUtil.toastBottom("请设置试卷分类");
                return;
            }
            // On success the listener gets the name, plus labelId for papers. The dialog stays
            // open.
            if (onDialogClickListener != null) {
                if (type == 0)
                    onDialogClickListener.onAddPaper(content, labelId);
                else onDialogClickListener.onAddFolder(content);
            }
        });

        // Cancel only notifies the listener and does not dismiss.
        btnCancel.setOnClickListener(v -> {
            if (onDialogClickListener != null) {
                onDialogClickListener.onCancel();
            }
        });
    }

    public void setOnDialogClickListener
            (OnDialogClickListener onDialogClickListener){
        this.onDialogClickListener = onDialogClickListener;
    }


    /**
     * Overloads Dialog's setTitle, so a String argument binds here. It only stores the initial
     * name text and sets no window title.
     */
    public void setTitle(String title){
        this.title = title;
    }

    public void setLabelId(int labelId){
        this.labelId = labelId;
    }

    public void setLabelStr(String str){
        this.labelStr = str;
    }

    /**
     * onSetLabel receives the current name, and onAddPaper receives the name and the selected
     * label id.
     */
    public interface OnDialogClickListener{
        void onSetLabel(String dialogTitle);
        void onAddPaper(String dialogTitle, int lableId);
        void onAddFolder(String dialogTitle);
        void onCancel();
    }

}

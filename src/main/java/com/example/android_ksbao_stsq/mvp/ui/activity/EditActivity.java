/*
 * Edits a single text value chosen by the "from" extra, which also titles the screen. initView
 * fills the box from the "text" extra and reads the note ids. The toolbar save button checks the
 * trimmed input and sends it to the matching presenter call. callbackResult then caches group
 * values when needed, returns the edited text with RESULT_OK and closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.EditPresenter;
import com.example.android_ksbao_stsq.util.GroupDataUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

public class EditActivity extends BaseActivity<EditPresenter> {
    private String from;
    /**
     * Captured at save time and reused by callbackResult, so it must be set before the presenter
     * answers.
     */
    private String etContent;

    //*************************修改笔记使用**********************
    private int testId;//试题id
    /**
     * Both ids default to 0 when their extras are absent, which makes a 笔记 save return without
     * calling the presenter.
     */
    private int childTableId;//笔记id
    @BindView(R.id.et_text)
    EditText etText;

    @Override
    public void initView() {
        from = getIntent().getStringExtra("from");
        setToolbarTitle("修改" + from);
        setToolRightText("保存");
        etText.setText(getIntent().getStringExtra("text"));

        init();
    }

    private void init() {
        testId = getIntent().getIntExtra("testId", 0);//笔记
        childTableId = getIntent().getIntExtra("childTableId", 0);//笔记
    }

    @Override
    protected void onActivityToolbarRight() {
        // Lengths are checked on the trimmed text, so "  abc  " counts as 3 characters.
        etContent = etText.getText().toString().trim();
        // Only 昵称, 群名称 and 笔记 reject empty text. 昵称 and 签名 are capped at 20 characters, while 简介,
        // 群公告 and 群介绍 accept any length, including empty.
        if ("昵称".equals(from) && etContent.length() == 0) {
            ToastUtil.toastCenter("昵称不可为空");
            return;
        }
        if ("昵称".equals(from) && etContent.length() > 20) {
            ToastUtil.toastCenter("昵称不超过20个字");
            return;
        }
        if ("签名".equals(from) && etContent.length() > 20) {
            ToastUtil.toastCenter("签名不超过20个字");
            return;
        }
        if ("群名称".equals(from) && etContent.length() == 0) {
            ToastUtil.toastCenter("群名称不可为空");
            return;
        }
        if ("笔记".equals(from) && etContent.length() == 0) {
            ToastUtil.toastCenter("请输入笔记内容");
            return;
        }
        // A from value matching no case saves nothing and leaves the screen open.
        switch (from) {
            case "昵称":
                mPresenter.upUserName(etContent);//修改姓名
                break;
            case "签名":
                mPresenter.upUserSlogan(etContent);//修改签名
                break;
            case "简介":
                mPresenter.upUserIntro(etContent);//修改简介
                break;
            case "群名称":
                mPresenter.upGroupName(GroupDataUtil.getInstance().getGroupId(), etContent);
                break;
            // Both labels go to the same upGroupIntro call with the current group id.
            case "群公告":
            case "群介绍":
                mPresenter.upGroupIntro(GroupDataUtil.getInstance().getGroupId(), etContent);
                break;
            case "笔记":
                if (testId == 0 || childTableId == 0) return;
                mPresenter.editTestNote(testId, childTableId, etContent);//修改笔记
                break;
        }
    }

    @Override
    public void callbackResult(int what, Object object) {
        super.callbackResult(what, object);
        // what 4 and 5 update the cached group name or intro; any other what still shows success
        // and returns the text.
        if (what == 4) {
            GroupDataUtil.getInstance().setGroupName(etContent);
        } else if (what == 5) {
            GroupDataUtil.getInstance().setGroupIntro(etContent);
        }
        ToastUtil.toastCenter("修改成功");
        // The caller gets back both the label and the new text, so it can tell which field
        // changed.
        Intent intent = new Intent();
        intent.putExtra("from", from);
        intent.putExtra("text", etContent);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public EditPresenter createPresenter() {
        return new EditPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_edit;
    }
}

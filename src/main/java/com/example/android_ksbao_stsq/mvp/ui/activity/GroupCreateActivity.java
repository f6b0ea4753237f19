/*
 * Creates a group from a name, an optional intro and a chosen category. The full category list is
 * requested on start and has to arrive before the category picker can open. A pick comes back as
 * an IntBaseBean event that sets labelId and the label text. Creation needs a non-empty name and a
 * picked category, and on success the screen posts "group" and closes.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPresenter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建群组
 * 群分类在LabelActivity中选择（from 2），选中后以"group_create"事件返回。
 */
public class GroupCreateActivity extends BaseActivity<GroupPresenter> {

    EditText etName;
    EditText etIntro;
    TextView tvLabel;
    Button btnCreate;

    /**
     * Stays null until request 9 answers; tapping the category row while it is null retries the
     * fetch instead of opening the picker.
     */
    private String labelJson;//全部分类
    /**
     * 0 means no category has been picked yet, which blocks creation.
     */
    private int labelId;

    @Override
    public int createLayoutId() {
        return R.layout.activity_group_create;
    }

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("创建群组");
        etName = findViewById(R.id.et_name);
        etIntro = findViewById(R.id.et_intro);
        tvLabel = findViewById(R.id.tv_label);
        btnCreate = findViewById(R.id.btn_create);

        tvLabel.setOnClickListener(v -> {
            if (labelJson == null) {
                ToastUtil.toastBottom("获取分类失败");
                // Starts a new fetch; the user has to tap again once it has arrived.
                mPresenter.requestNetwork(9, null);
                return;
            }
            mPresenter.onLabelActivity(this, 0, labelJson);
        });
        btnCreate.setOnClickListener(v -> onCreateGroup());
        // 全部分类在callbackResult 9 返回
        mPresenter.requestNetwork(9, null);
    }

    private void onCreateGroup() {
        // Both fields are trimmed, so a name made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String intro = etIntro.getText().toString().trim();
        if (name.length() == 0) {
            ToastUtil.toastBottom("请输入群名称");
            return;
        }
        if (labelId == 0) {
            ToastUtil.toastBottom("请选择群分类");
            return;
        }
        mPresenter.createGroup(name, intro, labelId);
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        switch (requestCode) {
            case 8://创建群组
                ToastUtil.toastBottom("创建成功");
                // 群组列表收到后重新加载
                EventBus.getDefault().post(new MessageEvent("group"));
                finish();
                break;
            case 9://全部分类
                // Stored as text and handed to the picker unchanged.
                labelJson = String.valueOf(result);
                break;
        }
    }

    /**
     * 选择的群分类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntBaseBeanEvent(IntBaseBean bean) {
        // Only events titled "group_create" apply, so category picks meant for other screens leave
        // this one alone.
        if (bean.getTitle().equals("group_create")) {
            labelId = bean.getId();
            tvLabel.setText(bean.getContent());
        }
    }
}

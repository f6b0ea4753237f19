/*
 * Edits a short-answer question whose JSON, from the "test" argument, is parsed into a JdTestBean,
 * with its title, answer and explanation filling three text fields. Saving trims the fields,
 * requires a title and an answer, writes them back into the bean and sends its JSON through
 * TestPresenter.updateTest. A result under code 4 closes the loading dialog, posts an "edit_test"
 * event and finishes the activity. An error under that code only closes the dialog.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.bean.JdTestBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 描述：编辑简答题
 */
public class EditJdTestFragment extends BaseFragment<TestPresenter> {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.et_parsing)
    EditText etParsing;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Null when the argument is missing; initView then returns before jdTestBean is parsed.
     */
    private EditTestListBean editTestListBean;
    /**
     * Parsed question; fields not shown in this form keep their parsed values when it is
     * serialized again on save.
     */
    private JdTestBean jdTestBean;


    @Override
    public int createLayoutId() {
        return R.layout.fragment_edit_jdtest;
    }

    @Override
    public void initView() {
        //隐藏默认标题栏
        hideToolbar(true);

        if (getArguments() != null) {
            editTestListBean = (EditTestListBean) getArguments().getSerializable("test");
        }
        //判空
        if (editTestListBean == null) {
            ToastUtil.toastBottom("获取试题失败");
            return;
        }

        jdTestBean = new Gson().fromJson(editTestListBean.getTestJson(), JdTestBean.class);
        Timber.tag("-->试题").i(new Gson().toJson(jdTestBean));

        initTest();
    }

    /**
     * 试题初始化
     */
    private void initTest() {
        etTitle.setText(jdTestBean.getTitle());
        // A null explanation becomes an empty field, so saving then stores an empty string rather
        // than null.
        etParsing.setText(jdTestBean.getExplain() != null ? jdTestBean.getExplain() : "");
        etAnswer.setText(jdTestBean.getAnswer());
    }

    @OnClick(R.id.btn_save)
    public void onViewClick(View view) {

        String title = etTitle.getText().toString().trim();
        String explain = etParsing.getText().toString().trim();
        // All three values are trimmed, so text made only of spaces counts as empty.
        String answer = etAnswer.getText().toString().trim();

        //1.判空
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }
        if (answer.length() == 0) {
            ToastUtil.toastBottom("请填写答案");
            return;
        }

        jdTestBean.setTitle(title);
        jdTestBean.setExplain(explain);
        jdTestBean.setAnswer(answer);
        String testJson = new Gson().toJson(jdTestBean);
        Timber.tag("-->修改简答题").i(testJson);

        // The loading dialog opens after the request call and is closed by callbackResult or
        // onError.
        mPresenter.updateTest(editTestListBean.getPaperID(), editTestListBean.getTestID(), editTestListBean.getStyleID(), testJson);
        showLoading("加载中");
    }

    @Override
    public void callbackResult(int where, Object what) {
        super.callbackResult(where, what);
        switch (where) {
            case 4://保存
                hideLoading();
                EventBus.getDefault().post(new MessageEvent("edit_test"));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onError(int where, Throwable throwable) {
        super.onError(where, throwable);
        switch (where) {
            case 4://保存
                hideLoading();
                break;
        }
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

}

/*
 * Shows a paper's description and lets its author edit it. initView reads the paper id, author id
 * and description from the launching intent. It then shows either a read-only text or an editable
 * field with a save button, depending on whether the logged-in user id equals the author id. A
 * save click sends the trimmed text to the presenter. The presenter reports back through
 * callbackResult, where code 1 broadcasts a refresh event and closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.PaperCommentPresenter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PaperIntroductionActivity extends BaseActivity<PaperCommentPresenter> {

    @BindView(R.id.tv_paper_intro)
    TextView tvPaperIntro;
    @BindView(R.id.et_paper_intro)
    EditText etPaperIntro;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Read from the intent in initView and used only when saving; it is 0 if the extra is absent.
     */
    private int paperId;

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_introduction;
    }

    @Override
    public void initView() {
        setToolbarTitle("试卷描述");
        hideToolRight(true);

        paperId = getIntent().getIntExtra("paperId", 0);
        // getIntExtra returns 0 when the extra is missing, so a missing author id only matches a
        // user id of 0.
        int authorId = getIntent().getIntExtra("authorId", 0);
        String paperIntro = getIntent().getStringExtra("paperIntro");

        // A null description shows a placeholder in the read-only view, but the edit field starts
        // empty, so the placeholder text can never be saved.
        tvPaperIntro.setText(paperIntro == null ? "暂无简介" : paperIntro);
        etPaperIntro.setText(paperIntro == null ? "" : paperIntro);

        // Exactly one mode is visible: the author sees the edit field and save button, and
        // everyone else sees only the text.
        boolean isAuthor = MmkvUtil.getInstance().getUserId() == authorId;
        tvPaperIntro.setVisibility(isAuthor ? View.GONE : View.VISIBLE);
        etPaperIntro.setVisibility(isAuthor ? View.VISIBLE : View.GONE);
        btnSave.setVisibility(isAuthor ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_save)
    public void onViewClick(View view) {
        // Trimming makes whitespace-only input count as empty, so it shows the toast and sends no
        // request.
        String paperIntroduction = etPaperIntro.getText().toString().trim();
        if (paperIntroduction.length() == 0) {
            ToastUtil.toastBottom("请输入描述信息");
            return;
        }
        mPresenter.editPaperIntro(paperId, paperIntroduction);
    }

    @Override
    public void callbackResult(int code, Object data) {
        switch (code) {
            // Code 1 is the presenter's success result for the edit; the event is posted before
            // finish so the paper detail screen can reload.
            case 1:
                // 通知刷新试卷详情
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                finish();
                break;
        }
    }

    @Override
    public PaperCommentPresenter createPresenter() {
        return new PaperCommentPresenter(this);
    }
}

/*
 * Lets the user write, change or delete their comment and rating for one paper. initView asks the
 * presenter for the existing comment, and a result under code 3 fills the form and records that
 * one exists. Saving checks the input before calling the presenter. Deleting runs only when a
 * comment was loaded. Codes 4 and 5 post refresh_paper_comment, which PaperCommentActivity
 * handles, and close this screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.UserPaperCommentBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperCommentPresenter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import per.wsj.library.AndRatingBar;

public class PaperCommentEditActivity extends BaseActivity<PaperCommentPresenter> {
    @BindView(R.id.rating_bar)
    AndRatingBar ratingBar;
    @BindView(R.id.et_paper_comment)
    EditText etPaperComment;
    private int paperId;
    /**
     * True only after code 3 returned a non-null comment; until then the delete button does
     * nothing.
     */
    private boolean isHasComment;

    @Override
    public void initView() {
        setToolbarTitle("编辑评价");
        hideToolRight(true);
        paperId = getIntent().getIntExtra("paperId", 0);
        mPresenter.getPaperComment(paperId);
    }

    @OnClick({R.id.btn_save, R.id.btn_del})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                onSaveComment();
                break;
            case R.id.btn_del:
                if (isHasComment) {
                    //删除评论
                    mPresenter.delPaperComment(paperId);
                }
                break;
        }
    }

    private void onSaveComment() {
        // Trimmed, so a comment made only of spaces counts as empty.
        String comment = etPaperComment.getText().toString().trim();
        if (comment.length() == 0) {
            ToastUtil.toastBottom("请填写评论");
            return;
        }
        float rating = ratingBar.getRating();
        // A rating of 0 is rejected; any rating above 0 is accepted.
        if (rating == 0) {
            ToastUtil.toastBottom("请选择评分");
            return;
        }
        mPresenter.editPaperComment(paperId, rating, comment);
    }

    @Override
    public void callbackResult(int code, Object data) {
        switch (code) {
            case 3:
                UserPaperCommentBean paperCommentBean = (UserPaperCommentBean) data;
                // Casting null is legal in Java, so with no saved comment the form stays blank and
                // isHasComment stays false. A null comment text is shown as "".
                if (data != null) {
                    isHasComment = true;
                    ratingBar.setRating(paperCommentBean.getRatingScore());
                    String comment = paperCommentBean.getComment() != null ? paperCommentBean.getComment() : "";
                    etPaperComment.setText(comment);
                }
                break;
            case 4:
            case 5:
                // Both save and delete results make the list screen reload before this screen
                // closes.
                EventBus.getDefault().post(new MessageEvent("refresh_paper_comment"));
                finish();
                break;
        }
    }

    @Override
    public PaperCommentPresenter createPresenter() {
        return new PaperCommentPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_comment_edit;
    }

}

/*
 * Backs an exam homepage. Exam-level requests go to ExamHomeModel: types 1–4, 6 and 1001–1004
 * through requestNetwork, 5 for question types and 7 for renaming. Each carries the exam ID read
 * from the ExamDataUtil singleton plus the stored user ID and guid. The presenter also opens the
 * folder picker for moving an exam and produces a share image. For sharing, getShareBitmap fills a
 * layout from an ExamShareCodeBean and layoutView sizes it off screen. getSharePath then saves the
 * rendered bitmap to a file, or falls back to a string built from the QR code value.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamShareCodeBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ExamHomeModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamFolderPathActivity;
import com.example.android_ksbao_stsq.util.BitmapUtil;
import com.example.android_ksbao_stsq.util.CameraUtil;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.io.File;
import java.util.Map;

public class ExamHomepagePresenter extends BasePresenter<BaseContract.IView, ExamHomeModel> {
    /**
     * Holds the title last passed to renameExam; it is set when the rename request is sent and is
     * not filled from any response.
     */
    private String examTitle;

    public ExamHomepagePresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public void requestNetwork(int requestType, Map<String, Object> params) {
        // Every listed type sends the same four fields; unlisted types send nothing.
        switch (requestType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
                mParamsMap.put("client",1);
                mModel.request(requestType, mParamsMap);
                break;
        }
    }

    public void updateQuestionType(String msg) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("styleJson", msg);
        mParamsMap.put("client",1);
        mModel.request(5, mParamsMap);
    }

    public void renameExam(String name) {
        examTitle = name;
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("examTitle", name);
        mParamsMap.put("client",1);
        mModel.request(7, mParamsMap);
    }

    /**
     * Returns an empty string until renameExam has been called at least once.
     */
    public String getExamTitle() {
        return examTitle == null ? "" : examTitle;
    }

    public void moveExamToFolder(Activity context, ExamBean examBean) {
        // A null bean is ignored; otherwise the folder path screen receives the exam ID and its
        // current folder ID as extras.
        if (examBean == null) {
            return;
        }
        Intent intent = new Intent(context, ExamFolderPathActivity.class);
        intent.putExtra("examId", examBean.getID());
        intent.putExtra("folderId", examBean.getFolderID());
        context.startActivity(intent);
    }

    public String getSharePath(Activity context, ExamShareCodeBean data) {
        // Returns the saved image path only when both the bitmap and the target file can be
        // produced. If either is null, it returns a string made by appending the QR code value to
        // a fixed base address.
        Bitmap bitmap = getShareBitmap(context,data);
        if (bitmap == null) {
            return "https://api.example/".concat(data.getQRCode());
        }

        File file = CameraUtil.createImageFile(context, "examShare_" + data.getID() + ".jpg");
        if (file == null) {
            return "https://api.example/".concat(data.getQRCode());
        }
        BitmapUtil.saveBitmap(file.getPath(), bitmap);
        return file.getPath();
    }

    public Bitmap getShareBitmap(Activity context, ExamShareCodeBean data) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_exam_share_code_img, null);
        TextView tvExamTitle = view.findViewById(R.id.tv_exam_title);
        TextView tvScore = view.findViewById(R.id.tv_score);
        TextView tvNum = view.findViewById(R.id.tv_num);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvId = view.findViewById(R.id.tv_id);

        tvExamTitle.setText(data.getExamTitle());
        tvScore.setText(String.valueOf(data.getTotalScore()).concat("分"));
        tvNum.setText(String.valueOf(data.getTestNum()).concat("题"));
        tvTime.setText(String.valueOf(data.getExamTime()).concat("分钟"));
        tvId.setText("考试编号：".concat(data.getShareCode()));

        // The inflated view is never attached to a window, so it must be measured and laid out
        // here before getWidth and getHeight give the size used for the bitmap.
        layoutView(context, view);
        return BitmapUtil.getViewBitmap(view, view.getWidth(), view.getHeight());
    }

    private void layoutView(Activity context, View view) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        view.layout(0, 0, screenWidth, screenHeight);

        // Measures with the exact screen width and a height of at most 10000 pixels, then lays out
        // again at the measured size, so the view's height follows its content rather than the
        // screen height.
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }


    @Override
    public ExamHomeModel createModel() {
        return new ExamHomeModel(this);
    }
}

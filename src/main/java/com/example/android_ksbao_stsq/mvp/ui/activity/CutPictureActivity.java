/*
 * Lets the user crop a picture and sends the cropped area, encoded as Base64, to
 * CutPicturePresenter for text recognition. The starting image path and a from code come in the
 * intent, and the gallery button can load another image through onActivityResult. On success the
 * recognized text goes back to the caller as RESULT_OK, together with the saved crop's path for
 * request code 1, and the screen closes. On error the loading dialog is hidden and the user may
 * try again. For from values 1 and 3, the crop is also written to a JPEG file before the request
 * is sent.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.CutPicturePresenter;
import com.example.android_ksbao_stsq.mvp.ui.view.CropImageView;
import com.example.android_ksbao_stsq.util.BitmapAndBase64;
import com.example.android_ksbao_stsq.util.CameraUtil;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.OsUtil;
import com.example.android_ksbao_stsq.util.RealPathFromUriUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 功能: 图片裁剪界面
 */
public class CutPictureActivity extends BaseActivity<CutPicturePresenter> {

    @BindView(R.id.crop_image)
    CropImageView mCropImageView;

    /**
     * Sent with the OCR request, and it decides whether the crop is saved to a file; it defaults
     * to 0.
     */
    private int from;
    /**
     * Set only when a crop is saved. callbackResult returns it as the path extra for request code
     * 1, so the extra may be null.
     */
    private String savePath;

    @Override
    public void initView() {
        setToolbarTitle("图片裁剪");
        hideToolRight(true);

        String path = getIntent().getStringExtra("path");
        from = getIntent().getIntExtra("from", 0);
        intoPhoto(path);
    }

    private void intoPhoto(String path) {
        int screenWidth = OsUtil.getScreenWidth(this);
        // Screen width is passed as both the width and the height bound. A null result leaves the
        // crop view unchanged and only shows a toast.
        Bitmap bitmap = CameraUtil.getSmallBitmap(path, screenWidth, screenWidth);
        if (bitmap == null) {
            ToastUtil.toastBottom("图片加载失败");
            return;
        }
        mCropImageView.setDrawable(bitmap, 300, 200);
        mCropImageView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ly_cut_cancel, R.id.ly_cut_gallery, R.id.iv_cut_photo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ly_cut_cancel:
                finish();
                break;
            case R.id.ly_cut_gallery:
                CameraUtil.openGallery(this);
                break;
            case R.id.iv_cut_photo:
                //发送数据去识别
                Bitmap cropImage = mCropImageView.getCropImage();
                if (cropImage == null) {
                    ToastUtil.toastBottom("裁剪未成功，请重试一下");
                    return;
                }
                String base64 = BitmapAndBase64.bitmapToBase64(cropImage);
                // An empty Base64 string counts as a failed encode and stops the click before any
                // file is written or request sent.
                if ("".equals(base64)) {
                    ToastUtil.toastBottom("裁剪未成功，请重试一下");
                    return;
                }
                //保存裁剪后的图片
                if (from == 1 || from == 3) {
                    try {
                        String cameraPath = DateUtil.getDate() + ".jpg";
                        File photoFile = CameraUtil.createImageFile(this, cameraPath);
                        // If no file can be created, the whole click ends here, so no recognition
                        // request is sent either.
                        if (photoFile == null) return;
                        savePath = photoFile.getPath();
                        FileOutputStream out = new FileOutputStream(photoFile);
                        // JPEG quality 100 is the highest setting, so the saved file keeps as much
                        // of the crop as JPEG allows.
                        cropImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        // A write failure is only printed; recognition still goes ahead, and
                        // savePath already holds the file's path because it was set before
                        // writing.
                        e.printStackTrace();
                    }
                }
                mPresenter.getOcrText(from, base64);
                showLoading("识别中");
                break;
        }
    }

    @Override
    public void callbackResult(int requestCode, Object o) {
        super.callbackResult(requestCode, o);
        // Every request code reaches setResult and finish; codes other than 1 and 2 return an
        // intent with no extras.
        hideLoading();
        //返回识别结果
        Intent intent = new Intent();
        switch (requestCode) {
            case 1:
                intent.putExtra("data", String.valueOf(o));
                intent.putExtra("path", savePath);
                break;
            case 2:
                intent.putExtra("data", String.valueOf(o));
                break;
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // The screen stays open after an error, so the user can crop again or pick another
        // picture.
        super.onError(requestCode, e);
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 102 is treated as a gallery pick: the Uri is resolved to a file path
            // and passed to intoPhoto, which replaces the current image.
            case 102:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        //获取图片真实路径
                        String path = RealPathFromUriUtil.getRealPathFromUri(this, data.getData());
                        //显示图片
                        intoPhoto(path);
                    } else
                        ToastUtil.toastBottom("获取图片失败，请重新选择");
                }
                break;
        }
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_cut_picture;
    }

    @Override
    public CutPicturePresenter createPresenter() {
        return new CutPicturePresenter(this);
    }
}

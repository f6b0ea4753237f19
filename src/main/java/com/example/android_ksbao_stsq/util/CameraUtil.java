/*
 * Builds the intents and files for picking an image from the gallery or capturing one with the
 * camera, and decodes a downscaled bitmap from a file. For a capture, createImageFile names a file
 * in the app's external pictures directory, getImageUri turns it into a Uri, and openCamera asks a
 * camera app to write the photo there. On Android 7.0 and later that Uri is a FileProvider content
 * Uri, and before that a file Uri. Results come back to the activity's onActivityResult under
 * CAMERA_REQUEST_CODE or GALLERY_REQUEST_CODE, after which getSmallBitmap can load the saved file
 * with sampling.
 */
package com.example.android_ksbao_stsq.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import java.io.File;

public class CameraUtil {

    /**
     * 用于标识请求照相功能的activity
     */
    public static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Request code the calling activity matches in onActivityResult to tell a gallery pick from a
     * camera capture.
     */
    public static final int GALLERY_REQUEST_CODE = 102;

    /**
     * 7.0 相机调用的FileProvider标识
     */
    public static final String FILE_PROVIDER_NAME = "com.example.android_ksbao_stsq.fileProvider";

    /**
     * 获取图库的图片
     *
     * @param activity 页面
     */
    public static void openGallery(Activity activity) {
        // ACTION_PICK over the external images collection with an image MIME type lets the user
        // choose one picture, whose Uri arrives in the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    /***
     * 判断Android版本是否大于等于7.0
     * @return
     */
    public static boolean isAndroidN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /***
     * 启动照相功能方法
     *
     * @param activity 启动照相功能的activity
     * @param imgUri 拍照保存的地址地址
     */
    public static void openCamera(Activity activity, Uri imgUri) {
        /*** 拍照 ***/
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no camera app can handle the intent or imgUri is null, the method returns without
        // starting anything, so the caller never gets a result callback.
        if (intent.resolveActivity(activity.getPackageManager()) != null && imgUri != null) {
            // android 7.0系统解决拍照的问题
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                // The read grant travels with the intent so the camera app may access the content
                // Uri passed in EXTRA_OUTPUT.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // With EXTRA_OUTPUT set, the full-size photo is written to imgUri instead of coming
            // back as a thumbnail in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 获取图片的Uri
     *
     * @param activity
     * @param mImgFile 用于保存拍照的图片File
     * @return
     */
    public static Uri getImageUri(Activity activity, File mImgFile) {
        Uri mImgUri = null;
        // A null file gives a null Uri, and openCamera then does nothing.
        if (mImgFile != null) {
            // For getUriForFile, FILE_PROVIDER_NAME must equal the authority of a FileProvider
            // declared for this app, and the file must lie under one of its configured paths,
            // otherwise it throws IllegalArgumentException.
            if (isAndroidN()) {
                // android 7.0系统解决拍照的问题
                mImgUri = FileProvider.getUriForFile(activity, FILE_PROVIDER_NAME, mImgFile);
            } else {
                mImgUri = Uri.fromFile(mImgFile);
            }
        }
        return mImgUri;
    }

    /***
     * 创建存储图片的文件
     * @return
     */
    public static File createImageFile(Activity activity,String name) {
        // App-specific external directory, which can be null when external storage is unavailable.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir != null){
            if (!storageDir.exists()){
                storageDir.mkdir();
            }
        }
        File imageFile = new File(storageDir,name);
        // The file is only named here, not created on disk; null is returned unless the storage
        // holding it reports MEDIA_MOUNTED.
        String state = EnvironmentCompat.getStorageState(imageFile);
        if (!Environment.MEDIA_MOUNTED.equals(state)){
            return null;
        }
        return imageFile;
    }

    /***
     * 压缩图片
     * @param filePath
     * @param destWidth 需要缩小到的目标宽
     * @param destHeight 需要缩小到的目标高
     * @return
     */
    public static Bitmap getSmallBitmap(String filePath, int destWidth, int destHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the header: decodeFile returns no bitmap but fills outWidth
        // and outHeight, which calculateInSampleSize reads.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // sampleSize 是一个 Int 类型，他决定了缩小的比例，比如当他的值为 2 的时候，就将原图片宽高都变为原来的 1/2 图片相应 的 内存占比变为原来的 1/4
        options.inSampleSize = calculateInSampleSize(options, destWidth, destHeight);
        // The flag must be reset before the second pass, or the real decode would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Compares the source height with destHeight and the source width with destWidth; if either
     * exceeds its target, the result is the smaller of the two rounded ratios, otherwise 1.
     * Example: outWidth 4000, outHeight 3000, destWidth 1000, destHeight 1000 give
     * round(3000/1000)=3 and round(4000/1000)=4, so 3. Because the smaller ratio wins, one side
     * can stay above its target.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int destWidth, int destHeight) {
        final int width = options.outHeight;
        final int height = options.outWidth;
        int inSampleSize = 1;
        if (width > destHeight || height > destWidth) {
            final int heightRatio = Math.round((float) width / (float) destHeight);
            final int widthRatio = Math.round((float) height / (float) destWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}

package com.example.android_ksbao_stsq.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * 图片工具：把 View 画成 Bitmap、把 Bitmap 保存为文件
 */
public class BitmapUtil {

    /**
     * 将 View 绘制为 Bitmap。The view must already be measured and laid out; a zero width or
     * height gives null.
     */
    public static Bitmap getViewBitmap(View view, int width, int height) {
        // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative size, hence
        // the early null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存 Bitmap 为 JPEG 文件，已存在的文件会被覆盖
     *
     * @return true 保存成功
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        // FileOutputStream truncates an existing file, and try-with-resources closes it on every
        // path.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG keeps no alpha channel, and 100 is the highest quality. compress reports
            // failure by returning false, not by throwing.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            // Also reached when the file cannot be opened, through FileNotFoundException.
            Timber.e(e, "saveBitmap-出错");
            return false;
        }
    }
}

package com.example.android_ksbao_stsq.bank;

import static com.example.android_ksbao_stsq.bank.AddTestTest.check;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.AddTestByOcrActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.CutPictureActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Adding a question from a photo: camera or gallery, crop, recognition, edit and save. */
public class OcrTest extends BankCase {

    static final String RECOGNISED = "{\"Title\":\"下列属于哺乳动物的是\",\"SelectedItems\":["
            + "{\"ItemName\":\"A\",\"Content\":\"鲸\"},{\"ItemName\":\"B\",\"Content\":\"鲨鱼\"},{\"ItemName\":\"C\",\"Content\":\"海豚\"}]}";

    /** A camera app that can be started, granted permissions and mounted storage. */
    private static void cameraReady() {
        Application app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the storage roots of the first test's process in a static cache.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowEnvironment.setExternalStorageState(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Environment.MEDIA_MOUNTED);
    }

    /** Writes a small picture, as the camera or gallery would. */
    private static void picture(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, x < width / 2 ? 0xFFFFFF : 0x3366CC);
        ImageIO.write(image, "png", file);
    }

    private Intent cropRequest;

    /** Takes a photo for this screen and returns the crop screen it opens. */
    private CutPictureActivity photograph(AddTestByOcrActivity page) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("camera not started", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        File shot = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        picture(shot, 600, 400);
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CutPictureActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(shot.getPath(), crop.intent.getStringExtra("path"));
        assertEquals(2, crop.intent.getIntExtra("from", 0));
        cropRequest = crop.intent;
        return open(CutPictureActivity.class, crop.intent);
    }

    /** Crops, lets the server recognise the picture and hands the result back to the screen. */
    private void recognise(AddTestByOcrActivity page, CutPictureActivity cut) {
        View crop = cut.findViewById(R.id.crop_image);
        assertEquals(View.VISIBLE, crop.getVisibility());
        click(cut.getWindow().getDecorView(), R.id.iv_cut_photo);
        assertTrue(cut.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        shadowOf(page).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(cut).getResultIntent());
        settle();
    }

    @Test
    public void addsAQuestionFromAPhoto() throws Exception {
        logIn();
        cameraReady();
        AddTestByOcrActivity page = open(AddTestByOcrActivity.class, new Intent().putExtra("paperId", 42));
        assertEquals(View.GONE, page.findViewById(R.id.scrollView).getVisibility());
        CutPictureActivity cut = photograph(page);
        server.put("orcTest/general", ok(RECOGNISED));
        recognise(page, cut);
        Map<String, String> sent = sent("orcTest/general");
        assertEquals("1001", sent.get("userID"));
        assertEquals("g-1001", sent.get("guid"));
        assertTrue(sent.get("image").length() > 100);

        assertEquals(View.VISIBLE, page.findViewById(R.id.scrollView).getVisibility());
        assertEquals("下列属于哺乳动物的是", ((TextView) page.findViewById(R.id.et_title)).getText().toString());
        RecyclerView options = page.findViewById(R.id.rlv_selector);
        assertEquals("海豚", ((TextView) row(options, 2).findViewById(R.id.et_item_content)).getText().toString());
        page.findViewById(R.id.btn_x_test).performClick();
        settle();
        check(row(options, 2));
        assertEquals("AC", answerOf(page));
        server.put("test/insert", ok("{}"));
        click(page.getWindow().getDecorView(), R.id.btn_save);
        Map<String, String> saved = sent("test/insert");
        assertEquals("42", saved.get("paperID"));
        assertEquals("XTEST", saved.get("Type"));
        JSONObject test = new JSONObject(saved.get("testJson"));
        assertEquals("AC", test.getString("Answer"));
        assertEquals(2, test.getInt("StyleID"));
        assertEquals(3, test.getJSONArray("SelectedItems").length());
        assertEquals("添加成功", toast());
        assertTrue(page.isFinishing());
    }

    private static String answerOf(AddTestByOcrActivity page) {
        return AddTestTest.answer(page.findViewById(R.id.scrollView));
    }

    @Test
    public void cropScreenTakesAPictureFromTheGallery() throws Exception {
        logIn();
        File first = new File(RuntimeEnvironment.getApplication().getCacheDir(), "first.png");
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        picture(first, 600, 400);
        picture(picked, 300, 200);
        CutPictureActivity cut = open(CutPictureActivity.class, new Intent().putExtra("path", first.getPath()).putExtra("from", 2));
        click(cut.getWindow().getDecorView(), R.id.ly_cut_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(cut).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(cut).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        android.graphics.Bitmap shown = ReflectionHelpers.getField(cut.findViewById(R.id.crop_image), "mBitmap");
        assertTrue(shadowOf(shown).getDescription(), shadowOf(shown).getDescription().contains("picked.png"));

        server.put("orcTest/general", fail(500, "识别服务繁忙"));
        click(cut.getWindow().getDecorView(), R.id.iv_cut_photo);
        assertTrue(sent("orcTest/general").get("image").length() > 20);
        assertEquals("识别服务繁忙", toast());
        assertEquals(0, dialogCount(cut));
        assertTrue(!cut.isFinishing());
    }

    @Test
    public void cancellingThePhotoClosesTheScreen() throws Exception {
        logIn();
        cameraReady();
        AddTestByOcrActivity page = open(AddTestByOcrActivity.class, new Intent().putExtra("paperId", 42));
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());
    }
}

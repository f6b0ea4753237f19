/*
 * Tests adding a question to paper 42 from a picture. The screen starts the camera at once, the
 * photo goes to the crop screen, and cropping posts the image to orcTest/general, whose reply
 * fills the question form. Robolectric runs no started activities, so the test writes the photo
 * file itself, opens each started activity itself and hands each result back with receiveResult,
 * in the order the app expects. The form is then saved through test/insert; the gallery path and a
 * failed recognition are checked on the crop screen alone.
 */
package com.example.android_ksbao_stsq.bank;

import static com.example.android_ksbao_stsq.bank.AddTestTest.answer;
import static com.example.android_ksbao_stsq.bank.AddTestTest.check;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Adding a question from a photo: camera or gallery, crop, recognition, edit and save. */
public class OcrTest extends BankCase {

    /**
     * The application, used to grant permissions, register the camera and reach the pictures and
     * cache directories.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AddTestByOcrActivity page;

    /** A small picture, as the camera or gallery would leave it. */
    private static File picture(File file, int width, int height) throws Exception {
        // Missing parent directories are created first, and java.awt's ImageIO writes a real PNG
        // for the app to decode.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x3366CC);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Opens the screen with a camera app, permissions granted and storage mounted. */
    private ShadowActivity.IntentForResult openCamera() {
        logIn();
        // Both permissions are granted up front, so opening the screen goes straight on to the
        // camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the capture intent resolve under
        // Robolectric's package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The pictures directory is marked mounted so the app can place the photo on external
        // storage.
        ShadowEnvironment.setExternalStorageState(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Environment.MEDIA_MOUNTED);
        page = open(AddTestByOcrActivity.class, new Intent().putExtra("paperId", 42));
        // The form stays hidden until recognition fills it.
        assertEquals(View.GONE, page.findViewById(R.id.scrollView).getVisibility());
        ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        return shot;
    }

    @Test
    public void addsAQuestionFromAPhoto() throws Exception {
        ShadowActivity.IntentForResult shot = openCamera();
        // The camera intent names its output file. The test writes a 600 by 400 picture under that
        // name in the pictures directory, as a camera app would.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = picture(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()), 600, 400);
        // A camera that writes to EXTRA_OUTPUT returns no data, hence the null intent.
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(photo.getPath(), crop.getStringExtra("path"));
        // The crop screen gets the photo's path, with from set to 2, the same value the gallery
        // test opens it with.
        assertEquals(2, crop.getIntExtra("from", 0));

        CutPictureActivity cut = open(CutPictureActivity.class, crop);
        server.put("orcTest/general", ok("{'Title':'下列属于哺乳动物的是','SelectedItems':["
                + "{'ItemName':'A','Content':'鲸'},{'ItemName':'B','Content':'鲨鱼'},{'ItemName':'C','Content':'海豚'}]}"));
        click(cut, R.id.iv_cut_photo);
        Map<String, String> sent = sent("orcTest/general");
        // Only the image's length is checked, not its content.
        assertEquals("g-1001", sent.get("guid"));
        assertTrue(sent.get("image").length() > 20);
        assertTrue(cut.isFinishing());
        // The crop screen's result code and intent are delivered to the page against the crop
        // request, as Android would do on return.
        shadowOf(page).receiveResult(crop, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
        settle();

        assertEquals(View.VISIBLE, page.findViewById(R.id.scrollView).getVisibility());
        assertEquals("下列属于哺乳动物的是", text(page, R.id.et_title));
        RecyclerView options = page.findViewById(R.id.rlv_selector);
        // Each recognised item becomes an option row, so row 2 holds the third item.
        assertEquals("海豚", text(row(options, 2), R.id.et_item_content));
        // btn_x_test switches to the question type that is sent as XTEST; checking row 2 then
        // gives the answer AC.
        page.findViewById(R.id.btn_x_test).performClick();
        check(row(options, 2));
        assertEquals("AC", answer(page.findViewById(R.id.scrollView)));
        server.put("test/insert", ok("{}"));
        click(page, R.id.btn_save);
        assertEquals("42", sent("test/insert").get("paperID"));
        assertEquals("XTEST", sent("test/insert").get("Type"));
        JSONObject test = new JSONObject(sent("test/insert").get("testJson"));
        assertEquals("AC", test.getString("Answer"));
        // The saved JSON carries StyleID 2 and all three recognised options.
        assertEquals(2, test.getInt("StyleID"));
        assertEquals(3, test.getJSONArray("SelectedItems").length());
        assertEquals("添加成功", toast());
        // A successful save shows a toast and closes the screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void nextQuestionStartsWithoutTheLastExplanation() throws Exception {
        ShadowActivity.IntentForResult shot = openCamera();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()), 600, 400);
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        CutPictureActivity cut = open(CutPictureActivity.class, crop);
        server.put("orcTest/general", ok("{'Title':'鲸是鱼吗','SelectedItems':[{'ItemName':'A','Content':'是'},{'ItemName':'B','Content':'不是'}]}"));
        click(cut, R.id.iv_cut_photo);
        shadowOf(page).receiveResult(crop, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
        settle();
        // Option B is checked and an explanation typed before saving with next.
        check(row(page, R.id.rlv_selector, 1));
        ((EditText) page.findViewById(R.id.et_parsing)).setText("鲸用肺呼吸");
        server.put("test/insert", ok("{}"));
        // btn_next saves the question and keeps the screen open for another one, with the
        // explanation field cleared.
        click(page, R.id.btn_next);
        assertEquals("鲸用肺呼吸", new JSONObject(sent("test/insert").get("testJson")).getString("Explain"));
        assertEquals("", text(page, R.id.et_parsing));
    }

    @Test
    public void cancellingThePhotoClosesTheScreen() {
        ShadowActivity.IntentForResult shot = openCamera();
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        // With the camera cancelled there is nothing to crop, so the screen finishes.
        assertTrue(page.isFinishing());
    }

    @Test
    public void cropScreenTakesAPictureFromTheGallery() throws Exception {
        logIn();
        File first = picture(new File(app.getCacheDir(), "first.png"), 600, 400);
        File picked = picture(new File(app.getCacheDir(), "picked.png"), 300, 200);
        // The crop screen is opened directly with first.png, the 600 by 400 picture, so the
        // gallery pick can be told apart by its file name.
        CutPictureActivity cut = open(CutPictureActivity.class, new Intent().putExtra("path", first.getPath()).putExtra("from", 2));
        click(cut, R.id.ly_cut_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(cut).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery result returns picked.png as a file URI in the intent's data.
        shadowOf(cut).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        // The crop view's private mBitmap holds the decoded picture, and the description of
        // Robolectric's shadow bitmap names the file it came from.
        Bitmap shown = ReflectionHelpers.getField(cut.findViewById(R.id.crop_image), "mBitmap");
        assertNotNull(shown);
        assertTrue(shadowOf(shown).getDescription(), shadowOf(shown).getDescription().contains("picked.png"));

        // A 500 reply with a message drives the failure path, and the message is shown as a toast.
        server.put("orcTest/general", fail(500, "识别服务繁忙"));
        click(cut, R.id.iv_cut_photo);
        assertTrue(sent("orcTest/general").get("image").length() > 20);
        assertEquals("识别服务繁忙", toast());
        // After a failure no dialog is left open, and the crop screen stays up for another try.
        assertEquals(0, dialogCount(cut));
        assertFalse(cut.isFinishing());
    }
}

/*
 * Tests question search from the history screen by typed text, by a history entry and by a camera
 * photo, plus paper search by each spinner type, for a user and for a guest. Each search screen
 * requests its results when it is created, and the tests check the parameters sent. The result
 * text follows SHOWN, and the favourite, rating, paper and note actions on a hit each send their
 * own request. The photo path runs through camera capture, cropping in CutPictureActivity and the
 * image upload before the result screen opens.
 */
package com.example.android_ksbao_stsq.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.CutPictureActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.EditActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperInfoActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperSearchActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.TestSearchActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.TestSearchHistoryActivity;

import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Question search by text, by a history entry and by a photo, and paper search. */
public class SearchTest extends PracticeCase {

    /**
     * A search reply with searchID 9 and one hit: test 7, child table 0, paper 42. It is a choice
     * question with two options and an empty Explain.
     */
    private static final String HIT = ok("{\"searchID\":9,\"searchData\":[{\"TestID\":7,\"ChildTableID\":0,\"PaperID\":42,\"PaperTitle\":\"卷A\",\"UserName\":\"王老师\",\"IsFav\":0,"
            + "\"TestJson\":\"{\\\"StyleID\\\":1,\\\"Title\\\":\\\"一加一等于几\\\",\\\"Answer\\\":\\\"B\\\",\\\"Explain\\\":\\\"\\\",\\\"SelectedItems\\\":"
            + "[{\\\"ItemName\\\":\\\"A\\\",\\\"Content\\\":\\\"1\\\"},{\\\"ItemName\\\":\\\"B\\\",\\\"Content\\\":\\\"2\\\"}]}\"}]}");
    /**
     * The expected result text: three result tabs, the question, each option as ItemName.Content
     * ("A.1"), the placeholder for an empty explanation, the paper and author lines, and the two
     * buttons.
     */
    private static final String SHOWN = "结果一\n结果二\n结果三\n一加一等于几\nA.1\nB.2\n暂无解析\n试卷：卷A\n作者：王老师\n查看试卷\n添加笔记\n";

    private TestSearchHistoryActivity openHistory() {
        // One history entry, ID 3, with no images. Its UTC CreateTime of 02:00 appears as 10:00,
        // an eight-hour shift.
        server.put("orcTest/searchhistory", ok("[{\"ID\":3,\"images\":\"\",\"CreateTime\":\"2023-11-14T02:00:00.000Z\"}]"));
        return open(TestSearchHistoryActivity.class);
    }

    @Test
    public void textSearchShowsTheHitAndItsActions() throws Exception {
        logIn();
        TestSearchHistoryActivity history = openHistory();
        assertEquals("11月 2023\n11月14日   10:00\n", visibleText(history.findViewById(R.id.rlv_paper_mall)));
        ((EditText) history.findViewById(R.id.et_search)).setText("  ");
        history.findViewById(R.id.iv_search).performClick();
        settle();
        assertNull(shadowOf(history).getNextStartedActivity());

        ((EditText) history.findViewById(R.id.et_search)).setText("一加一");
        history.findViewById(R.id.iv_search).performClick();
        // The reply is registered after the click yet still used. The request comes from the
        // search screen that follow brings up, not from the click.
        server.put("orcTest/searchByText", HIT);
        TestSearchActivity search = follow(history);
        Map<String, String> sent = server.last("orcTest/searchByText").params;
        assertEquals("一加一", sent.get("searchText"));
        assertEquals("1001", sent.get("userID"));
        assertEquals("一加一\n" + SHOWN + "收藏\n无用\n有用\n", shown(search));
        // Text search hides the question image. A history entry and a photo search show it.
        assertEquals(View.GONE, search.findViewById(R.id.iv_test).getVisibility());

        server.put("test/testcollect", ok("\"\""));
        // Favouriting sends test 7 with childTableID -1 rather than the hit's 0, and the label
        // turns to collected.
        search.findViewById(R.id.ly_fav_status).performClick();
        settle();
        assertEquals("7", server.last("test/testcollect").params.get("testID"));
        assertEquals("-1", server.last("test/testcollect").params.get("childTableID"));
        assertTrue(shown(search).endsWith("已收藏\n无用\n有用\n"));

        server.put("orcTest/searchRating", ok("\"\""));
        // Marking useful sends rating 1 for searchID 9 and lights only that option.
        search.findViewById(R.id.ly_is_useful).performClick();
        settle();
        assertEquals("9", server.last("orcTest/searchRating").params.get("searchID"));
        assertEquals("1", server.last("orcTest/searchRating").params.get("rating"));
        // the option sent is the one lit
        assertEquals(Color.parseColor("#2E7CF6"), ((TextView) search.findViewById(R.id.tv_is_useful)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) search.findViewById(R.id.tv_no_useful)).getCurrentTextColor());

        // Viewing the paper opens its info for paper 42 with from = 2.
        search.findViewById(R.id.btn_read_paper).performClick();
        settle();
        Intent paper = shadowOf(search).getNextStartedActivity();
        assertEquals(PaperInfoActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(42, paper.getIntExtra("paperId", 0));
        assertEquals(2, paper.getIntExtra("from", 0));

        // The note editor opens for a result with test 7. Its save sends childTableID -1 and
        // finishes. Passing its result back shows the note text and the edit-note label.
        search.findViewById(R.id.btn_edit_note).performClick();
        settle();
        ShadowActivity.IntentForResult note = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName(), note.intent.getComponent().getClassName());
        assertEquals(7, note.intent.getIntExtra("testId", 0));
        assertEquals("笔记", note.intent.getStringExtra("from"));
        EditActivity edit = open(EditActivity.class, note.intent);
        ((EditText) edit.findViewById(R.id.et_text)).setText("先算个位");
        server.put("test/inserttestnote", ok("{}"));
        edit.findViewById(R.id.common_toolbar_right).performClick();
        settle();
        assertEquals("7", server.last("test/inserttestnote").params.get("testID"));
        assertEquals("-1", server.last("test/inserttestnote").params.get("childTableID"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        shadowOf(search).receiveResult(note.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(shown(search).contains("先算个位\n编辑笔记\n"));

        // only one hit: the second result tab has none
        search.findViewById(R.id.btn_result2).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.view_scroll).getVisibility());
    }

    @Test
    public void historyEntryShowsItsSearch() throws Exception {
        logIn();
        TestSearchHistoryActivity history = openHistory();
        server.put("orcTest/historyTest", HIT);
        // Tapping the entry sends its ID 3 as searchID, and no dialog is left open.
        row(history, R.id.rlv_paper_mall, 0).findViewById(R.id.ry_item).performClick();
        TestSearchActivity search = follow(history);
        assertEquals("3", server.last("orcTest/historyTest").params.get("searchID"));
        assertEquals(SHOWN + "收藏\n无用\n有用\n", visibleText(search.findViewById(R.id.ly_result)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_test).getVisibility());
        assertNull(dialog(search));
    }

    @Test
    public void photoSearchShowsTheRecognisedQuestion() throws Exception {
        logIn();
        // Capture needs both permissions, an activity that resolves ACTION_IMAGE_CAPTURE, and
        // mounted external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // a device with its external storage mounted
        ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), Environment.MEDIA_MOUNTED);
        TestSearchHistoryActivity history = openHistory();
        history.findViewById(R.id.iv_take_photo).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(history).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // RESULT_OK comes back with null data, because the picture goes to the file the app chose.
        // Cropping then starts with from = 3 and that file in "path".
        shadowOf(history).receiveResult(shot.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(history).getNextStartedActivityForResult();
        assertEquals(3, crop.intent.getIntExtra("from", 0));
        // the camera has written its picture to the file the app gave it
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(crop.intent.getStringExtra("path"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CutPictureActivity cut = open(CutPictureActivity.class, crop.intent);

        // A reply whose data is an empty string counts as not recognised. A toast is shown, the
        // crop screen stays open and no dialog remains.
        server.put("orcTest/searchByImg", ok("\"\""));
        cut.findViewById(R.id.iv_cut_photo).performClick();
        settle();
        assertEquals("无法识别", ShadowToast.getTextOfLatestToast());
        assertFalse(cut.isFinishing());
        assertNull(dialog(cut));

        server.put("orcTest/searchByImg", HIT);
        cut.findViewById(R.id.iv_cut_photo).performClick();
        settle();
        // The image goes up as a string longer than 100 characters. On success the crop screen
        // finishes, and its result opens the search with from = 3. The history list is also
        // requested a second time.
        assertTrue(server.last("orcTest/searchByImg").params.get("image").length() > 100);
        assertEquals("1001", server.last("orcTest/searchByImg").params.get("userID"));
        assertTrue(cut.isFinishing());
        shadowOf(history).receiveResult(crop.intent, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
        TestSearchActivity search = follow(history);
        assertEquals(3, search.getIntent().getIntExtra("from", 0));
        assertEquals(SHOWN + "收藏\n无用\n有用\n", visibleText(search.findViewById(R.id.ly_result)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_test).getVisibility());
        assertEquals(2, count("orcTest/searchhistory"));
    }

    @Test
    public void paperSearchUsesTheChosenTypeAndCollects() throws Exception {
        logIn();
        // A replyCount of 12345 is shown as 1.2万, because 12345 / 10000 = 1.2345 shortens to one
        // decimal.
        String paper = "{\"PaperID\":42,\"PaperTitle\":\"数学卷\",\"userID\":7,\"userName\":\"王老师\",\"testNum\":3,\"isCollect\":0,\"collectCount\":2,\"replyCount\":12345}";
        server.put("keyWord/search", ok("[" + paper + "]"));
        PaperSearchActivity search = open(PaperSearchActivity.class, new Intent().putExtra("text", "数学").putExtra("type", 0));
        assertEquals("数学", server.last("keyWord/search").params.get("PaperTitle"));
        assertEquals("数学卷\n共3题 | 王老师\n收藏 2     做题 1.2万\n", visibleText(search.findViewById(R.id.rlv_paper_search)));

        server.put("keyWord/collection", ok("\"\""));
        // Collecting sends the paper author's userID, 7, as toUserID.
        row(search, R.id.rlv_paper_search, 0).findViewById(R.id.iv_collect_status).performClick();
        settle();
        assertEquals("7", server.last("keyWord/collection").params.get("toUserID"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        String[] paths = {"keyWord/search/key", "keyWord/searchByPaperID", "keyWord/search/user"};
        String[] keys = {"PaperTitle", "paperID", "keyword"};
        server.put("keyWord/search/key", ok("{\"keywords\":[\"数学\"],\"result\":[" + paper + "]}"));
        server.put("keyWord/searchByPaperID", ok("[]"));
        server.put("keyWord/search/user", ok("[" + paper + "]"));
        EditText text = search.findViewById(R.id.et_search);
        // Spinner types 1 to 3 map to paths[type - 1] and keys[type - 1]. Type 2 searches by paper
        // id, so it types "42". The list checked afterwards comes from the type-3 reply.
        for (int type = 1; type <= 3; type++) {
            ((Spinner) search.findViewById(R.id.spinner)).setSelection(type);
            settle();
            text.setText(type == 2 ? "42" : "王");
            search.findViewById(R.id.iv_search).performClick();
            settle();
            assertEquals(text.getText().toString(), server.last(paths[type - 1]).params.get(keys[type - 1]));
        }
        assertEquals("数学卷\n共3题 | 王老师\n收藏 2     做题 1.2万\n", visibleText(search.findViewById(R.id.rlv_paper_search)));

        row(search, R.id.rlv_paper_search, 0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(PaperInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(42, open.getIntExtra("paperId", 0));
    }

    @Test
    public void guestPaperSearchUsesTheGuestAddressesAndCollectingAsksForLogin() throws Exception {
        // With no login, the guest search path is used and no userID is sent. A missing userName
        // shows the unknown-author text and missing counts show 0. Collecting sends nothing and
        // asks the user to log in.
        server.put("keyWord/new/search", ok("[{\"PaperID\":42,\"PaperTitle\":\"数学卷\",\"userID\":7,\"testNum\":3}]"));
        PaperSearchActivity search = open(PaperSearchActivity.class, new Intent().putExtra("text", "数学").putExtra("type", 0));
        assertEquals(null, server.last("keyWord/new/search").params.get("userID"));
        assertEquals("数学卷\n共3题 | 未知作者\n收藏 0     做题 0\n", visibleText(search.findViewById(R.id.rlv_paper_search)));
        row(search, R.id.rlv_paper_search, 0).findViewById(R.id.iv_collect_status).performClick();
        settle();
        assertNull(server.last("keyWord/collection"));
        assertTrue(visibleText(dialog(search)).contains("请先登录后使用"));
    }
}

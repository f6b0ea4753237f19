/*
 * Tests the error, favourites and notes books, the per-paper question lists they open, and the web
 * practice pages those lists load. The error-book settings and the question-editing page are
 * tested too. MyPaperExerciseActivity picks its book from the "from" extra: 1 for errors, 2 for
 * favourites, 3 for notes. Each book's list request path differs. Every practice URL starts with
 * PAGE for the logged-in user, followed by "&&"-joined parameters naming the page, the list type,
 * the question and the paper.
 */
package com.example.android_ksbao_stsq.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.ChapterEditActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.DoTestSettingActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MyPaperExerciseActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MyTestExerciseActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.TestWebActivity;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The error, favourites and notes books and the practice pages they open. */
public class PracticeTest extends PracticeCase {

    /**
     * Practice-page prefix for user 1001 and guid g-1001, as logIn sets them.
     */
    private static final String PAGE = "https://web.example/stWebNew/vue/index.html?userID=1001&guid=g-1001";
    /**
     * Two questions. Test 7 has ChildTableID 0 and a note, and test 8 has ChildTableID 2 and an
     * empty note. TestJson is an escaped JSON string, and the list shows its Title, or its
     * FrontTitle when there is no Title.
     */
    private static final String TESTS = ok("[{\"TestID\":7,\"ChildTableID\":0,\"TestJson\":\"{\\\"Title\\\":\\\"一加一\\\"}\",\"UserNoteContent\":\"记住\"},"
            + "{\"TestID\":8,\"ChildTableID\":2,\"TestJson\":\"{\\\"FrontTitle\\\":\\\"阅读理解\\\"}\",\"UserNoteContent\":\"\"}]");

    /**
     * The reply for the book's list path must be registered before the screen opens, because the
     * screen requests the list on start.
     */
    private MyPaperExerciseActivity openBook(int from, String path) {
        server.put(path, ok("[{\"PaperID\":42,\"PaperTitle\":\"卷A\",\"TestNum\":3},{\"PaperID\":43,\"PaperTitle\":\"卷B\",\"TestNum\":2}]"));
        return open(MyPaperExerciseActivity.class, new Intent().putExtra("from", from));
    }

    @Test
    public void errorBookOpensAllErrorsInThePracticePage() throws Exception {
        logIn();
        MyPaperExerciseActivity book = openBook(1, "paper/falsePaperList");
        // The error book adds an all-errors row whose count of 5 is the sum of the papers' counts,
        // 3 + 2.
        assertEquals("错题本\n设置\n全部错题\n共5题\n卷A\n共3题\n卷B\n共2题\n", shown(book));
        assertEquals("g-1001", server.last("paper/falsePaperList").params.get("guid"));

        row(book, R.id.rlv_paper_exercise, 0).performClick();
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals("全部错题", next.getStringExtra("title"));
        // The activity is built through a kept controller so the test can later pause, stop and
        // destroy it.
        ActivityController<PaperWebActivity> page = Robolectric.buildActivity(PaperWebActivity.class, next).setup();
        PaperWebActivity web = page.get();
        assertEquals(PAGE + "&&fromUrl=myAllError.html&&paperID=-1", loadedUrl(web));

        // the page asks for a login; after it the page loads again with the new user
        bridge(web, "onBackRefresh", 1);
        ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(200, login.requestCode);
        MmkvUtil.getInstance().saveUserInfo(new Gson().fromJson("{\"UserID\":1002,\"guid\":\"g-1002\"}", UserBean.class));
        EventBus.getDefault().post(new MessageEvent("login"));
        assertTrue(loadedUrl(web).startsWith("https://web.example/stWebNew/vue/index.html?userID=1002&guid=g-1002&&fromUrl="));

        // onBackRefresh(0) finishes the page. Destroying it makes the book request its list a
        // second time.
        bridge(web, "onBackRefresh", 0);
        assertTrue(web.isFinishing());
        page.pause().stop().destroy();
        settle();
        // closing the page reloads the error book
        assertEquals(2, count("paper/falsePaperList"));
    }

    @Test
    public void errorBookPaperListsItsErrorsAndOpensThem() throws Exception {
        logIn();
        MyPaperExerciseActivity book = openBook(1, "paper/falsePaperList");
        server.put("paper/falseTestList", TESTS);
        // Row 0 of the error book is the all-errors row, so row 1 is paper A (42).
        row(book, R.id.rlv_paper_exercise, 1).performClick();
        MyTestExerciseActivity tests = follow(book);
        assertEquals("错题本\n共2题 | 卷A\n查看全部\n一加一\n阅读理解\n", shown(tests));
        assertEquals("42", server.last("paper/falseTestList").params.get("paperID"));

        row(tests, R.id.rlv_test_exercise, 1).performClick();
        // One question's URL carries allTestID and subTestID from its TestID and ChildTableID,
        // here 8 and 2. The "view all" link drops both.
        assertEquals(PAGE + "&&fromUrl=testList.html&&type=userError&&allTestID=8&subTestID=2&&paperID=42", loadedUrl(follow(tests)));
        tests.findViewById(R.id.tv_all).performClick();
        assertEquals(PAGE + "&&fromUrl=testList.html&&type=userError&&paperID=42", loadedUrl(follow(tests)));
    }

    @Test
    public void notesBookOpensAndDeletesANote() throws Exception {
        logIn();
        // The notes book has no all-row, so row 0 is paper A.
        MyPaperExerciseActivity book = openBook(3, "paper/getNoteList");
        assertEquals("笔记本\n卷A\n卷B\n", shown(book));
        server.put("test/testnotelist", TESTS);
        row(book, R.id.rlv_paper_exercise, 0).performClick();
        MyTestExerciseActivity notes = follow(book);
        assertEquals("笔记本\n共2题 | 卷A\n一加一\n笔记：记住\n阅读理解\n笔记：\n", shown(notes));

        row(notes, R.id.rlv_test_exercise, 0).findViewById(R.id.ly_note).performClick();
        assertEquals(PAGE + "&&fromUrl=testList.html&&type=userNote&&allTestID=7&subTestID=0&&paperID=42", loadedUrl(follow(notes)));

        server.put("test/deletetestnote", ok("\"\""));
        // Deleting the note on row 1 sends test 8 and child table 2, and on success the notes list
        // is requested again.
        row(notes, R.id.rlv_test_exercise, 1).findViewById(R.id.iv_note_del).performClick();
        settle();
        Map<String, String> del = server.last("test/deletetestnote").params;
        assertEquals("8", del.get("testID"));
        assertEquals("2", del.get("childTableID"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count("test/testnotelist"));
    }

    @Test
    public void favouritesBookOpensAFavouriteTest() throws Exception {
        logIn();
        MyPaperExerciseActivity book = openBook(2, "paper/getCollectionList");
        assertEquals("收藏本\n卷A\n卷B\n", shown(book));
        server.put("test/testcollectlist", TESTS);
        // Row 1 of the favourites book is paper B, so id 43 is sent and used in the page URL.
        row(book, R.id.rlv_paper_exercise, 1).performClick();
        MyTestExerciseActivity favs = follow(book);
        assertEquals("收藏本\n共2题 | 卷B\n一加一\n阅读理解\n", shown(favs));
        assertEquals("43", server.last("test/testcollectlist").params.get("paperID"));
        row(favs, R.id.rlv_test_exercise, 0).performClick();
        assertEquals(PAGE + "&&fromUrl=testList.html&&type=userFav&&allTestID=7&subTestID=0&&paperID=43", loadedUrl(follow(favs)));
    }

    @Test
    public void errorBookSettingsSaveHowOftenAnErrorMustBeAnsweredRight() throws Exception {
        logIn();
        MyPaperExerciseActivity book = openBook(1, "paper/falsePaperList");
        // A limit of 3 loads with the switch on. A value of 1 is rejected on the device without
        // any request, while 5 is sent and saved, and the screen closes.
        server.put("paper/turnRightInfo", ok("{\"limit\":3}"));
        book.findViewById(R.id.common_toolbar_right).performClick();
        DoTestSettingActivity settings = follow(book);
        assertTrue(((Switch) settings.findViewById(R.id.switch_del)).isChecked());
        EditText times = settings.findViewById(R.id.et_num);
        assertEquals("3", times.getText().toString());

        times.setText("1");
        settings.findViewById(R.id.btn_save).performClick();
        assertEquals("次数必须大于1", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("paper/turnRightSwitch"));
        // Settling before the second tap keeps the save button's debouncer from swallowing it.
        settle();

        server.put("paper/turnRightSwitch", ok("\"\""));
        times.setText("5");
        settings.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("5", server.last("paper/turnRightSwitch").params.get("limit"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void testEditPageLoadsForTheUserAndOpensChapterEditing() throws Exception {
        logIn();
        // startEditTest is given a bare Activity and paper 42. The presenter's view is null, and
        // this path runs without it.
        Activity paper = Robolectric.buildActivity(Activity.class).setup().get();
        new PaperPresenter(null).startEditTest(paper, 42);
        TestWebActivity web = follow(paper);
        // The edit page uses its own host, puts the paper id first, and appends client=1 and the
        // #/fixTestList route.
        assertEquals("https://api.paperapp.example/stWebNew/vue/index.html?paperID=42&userID=1001&guid=g-1001&client=1#/fixTestList", loadedUrl(web));

        // onEditChapter opens chapter editing for the same paper. A "chapter" event then makes the
        // page run refreshData().
        bridge(web, "onEditChapter");
        Intent chapter = shadowOf(web).getNextStartedActivity();
        assertEquals(ChapterEditActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(42, chapter.getIntExtra("paperId", 0));

        EventBus.getDefault().post(new MessageEvent("chapter"));
        assertEquals("javascript:refreshData()", loadedUrl(web));
        bridge(web, "onBackRefresh", 0);
        assertTrue(web.isFinishing());
    }
}

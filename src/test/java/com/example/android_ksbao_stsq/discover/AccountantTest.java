/*
 * Checks the accountant course against canned server answers. On the course screen, the second tab
 * lists the chapter tree, and the lock icon of a locked season fetches an unlock tip that is shown
 * in a dialog. Leaving the screen reports a course click. The video test opens the first section,
 * steps forward until the locked section is refused with a toast, and edits the chapter note
 * through a dialog. The edited note is both posted and shown on the screen. Each test starts
 * logged in with the chapter list stubbed.
 */
package com.example.android_ksbao_stsq.discover;

import static com.example.android_ksbao_stsq.market.Screens.dialog;
import static com.example.android_ksbao_stsq.market.Screens.ok;
import static com.example.android_ksbao_stsq.market.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.market.Screens;
import com.example.android_ksbao_stsq.mvp.ui.activity.AccountantActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.AccountantVideoActivity;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The accountant course (opened from the discover tip or the recommended courses) and its videos. */
public class AccountantTest extends AppTestCase {

    /**
     * Two seasons. Season 1 is open, with sections 11 and 12 playable and section 13 locked
     * (isLock 1). Season 2 (id 2) is locked and has no children. The video test depends on 11 and
     * 12 playing and 13 being refused.
     */
    static final String CHAPTERS = "{\"cptList\":[{\"cptID\":1,\"cptName\":\"第一季\",\"level\":1,\"isLock\":0,\"child\":["
            + "{\"cptID\":11,\"cptName\":\"会计基础\",\"level\":2,\"parentID\":1,\"allVideoTime\":300,\"isLock\":0},"
            + "{\"cptID\":12,\"cptName\":\"会计科目\",\"level\":2,\"parentID\":1,\"allVideoTime\":300,\"isLock\":0},"
            + "{\"cptID\":13,\"cptName\":\"复式记账\",\"level\":2,\"parentID\":1,\"allVideoTime\":300,\"isLock\":1}]},"
            + "{\"cptID\":2,\"cptName\":\"第二季\",\"level\":1,\"isLock\":1}]}";

    @Before
    public void setUp() {
        logIn();
        // Both tests reach the chapter list, so it is stubbed once here.
        server.put("course/cptList", ok(CHAPTERS));
    }

    @Test
    public void courseShowsItsInfoAndChaptersThatTellHowToUnlock() {
        server.put("course/userCourseInfo", ok("{\"courseID\":1,\"courseImgUrl\":\"\",\"introduceImgUrl\":\"\",\"contentImgUrl\":\"\",\"orgImgUrl\":\"\"}"));
        server.put("course/unlockTip", ok("{\"type\":1,\"desc\":\"购买本季即可解锁\"}"));
        AccountantActivity course = open(AccountantActivity.class);
        // The course info request carries the account's guid.
        assertEquals("g-1001", server.last("course/userCourseInfo").params.get("guid"));
        ((TabLayout) course.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        RecyclerView list = course.findViewById(R.id.rlv_list);
        assertTrue(visibleText(list).contains("第二季"));

        // Row 1 is season 2, which the following assertion confirms through cptID 2 in the
        // unlock-tip request.
        row(list, 1).findViewById(R.id.iv_lock).performClick();
        settle();
        assertEquals("2", server.last("course/unlockTip").params.get("cptID"));
        assertEquals("购买本季即可解锁", ((TextView) dialog(course).findViewById(R.id.tv_content)).getText().toString());

        course.onBackPressed();
        settle();
        // Back press sends clickType 3; the discover tip dialog sends clickType 1 for the same
        // endpoint.
        assertEquals("3", server.last("course/courseClick").params.get("clickType"));
    }

    @Test
    public void videoPlaysTheChapterSwitchesAndKeepsNotes() throws Exception {
        server.put("course/cptInfo", ok("{\"cptName\":\"会计基础\",\"noteContent\":\"借贷平衡\",\"allVideoTime\":300,\"spendVideoTime\":0,\"url\":\"\"}"));
        server.put("course/updateCptNote", ok("\"\""));
        AccountantActivity course = open(AccountantActivity.class);
        ((TabLayout) course.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        RecyclerView list = course.findViewById(R.id.rlv_list);
        // Row 0 is season 1; clicking it and then row 1 reaches section 11, as the cptInfo
        // assertion shows.
        row(list, 0).performClick();
        row(list, 1).performClick();
        AccountantVideoActivity video = follow(course);
        assertEquals("11", server.last("course/cptInfo").params.get("cptID"));
        assertEquals("借贷平衡", ((TextView) video.findViewById(R.id.tv_note)).getText().toString());
        // On the first section the previous label reads as unavailable while the next label is
        // active.
        assertEquals("没有了", ((TextView) video.findViewById(R.id.tv_prev)).getText().toString());
        assertEquals("下一节", ((TextView) video.findViewById(R.id.tv_next)).getText().toString());
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_player);
        assertEquals("会计基础", player.getTitleTextView().getText().toString());

        // Next loads section 12, and the previous label becomes active.
        video.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals("12", server.last("course/cptInfo").params.get("cptID"));
        assertEquals("上一节", ((TextView) video.findViewById(R.id.tv_prev)).getText().toString());
        // The section after 12 is 13, which has isLock 1, so a toast refuses it instead of loading
        // the video.
        video.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals("您尚未解锁新的章节课程，请先返回目录进行购买解锁", ShadowToast.getTextOfLatestToast());

        video.findViewById(R.id.btn_edit).performClick();
        settle();
        ((EditText) dialog(video).findViewById(R.id.et_text)).setText("有借必有贷");
        dialog(video).findViewById(R.id.btn_confirm).performClick();
        settle();
        // The note is saved against section 12, the section currently shown, and the note view is
        // updated to the new text.
        assertEquals("12", server.last("course/updateCptNote").params.get("cptID"));
        assertEquals("有借必有贷", server.last("course/updateCptNote").params.get("noteContent"));
        assertEquals("有借必有贷", ((TextView) video.findViewById(R.id.tv_note)).getText().toString());
    }
}

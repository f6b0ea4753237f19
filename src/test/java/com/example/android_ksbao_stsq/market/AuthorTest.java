/*
 * Tests three market screens against replies built with ok. It covers an author's page with its
 * papers and games tabs and its follow, shield and collect buttons. It also covers the list of
 * followed authors, and a paper's comment list with the editor that saves and deletes the user's
 * own rating. A login runs before every test.
 */
package com.example.android_ksbao_stsq.market;

import static com.example.android_ksbao_stsq.market.Screens.ok;
import static com.example.android_ksbao_stsq.market.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.AuthorActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.FollowAuthorActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperCommentActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperCommentEditActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An author's page, the followed authors, and a paper's comments with the comment editor. */
public class AuthorTest extends AppTestCase {

    /**
     * An author with 10 followers, not followed or shielded, and one paper, 201, that is not
     * collected.
     */
    static final String AUTHOR = "{\"AuthorInfo\":{\"userName\":\"王老师\",\"slogan\":\"好好学习\"},\"isShield\":0,\"FollowCount\":10,"
            + "\"FollowStatus\":0,\"paperList\":[{\"PaperID\":201,\"PaperTitle\":\"教师资格证模拟题\",\"testNum\":50,\"isCollect\":0}]}";

    @Before
    public void setUp() {
        logIn();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void authorPageShowsPapersAndGamesByTabAndFollowsAndShields() {
        server.put("paper/AuthorInfo", ok(AUTHOR));
        server.put("match/matchListAuthor", ok("[{\"MatchID\":31,\"MatchName\":\"教资冲刺赛\"}]"));
        server.put("follow/followUser", ok("{\"FollowStatus\":1}"));
        server.put("paper/shieldShare", ok("{\"isShield\":1}"));
        AuthorActivity author = open(AuthorActivity.class, new Intent().putExtra("authorId", 7));
        // The int extra 7 arrives at the server as the string "7".
        assertEquals("7", server.last("paper/AuthorInfo").params.get("authorUserID"));
        assertEquals("王老师", text(author, R.id.user_name));
        assertEquals("粉丝：10", text(author, R.id.user_follows));
        // The intro shows this fixed text even though the reply carries a slogan.
        assertEquals("暂无简介", text(author, R.id.tv_intro));
        RecyclerView list = author.findViewById(R.id.rlv_author);
        assertTrue(visibleText(list).contains("教师资格证模拟题"));

        author.findViewById(R.id.btn_follow).performClick();
        settle();
        assertEquals("7", server.last("follow/followUser").params.get("follow"));
        assertEquals("取消关注", text(author, R.id.btn_follow));
        // Following flips the button and raises the count shown from 10 to 11, after a reply with
        // FollowStatus 1.
        assertEquals("粉丝：11", text(author, R.id.user_follows));
        author.findViewById(R.id.btn_shield).performClick();
        settle();
        assertEquals("7", server.last("paper/shieldShare").params.get("shieldUserID"));
        // With isShield 1 in the reply, the button offers to receive this author's shares again.
        assertEquals("接收此人的站内分享", text(author, R.id.btn_shield));

        server.put("keyWord/collection", ok("\"\""));
        row(list, 0).findViewById(R.id.iv_collect_status).performClick();
        settle();
        // The collect request names the author, 7, not the paper.
        assertEquals("7", server.last("keyWord/collection").params.get("toUserID"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        ((TabLayout) author.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 swaps the same list to the author's games, loaded with authorID.
        settle();
        assertEquals("7", server.last("match/matchListAuthor").params.get("authorID"));
        assertTrue(visibleText(list).contains("教资冲刺赛"));
        row(list, 0).performClick();
        // A game row opens a page whose url ends with the game's id.
        assertTrue(shadowOf(author).getNextStartedActivity().getStringExtra("url").endsWith("&matchID=31"));
    }

    @Test
    public void followedAuthorsOpenTheirPages() {
        server.put("follow/followList", ok("[{\"ID\":1,\"UserID\":7,\"UserName\":\"王老师\"}]"));
        FollowAuthorActivity follows = open(FollowAuthorActivity.class);
        RecyclerView list = follows.findViewById(R.id.rlv_author);
        assertTrue(visibleText(list).contains("王老师"));
        row(list, 0).performClick();
        // The page opens with UserID 7, not the row's ID 1.
        assertEquals(7, shadowOf(follows).getNextStartedActivity().getIntExtra("authorId", 0));
    }

    @Test
    public void commentsListAndTheEditorChecksSavesAndDeletes() throws Exception {
        server.put("paper/ratingList", ok("[{\"UserID\":8,\"PaperID\":201,\"UserName\":\"学员甲\",\"RatingScore\":4,\"Comment\":\"题目很全\"}]"));
        PaperCommentActivity comments = open(PaperCommentActivity.class, new Intent().putExtra("paperId", 201));
        assertEquals("201", server.last("paper/ratingList").params.get("paperID"));
        assertTrue(visibleText(comments.findViewById(R.id.rlv_comment)).contains("题目很全"));

        comments.findViewById(R.id.common_toolbar_right).performClick();
        // The click only starts the editor, so the reply needs to be set only before follow brings
        // the editor up and it fetches its rating; an empty string stands for no rating yet.
        server.put("paper/ratingInfo", ok("\"\""));
        PaperCommentEditActivity edit = follow(comments);
        assertEquals("201", server.last("paper/ratingInfo").params.get("paperID"));
        edit.findViewById(R.id.btn_save).performClick();
        settle();
        // The editor checks the comment first and then the score, and sends nothing until both are
        // set.
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_paper_comment)).setText("解析清楚");
        edit.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.btn_del).performClick();
        settle();
        // With no saved rating, delete sends no request.
        assertEquals(null, server.last("paper/deleteRating"));

        ((RatingBar) edit.findViewById(R.id.rating_bar)).setRating(5);
        server.put("paper/rating", ok("\"\""));
        server.put("paper/ratingList", ok("[]"));
        edit.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("解析清楚", server.last("paper/rating").params.get("comment"));
        // The score is sent as a float, so 5 becomes "5.0".
        assertEquals("5.0", server.last("paper/rating").params.get("score"));
        assertTrue(edit.isFinishing());
        // Saving closes the editor and reloads the list, now scripted empty, so the old comment is
        // gone.
        assertFalse(visibleText(comments.findViewById(R.id.rlv_comment)).contains("题目很全"));

        server.put("paper/ratingInfo", ok("{\"RatingScore\":5,\"Comment\":\"解析清楚\"}"));
        server.put("paper/deleteRating", ok("\"\""));
        PaperCommentEditActivity again = open(PaperCommentEditActivity.class, new Intent().putExtra("paperId", 201));
        // An existing rating fills the editor when it opens; deleting it sends the paper id and
        // closes the editor.
        assertEquals("解析清楚", ((EditText) again.findViewById(R.id.et_paper_comment)).getText().toString());
        again.findViewById(R.id.btn_del).performClick();
        settle();
        assertEquals("201", server.last("paper/deleteRating").params.get("paperID"));
        assertTrue(again.isFinishing());
    }
}

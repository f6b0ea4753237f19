/*
 * Checks the topic list screen and a topic's paper screen with stubbed answers. The list shows
 * topics from every category, its spinner filters them by category, and a click reports the topic
 * and opens its papers. The paper screen shows the topic description and reloads on pull. Opening
 * and collecting a paper are held behind login, and sharing ends in a not-installed toast.
 */
package com.example.android_ksbao_stsq.discover;

import static com.example.android_ksbao_stsq.market.Screens.dialog;
import static com.example.android_ksbao_stsq.market.Screens.ok;
import static com.example.android_ksbao_stsq.market.Screens.pull;
import static com.example.android_ksbao_stsq.market.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.market.Screens;
import com.example.android_ksbao_stsq.mvp.ui.activity.SpecialSubjectActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.SubjectPaperActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The topic list (更多专题) and a topic's papers. */
public class SubjectsTest extends AppTestCase {

    @Test
    public void topicsAreGroupedByCategoryAndOpenTheirPapers() throws Exception {
        // Two categories with one topic each.
        server.put("index/topic/list", ok("[{\"CateGoryID\":1,\"CategoryName\":\"计算机\",\"Topic\":[{\"TopicID\":11,\"TopicName\":\"计算机二级\",\"TopicImg\":\"\"}]},"
                + "{\"CateGoryID\":2,\"CategoryName\":\"外语\",\"Topic\":[{\"TopicID\":12,\"TopicName\":\"英语四级\",\"TopicImg\":\"\"}]}]"));
        SpecialSubjectActivity topics = open(SpecialSubjectActivity.class);
        RecyclerView list = topics.findViewById(R.id.rlv_subject);
        String all = visibleText(list);
        assertTrue(all, all.contains("计算机二级") && all.contains("英语四级"));
        Spinner spinner = topics.findViewById(R.id.spinner);
        // Two categories give three spinner entries; selecting index 2 leaves only the second
        // category's topic.
        assertEquals(3, spinner.getAdapter().getCount());
        spinner.setSelection(2);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleText(list).contains("英语四级"));

        row(list, 0).performClick();
        settle();
        assertEquals("12", server.last("index/topic/clickTopic").params.get("topicID"));
        // The paper answer is stubbed before follow() so the paper screen's first request finds
        // it.
        server.put("index/topic/paper", ok("{\"TopicID\":12,\"TopicName\":\"英语四级\",\"Description\":\"词汇与阅读\","
                + "\"Paper\":[{\"PaperID\":401,\"PaperTitle\":\"四级真题一\",\"TestNum\":30,\"IsCollect\":0,\"AuthorUserID\":9}]}"));
        SubjectPaperActivity papers = follow(topics);
        assertEquals("12", server.last("index/topic/paper").params.get("topicID"));
        assertEquals("词汇与阅读", ((TextView) papers.findViewById(R.id.tv_intro)).getText().toString());
        assertTrue(visibleText(papers.findViewById(R.id.rlv_subject_paper)).contains("四级真题一"));

        pull(papers.findViewById(R.id.swipeRefreshLayout));
        settle();
        // The pull sends a second topic-paper request, making two in total.
        assertEquals(2, server.calls().stream().filter(c -> c.path.equals("index/topic/paper")).count());
    }

    @Test
    public void topicPapersOpenAndCollectBehindTheLogin() {
        server.put("index/topic/paper", ok("{\"TopicID\":12,\"TopicName\":\"英语四级\",\"TopicShareContent\":\"\","
                + "\"Paper\":[{\"PaperID\":401,\"PaperTitle\":\"四级真题一\",\"TestNum\":30,\"IsCollect\":0,\"AuthorUserID\":9}]}"));
        // The topic bean is built from the same JSON shape the list delivers and passed as the
        // topicBean extra.
        com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean.TopicBean topic = new com.google.gson.Gson().fromJson(
                "{\"TopicID\":12,\"TopicName\":\"英语四级\",\"TopicImg\":\"\"}", com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean.TopicBean.class);
        SubjectPaperActivity papers = open(SubjectPaperActivity.class, new Intent().putExtra("topicBean", topic));
        RecyclerView list = papers.findViewById(R.id.rlv_subject_paper);
        row(list, 0).performClick();
        assertNotNull(dialog(papers));
        // Logged out, a paper click shows a dialog and sends no clickPaper request.
        assertNull(server.last("index/topic/clickPaper"));

        logIn();
        server.put("index/topic/clickCollect", ok("\"\""));
        row(list, 0).findViewById(R.id.iv_collect_status).performClick();
        settle();
        assertEquals("401", server.last("index/topic/clickCollect").params.get("paperID"));
        // toUserID comes from the paper's AuthorUserID 9.
        assertEquals("9", server.last("index/topic/clickCollect").params.get("toUserID"));
        row(list, 0).performClick();
        settle();
        assertEquals("401", server.last("index/topic/clickPaper").params.get("paperID"));
        // Logged in, the click is reported and the paper screen starts with paperId 401.
        assertEquals(401, shadowOf(papers).getNextStartedActivity().getIntExtra("paperId", 0));

        papers.findViewById(R.id.common_toolbar_right).performClick();
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Runs the offline-paper store end to end under Robolectric. A paper, its history answers, its
 * error answers and the user's practice settings are inserted through the GreenDaoManager
 * singleton. They are read back by user and paper id, the paper is updated, and all four are
 * deleted in the same order as the paper-removal flow. The DAO session is cleared between writes
 * and reads so the checks see persisted rows rather than the inserted objects. tearDown closes the
 * database and nulls the singleton field, so the next test builds a fresh manager.
 */
package com.example.android_ksbao_stsq.db;

import com.example.android_ksbao_stsq.db.bean.ErrorAnswer;
import com.example.android_ksbao_stsq.db.bean.HistoryAnswer;
import com.example.android_ksbao_stsq.db.bean.PaperDetail;
import com.example.android_ksbao_stsq.db.bean.PaperSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 离线试卷数据库的往返测试：像 OfflinePaperModel / OfflineWebActivity 那样保存试卷、答题记录、
 * 错题记录和练习设置，读回后再按 onDelLocalPaper 的方式删除。
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoManagerTest {

    /**
     * Every row uses these ids; the test also looks up USER_ID + 1 and PAPER_ID + 1 to show that
     * lookups filter on both keys.
     */
    private static final int USER_ID = 7;
    private static final int PAPER_ID = 42;

    @After
    public void tearDown() {
        // The singleton would outlive this test's database file, so it is closed and dropped.
        GreenDaoManager.getInstance().getDaoSession().getDatabase().close();
        // Without this reset, getInstance in a later test would return a manager bound to the
        // closed database.
        ReflectionHelpers.setStaticField(GreenDaoManager.class, "instance", null);
    }

    @Test
    public void offlinePaperRoundTrip() {
        GreenDaoManager manager = GreenDaoManager.getInstance();

        PaperDetail paper = new PaperDetail();
        paper.setUserId(USER_ID);
        paper.setPaperId(PAPER_ID);
        // The apostrophe, escaped double quotes and non-ASCII title make the round-trip equality
        // below catch any quoting or encoding loss in the stored text.
        paper.setPaperInfo("{\"paperID\":42,\"paperTitle\":\"O'Brien \\\"试卷\\\"\"}");
        paper.setJsonPath("/paper/42.txt");
        // 1700000000000 is above the int limit of 2147483647, so reading it back unchanged shows
        // the column keeps the full long.
        paper.setUpdateTime(1700000000000L);
        manager.insertLocalPaper(paper);
        // insertLocalPaper gives the passed entity its generated key.
        assertNotNull(paper.getId());

        HistoryAnswer history = new HistoryAnswer();
        history.setUserId(USER_ID);
        history.setPaperId(PAPER_ID);
        history.setAnswerJson("{\"1\":\"A\"}");
        history.setUpdateTime(1L);
        manager.insertHistoryAnswer(history);

        ErrorAnswer error = new ErrorAnswer();
        error.setUserId(USER_ID);
        error.setPaperId(PAPER_ID);
        error.setAnswerJson("{\"2\":\"B\"}");
        error.setUpdateTime(2L);
        manager.insertErrorAnswer(error);

        PaperSettings settings = new PaperSettings();
        settings.setUserId(USER_ID);
        settings.setPaperSetting("{\"mode\":1}");
        manager.insertPaperSettings(settings);

        // Empties the identity scope so the reads below come from the rows, not cached objects.
        manager.getDaoSession().clear();

        PaperDetail stored = manager.getLocalPaper(USER_ID, PAPER_ID);
        assertEquals(paper.getPaperInfo(), stored.getPaperInfo());
        assertEquals("/paper/42.txt", stored.getJsonPath());
        assertEquals(1700000000000L, stored.getUpdateTime());
        // Lookups are scoped: another user gets an empty list, and an unknown paper id gets null
        // rather than an exception.
        assertEquals(1, manager.getLocalPaperList(USER_ID).size());
        assertTrue(manager.getLocalPaperList(USER_ID + 1).isEmpty());
        assertNull(manager.getLocalPaper(USER_ID, PAPER_ID + 1));

        // 重新下载：更新同一行
        stored.setUpdateTime(1700000001000L);
        // The update goes through the entity read back above, which carries the row's key; a list
        // size of 1 afterwards shows the row was replaced, not duplicated.
        manager.updateLocalPaper(stored);
        manager.getDaoSession().clear();
        assertEquals(1700000001000L, manager.getLocalPaper(USER_ID, PAPER_ID).getUpdateTime());
        assertEquals(1, manager.getLocalPaperList(USER_ID).size());

        assertEquals("{\"1\":\"A\"}", manager.getHistoryAnswer(USER_ID, PAPER_ID).getAnswerJson());
        assertEquals("{\"2\":\"B\"}", manager.getErrorAnswer(USER_ID, PAPER_ID).getAnswerJson());
        // Error answers are filtered by user as well as by paper.
        assertNull(manager.getErrorAnswer(USER_ID + 1, PAPER_ID));
        assertEquals("{\"mode\":1}", manager.getPaperSettings(USER_ID).getPaperSetting());

        // 同 OfflinePaperModel.onDelLocalPaper
        manager.deleteLocalPaper(manager.getLocalPaper(USER_ID, PAPER_ID));
        manager.deleteHistoryAnswer(manager.getHistoryAnswer(USER_ID, PAPER_ID));
        manager.deleteErrorAnswer(manager.getErrorAnswer(USER_ID, PAPER_ID));
        manager.deletePaperSettings(manager.getPaperSettings(USER_ID));

        // After the four deletes every getter returns null or an empty list for this user and
        // paper.
        assertNull(manager.getLocalPaper(USER_ID, PAPER_ID));
        assertTrue(manager.getLocalPaperList(USER_ID).isEmpty());
        assertNull(manager.getHistoryAnswer(USER_ID, PAPER_ID));
        assertNull(manager.getErrorAnswer(USER_ID, PAPER_ID));
        assertNull(manager.getPaperSettings(USER_ID));
    }
}

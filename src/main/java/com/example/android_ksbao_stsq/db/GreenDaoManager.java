/*
 * Opens one greenDAO session on a local SQLite file the first time getInstance is called, and
 * routes the app's offline storage through it. Each record kind has get, insert, update and delete
 * methods; papers, answer records and error records are keyed by user and paper, settings by user
 * alone. The lookups use unique(), which returns null when no row matches and throws if more than
 * one does, so callers must update an existing row rather than insert a second one.
 */
package com.example.android_ksbao_stsq.db;

import com.example.android_ksbao_stsq.app.MyApplication;
import com.example.android_ksbao_stsq.db.bean.ErrorAnswer;
import com.example.android_ksbao_stsq.db.bean.HistoryAnswer;
import com.example.android_ksbao_stsq.db.bean.PaperDetail;
import com.example.android_ksbao_stsq.db.bean.PaperSettings;
import com.example.android_ksbao_stsq.db.greendao.DaoMaster;
import com.example.android_ksbao_stsq.db.greendao.DaoSession;
import com.example.android_ksbao_stsq.db.greendao.ErrorAnswerDao;
import com.example.android_ksbao_stsq.db.greendao.HistoryAnswerDao;
import com.example.android_ksbao_stsq.db.greendao.PaperDetailDao;
import com.example.android_ksbao_stsq.db.greendao.PaperSettingsDao;

import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * 离线试卷数据库（greenDAO）的单例入口：本地试卷、答题记录、错题记录和练习设置的增删改查。
 * The database is opened once on the application context; tables are created by the DAOs.
 */
public class GreenDaoManager {

    /**
     * Changing this name would open a new, empty database and leave the old file unused.
     */
    private static final String DB_NAME = "stsq.db";

    /**
     * volatile lets the double-checked locking below hand other threads a fully built instance.
     */
    private static volatile GreenDaoManager instance;

    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        // Uses the context saved by MyApplication.onCreate, so this must not run before the
        // application has been created.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(MyApplication.getContext(), DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // On any schema version change this only creates missing tables (true means IF NOT
                // EXISTS); existing tables keep their old columns and data, so a column added to
                // an existing entity is not created here.
                DaoMaster.createAllTables(db, true);
            }
        };
        // getWritableDb opens or creates the file on the calling thread, running table creation or
        // onUpgrade first when needed.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        // For queries the helper methods below do not cover.
        return mDaoSession;
    }

    //本地试卷
    public PaperDetail getLocalPaper(int userId, int paperId) {
        return mDaoSession.getPaperDetailDao().queryBuilder()
                .where(PaperDetailDao.Properties.UserId.eq(userId), PaperDetailDao.Properties.PaperId.eq(paperId))
                .unique();
    }

    public List<PaperDetail> getLocalPaperList(int userId) {
        // Returns an empty list, not null, when the user has no local papers.
        return mDaoSession.getPaperDetailDao().queryBuilder()
                .where(PaperDetailDao.Properties.UserId.eq(userId))
                .list();
    }

    public void insertLocalPaper(PaperDetail paperDetail) {
        // A paper with a null id is always added as a new row, even when the same user and paper
        // are already stored, after which getLocalPaper's unique() throws; update the fetched row
        // instead.
        mDaoSession.getPaperDetailDao().insert(paperDetail);
    }

    public void updateLocalPaper(PaperDetail paperDetail) {
        // update matches by primary key, so the entity must carry the id set by a query or an
        // earlier insert.
        mDaoSession.getPaperDetailDao().update(paperDetail);
    }

    public void deleteLocalPaper(PaperDetail paperDetail) {
        // Removes only the row, also by primary key; the file jsonPath points to is left in place.
        mDaoSession.getPaperDetailDao().delete(paperDetail);
    }

    //答题记录
    public HistoryAnswer getHistoryAnswer(int userId, int paperId) {
        return mDaoSession.getHistoryAnswerDao().queryBuilder()
                .where(HistoryAnswerDao.Properties.UserId.eq(userId), HistoryAnswerDao.Properties.PaperId.eq(paperId))
                .unique();
    }

    public void insertHistoryAnswer(HistoryAnswer historyAnswer) {
        mDaoSession.getHistoryAnswerDao().insert(historyAnswer);
    }

    public void updateHistoryAnswer(HistoryAnswer historyAnswer) {
        mDaoSession.getHistoryAnswerDao().update(historyAnswer);
    }

    public void deleteHistoryAnswer(HistoryAnswer historyAnswer) {
        mDaoSession.getHistoryAnswerDao().delete(historyAnswer);
    }

    //错题记录
    public ErrorAnswer getErrorAnswer(int userId, int paperId) {
        return mDaoSession.getErrorAnswerDao().queryBuilder()
                .where(ErrorAnswerDao.Properties.UserId.eq(userId), ErrorAnswerDao.Properties.PaperId.eq(paperId))
                .unique();
    }

    public void insertErrorAnswer(ErrorAnswer errorAnswer) {
        mDaoSession.getErrorAnswerDao().insert(errorAnswer);
    }

    public void updateErrorAnswer(ErrorAnswer errorAnswer) {
        mDaoSession.getErrorAnswerDao().update(errorAnswer);
    }

    public void deleteErrorAnswer(ErrorAnswer errorAnswer) {
        mDaoSession.getErrorAnswerDao().delete(errorAnswer);
    }

    //练习设置（按用户）
    public PaperSettings getPaperSettings(int userId) {
        // One settings row per user, shared by all papers.
        return mDaoSession.getPaperSettingsDao().queryBuilder()
                .where(PaperSettingsDao.Properties.UserId.eq(userId))
                .unique();
    }

    public void insertPaperSettings(PaperSettings paperSettings) {
        mDaoSession.getPaperSettingsDao().insert(paperSettings);
    }

    public void updatePaperSettings(PaperSettings paperSettings) {
        mDaoSession.getPaperSettingsDao().update(paperSettings);
    }

    public void deletePaperSettings(PaperSettings paperSettings) {
        mDaoSession.getPaperSettingsDao().delete(paperSettings);
    }
}

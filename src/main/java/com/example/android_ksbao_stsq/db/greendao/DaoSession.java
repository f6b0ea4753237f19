/*
 * Holds one DAO per entity table for a single unit of work. The constructor clones each DaoConfig
 * from the master's map and gives the clone its own identity scope of the requested type. It then
 * builds the DAO on that clone and registers it under its entity class. clear() empties those
 * per-session caches while the DAOs stay usable.
 */
package com.example.android_ksbao_stsq.db.greendao;

import com.example.android_ksbao_stsq.db.bean.ErrorAnswer;
import com.example.android_ksbao_stsq.db.bean.HistoryAnswer;
import com.example.android_ksbao_stsq.db.bean.PaperDetail;
import com.example.android_ksbao_stsq.db.bean.PaperSettings;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig paperSettingsDaoConfig;
    private final DaoConfig paperDetailDaoConfig;
    private final DaoConfig historyAnswerDaoConfig;
    private final DaoConfig errorAnswerDaoConfig;

    private final PaperSettingsDao paperSettingsDao;
    private final PaperDetailDao paperDetailDao;
    private final HistoryAnswerDao historyAnswerDao;
    private final ErrorAnswerDao errorAnswerDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same master map. The map must hold this key, or get() returns null and clone() throws.
        paperSettingsDaoConfig = daoConfigMap.get(PaperSettingsDao.class).clone();
        paperSettingsDaoConfig.initIdentityScope(type);

        paperDetailDaoConfig = daoConfigMap.get(PaperDetailDao.class).clone();
        paperDetailDaoConfig.initIdentityScope(type);

        historyAnswerDaoConfig = daoConfigMap.get(HistoryAnswerDao.class).clone();
        historyAnswerDaoConfig.initIdentityScope(type);

        errorAnswerDaoConfig = daoConfigMap.get(ErrorAnswerDao.class).clone();
        errorAnswerDaoConfig.initIdentityScope(type);

        // Built only after initIdentityScope, so each DAO starts with a scope of the type passed
        // to the constructor.
        paperSettingsDao = new PaperSettingsDao(paperSettingsDaoConfig, this);
        paperDetailDao = new PaperDetailDao(paperDetailDaoConfig, this);
        historyAnswerDao = new HistoryAnswerDao(historyAnswerDaoConfig, this);
        errorAnswerDao = new ErrorAnswerDao(errorAnswerDaoConfig, this);

        // Registering by entity class lets session-wide calls such as insert(entity) or
        // load(Class, key) route to the matching DAO.
        registerDao(PaperSettings.class, paperSettingsDao);
        registerDao(PaperDetail.class, paperDetailDao);
        registerDao(HistoryAnswer.class, historyAnswerDao);
        registerDao(ErrorAnswer.class, errorAnswerDao);
    }
    
    /**
     * Only the caches are emptied; rows in the database are untouched, and the next load builds
     * fresh objects from them.
     */
    public void clear() {
        paperSettingsDaoConfig.clearIdentityScope();
        paperDetailDaoConfig.clearIdentityScope();
        historyAnswerDaoConfig.clearIdentityScope();
        errorAnswerDaoConfig.clearIdentityScope();
    }

    public PaperSettingsDao getPaperSettingsDao() {
        return paperSettingsDao;
    }

    public PaperDetailDao getPaperDetailDao() {
        return paperDetailDao;
    }

    public HistoryAnswerDao getHistoryAnswerDao() {
        return historyAnswerDao;
    }

    public ErrorAnswerDao getErrorAnswerDao() {
        return errorAnswerDao;
    }

}

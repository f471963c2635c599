/*
 * Builds one DAO per entity for a single session. Each DAO config from the master's map is cloned
 * and given its own identity scope, and the DAOs are built on those copies. Each DAO is then
 * registered under its entity class, so the base session's generic insert, load and delete calls
 * reach the right table. clear empties the five caches, and the getters return the DAOs built
 * here.
 */
package com.hd.trans.db.greenDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.hd.trans.db.bean.FileTranslateRecord;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.LanguageRecord;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fileTranslateRecordDaoConfig;
    private final DaoConfig huDunLanguageDaoConfig;
    private final DaoConfig languageRecordDaoConfig;
    private final DaoConfig limit4UseBeanDaoConfig;
    private final DaoConfig translateRecordDaoConfig;

    private final FileTranslateRecordDao fileTranslateRecordDao;
    private final HuDunLanguageDao huDunLanguageDao;
    private final LanguageRecordDao languageRecordDao;
    private final Limit4UseBeanDao limit4UseBeanDao;
    private final TranslateRecordDao translateRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from that of other sessions made by
        // the same DaoMaster, which all share daoConfigMap.
        fileTranslateRecordDaoConfig = daoConfigMap.get(FileTranslateRecordDao.class).clone();
        // IdentityScopeType.None leaves no cache, so every load then makes a new object.
        fileTranslateRecordDaoConfig.initIdentityScope(type);

        huDunLanguageDaoConfig = daoConfigMap.get(HuDunLanguageDao.class).clone();
        huDunLanguageDaoConfig.initIdentityScope(type);

        languageRecordDaoConfig = daoConfigMap.get(LanguageRecordDao.class).clone();
        languageRecordDaoConfig.initIdentityScope(type);

        limit4UseBeanDaoConfig = daoConfigMap.get(Limit4UseBeanDao.class).clone();
        limit4UseBeanDaoConfig.initIdentityScope(type);

        translateRecordDaoConfig = daoConfigMap.get(TranslateRecordDao.class).clone();
        translateRecordDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are scoped, because each DAO keeps the
        // config passed to it.
        fileTranslateRecordDao = new FileTranslateRecordDao(fileTranslateRecordDaoConfig, this);
        huDunLanguageDao = new HuDunLanguageDao(huDunLanguageDaoConfig, this);
        languageRecordDao = new LanguageRecordDao(languageRecordDaoConfig, this);
        limit4UseBeanDao = new Limit4UseBeanDao(limit4UseBeanDaoConfig, this);
        translateRecordDao = new TranslateRecordDao(translateRecordDaoConfig, this);

        // The entity-class key is what the base session looks up when it is given an entity object
        // rather than a DAO.
        registerDao(FileTranslateRecord.class, fileTranslateRecordDao);
        registerDao(HuDunLanguage.class, huDunLanguageDao);
        registerDao(LanguageRecord.class, languageRecordDao);
        registerDao(Limit4UseBean.class, limit4UseBeanDao);
        registerDao(TranslateRecord.class, translateRecordDao);
    }

    public void clear() {
        // Only cached objects are dropped; the rows stay. Call this after changing tables outside
        // these DAOs, or later loads may return stale cached objects.
        fileTranslateRecordDaoConfig.clearIdentityScope();
        huDunLanguageDaoConfig.clearIdentityScope();
        languageRecordDaoConfig.clearIdentityScope();
        limit4UseBeanDaoConfig.clearIdentityScope();
        translateRecordDaoConfig.clearIdentityScope();
    }

    public FileTranslateRecordDao getFileTranslateRecordDao() {
        return fileTranslateRecordDao;
    }

    public HuDunLanguageDao getHuDunLanguageDao() {
        return huDunLanguageDao;
    }

    public LanguageRecordDao getLanguageRecordDao() {
        return languageRecordDao;
    }

    public Limit4UseBeanDao getLimit4UseBeanDao() {
        return limit4UseBeanDao;
    }

    public TranslateRecordDao getTranslateRecordDao() {
        return translateRecordDao;
    }

}

package com.hd.trans.db;

import android.content.Context;

import com.hd.trans.db.bean.FileTranslateRecord;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.LanguageGroup;
import com.hd.trans.db.bean.LanguageRecord;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.db.greenDao.DaoMaster;
import com.hd.trans.db.greenDao.DaoSession;
import com.hd.trans.db.greenDao.FileTranslateRecordDao;
import com.hd.trans.db.greenDao.HuDunLanguageDao;
import com.hd.trans.db.greenDao.LanguageRecordDao;
import com.hd.trans.db.greenDao.Limit4UseBeanDao;
import com.hd.trans.db.greenDao.TranslateRecordDao;
import com.hd.trans.framework.dialog.LanguageDialogType;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The translation module's database (greenDAO, "hd_trans.db"): languages, recently used languages,
 * text/voice records, photo/file records and the free-use limits.
 */
public class DataBaseMgr {
    public static final String DB_NAME = "hd_trans.db";
    /** Name of the language that stands for "detect the language". */
    public static final String AUTO_DETECT = "自动检测";
    private static final int RECENT_LANGUAGES = 3;

    private static volatile DataBaseMgr instance;

    private final DaoSession daoSession;

    private final Context context;

    private DataBaseMgr(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            synchronized (DataBaseMgr.class) {
                if (instance == null || instance.context != appContext) {
                    instance = new DataBaseMgr(appContext);
                }
            }
        }
    }

    /** Needs init (TransInit does it). */
    public static DataBaseMgr getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DataBaseMgr.init was not called");
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    // ---- languages ----

    /** The stored languages by first letter; with includeAuto false, without "自动检测". */
    public List<HuDunLanguage> getAllLanguages(boolean includeAuto) {
        QueryBuilder<HuDunLanguage> qb = daoSession.getHuDunLanguageDao().queryBuilder();
        if (!includeAuto) {
            qb.where(HuDunLanguageDao.Properties.Name.notEq(AUTO_DETECT));
        }
        return qb.orderAsc(HuDunLanguageDao.Properties.FirstLetter).list();
    }

    public void addLanguages(List<HuDunLanguage> languages) {
        daoSession.getHuDunLanguageDao().insertOrReplaceInTx(languages);
    }

    public void deleteAllLanguages() {
        daoSession.getHuDunLanguageDao().deleteAll();
    }

    public void deleteLanguage(HuDunLanguage language) {
        if (language != null) {
            daoSession.getHuDunLanguageDao().delete(language);
        }
    }

    public HuDunLanguage getLanguageByName(String name) {
        if (name == null) {
            return null;
        }
        return daoSession.getHuDunLanguageDao().queryBuilder()
                .where(HuDunLanguageDao.Properties.Name.eq(name)).limit(1).unique();
    }

    public HuDunLanguage getLanguageByTransCode(String code) {
        if (code == null) {
            return null;
        }
        return daoSession.getHuDunLanguageDao().queryBuilder()
                .where(HuDunLanguageDao.Properties.TranslateCode.eq(code)).limit(1).unique();
    }

    /** Whether the language belongs in a dialog of this type (and side). */
    public static boolean accepts(HuDunLanguage language, LanguageDialogType type, boolean isFrom) {
        if (language == null) {
            return false;
        }
        // Detection only makes sense for the source.
        if (AUTO_DETECT.equals(language.getName()) && (!isFrom || type.name().startsWith("TO_"))) {
            return false;
        }
        switch (type) {
            case VOICE:
            case TO_VOICE:
                return language.getAliAppKey() != null && !language.getAliAppKey().isEmpty();
            case FILE:
            case PHOTO:
            case TO_FILE_FILTRATION:
                return language.getFileRecognitionCode() != null && !language.getFileRecognitionCode().isEmpty();
            case WORD:
            case TO_WORD:
                return language.getSupportDiscern() == 1;
            case TO_READ:
                return language.getTtsCode() != null && !language.getTtsCode().isEmpty();
            default:
                return true;
        }
    }

    /** The languages of the dialog type, grouped under their first letters in A-Z order. */
    public List<LanguageGroup> getLanguageGroups(LanguageDialogType type, boolean isFrom) {
        Map<String, LanguageGroup> groups = new LinkedHashMap<>();
        for (HuDunLanguage language : getAllLanguages(true)) {
            if (!accepts(language, type, isFrom)) {
                continue;
            }
            String letter = language.getFirstLetter() == null ? "#" : language.getFirstLetter();
            LanguageGroup group = groups.get(letter);
            if (group == null) {
                group = new LanguageGroup(letter);
                groups.put(letter, group);
            }
            group.addItem(language);
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * Records that the language was picked in a voice picker (isVoice) or another one, as the pickers
     * pass it (LanguageSelectDialog its voice mode); the record's flag holds that mode. An earlier
     * record of it is replaced.
     */
    public void addLanguageRecord(HuDunLanguage language, boolean isVoice) {
        if (language == null || language.getId() == null) {
            return;
        }
        LanguageRecordDao dao = daoSession.getLanguageRecordDao();
        dao.queryBuilder().where(LanguageRecordDao.Properties.LanguageId.eq(language.getId()),
                LanguageRecordDao.Properties.IsFrom.eq(isVoice)).buildDelete().executeDeleteWithoutDetachingEntities();
        dao.insert(new LanguageRecord(null, language.getId(), isVoice, System.currentTimeMillis()));
    }

    /**
     * The most recently picked languages of the dialog type's mode (voice or not, as they were
     * recorded) that suit the type and side, newest first.
     */
    public List<HuDunLanguage> getCommonRecordLanguages(LanguageDialogType type, boolean isFrom) {
        boolean isVoice = type == LanguageDialogType.VOICE || type == LanguageDialogType.TO_VOICE;
        List<LanguageRecord> records = daoSession.getLanguageRecordDao().queryBuilder()
                .where(LanguageRecordDao.Properties.IsFrom.eq(isVoice))
                .orderDesc(LanguageRecordDao.Properties.TriggerTime, LanguageRecordDao.Properties.Id).list();
        List<HuDunLanguage> out = new ArrayList<>();
        for (LanguageRecord record : records) {
            HuDunLanguage language = daoSession.getHuDunLanguageDao().load(record.getLanguageId());
            if (accepts(language, type, isFrom) && !out.contains(language)) {
                out.add(language);
                if (out.size() == RECENT_LANGUAGES) {
                    break;
                }
            }
        }
        return out;
    }

    // ---- text and voice records ----

    public void addTranslateRecord(TranslateRecord record) {
        daoSession.getTranslateRecordDao().insertOrReplace(record);
    }

    public void updateTranslateRecord(TranslateRecord record) {
        daoSession.getTranslateRecordDao().update(record);
    }

    public void deleteRecord(TranslateRecord record) {
        daoSession.getTranslateRecordDao().delete(record);
    }

    public void deleteRecords(List<TranslateRecord> records) {
        daoSession.getTranslateRecordDao().deleteInTx(records);
    }

    /** Voice (isVoice) or text records, oldest first: the voice list appends new ones at its end. */
    public List<TranslateRecord> getAllRecords(boolean isVoice) {
        return daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.IsVoice.eq(isVoice))
                .orderAsc(TranslateRecordDao.Properties.TriggerTime).list();
    }

    /** As getAllRecords, of one kind of text screen (isNation). */
    public List<TranslateRecord> getAllRecords(boolean isVoice, boolean isNation) {
        return daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.IsVoice.eq(isVoice), TranslateRecordDao.Properties.IsNation.eq(isNation))
                .orderDesc(TranslateRecordDao.Properties.TriggerTime).list();
    }

    public List<TranslateRecord> getCollectedRecords() {
        return daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.IsCollected.eq(true))
                .orderDesc(TranslateRecordDao.Properties.TriggerTime).list();
    }

    /**
     * Whether a record of the same text, pair and kind is stored. If so, the record takes over its
     * id and collected mark, so adding it replaces the old one instead of doubling it.
     */
    public boolean isContain(TranslateRecord record) {
        List<TranslateRecord> same = daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.ContentOrig.eq(record.getContentOrig() == null ? "" : record.getContentOrig()),
                        TranslateRecordDao.Properties.IsVoice.eq(record.getIsVoice()),
                        TranslateRecordDao.Properties.IsNation.eq(record.getIsNation()))
                .list();
        for (TranslateRecord old : same) {
            if (equalsId(old.getLanguageFromId(), record.getLanguageFromId())
                    && equalsId(old.getLanguageToId(), record.getLanguageToId())) {
                record.setId(old.getId());
                record.setIsCollected(old.getIsCollected() || record.getIsCollected());
                return true;
            }
        }
        return false;
    }

    private static boolean equalsId(Long a, Long b) {
        return a == null ? b == null : a.equals(b);
    }

    // ---- photo and file records ----

    public void addFileTranslateRecord(FileTranslateRecord record) {
        daoSession.getFileTranslateRecordDao().insertOrReplace(record);
    }

    public void updateFileTranslateRecord(FileTranslateRecord record) {
        if (record.getId() == null) {
            addFileTranslateRecord(record);
        } else {
            daoSession.getFileTranslateRecordDao().update(record);
        }
    }

    public FileTranslateRecord getFileTranslateRecordByTime(long createTime) {
        return daoSession.getFileTranslateRecordDao().queryBuilder()
                .where(FileTranslateRecordDao.Properties.CreateTime.eq(createTime)).limit(1).unique();
    }

    /** The photo/file records, newest first. */
    public List<FileTranslateRecord> getAllFileTranslateRecords() {
        return daoSession.getFileTranslateRecordDao().queryBuilder()
                .orderDesc(FileTranslateRecordDao.Properties.CreateTime).list();
    }

    public void deleteFileTranslateRecords(List<FileTranslateRecord> records) {
        daoSession.getFileTranslateRecordDao().deleteInTx(records);
    }

    // ---- free-use limits ----

    public Limit4UseBean getLimit2Code(int code) {
        return daoSession.getLimit4UseBeanDao().queryBuilder()
                .where(Limit4UseBeanDao.Properties.Code.eq(code)).limit(1).unique();
    }

    /** Stores the limit of a code unless one is stored already (spent uses stay spent). */
    public void addLimitIfAbsent(int code, int count, long time) {
        if (getLimit2Code(code) == null) {
            daoSession.getLimit4UseBeanDao().insert(new Limit4UseBean(null, code, count, time));
        }
    }

    /** One use fewer, never below 0. */
    public void subLimitCount(Limit4UseBean bean) {
        bean.setCount(Math.max(0, bean.getCount() - 1));
        daoSession.getLimit4UseBeanDao().update(bean);
    }

    /** duration milliseconds fewer, never below 0. */
    public void subLimitTime(Limit4UseBean bean, long duration) {
        bean.setTime(Math.max(0L, bean.getTime() - Math.max(0L, duration)));
        daoSession.getLimit4UseBeanDao().update(bean);
    }
}

/*
 * Represents one translation entry stored through greenDAO: source and translated text, a time
 * value, flags, a state code and the ids of its source and target HuDunLanguage rows. The two
 * language objects load lazily from those ids through a DaoSession that __setDaoSession attaches.
 * Each language getter caches its result with a resolved-key field, so the row is reloaded only
 * when the id changes. delete, refresh and update forward to the record's own DAO, and like the
 * language getters they throw DaoException until a session is attached. getItemType lets a list
 * adapter choose a layout by the reverse flag.
 */
package com.hd.trans.db.bean;

import com.hd.trans.db.greenDao.DaoSession;
import com.hd.trans.db.greenDao.HuDunLanguageDao;
import com.hd.trans.db.greenDao.TranslateRecordDao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.DaoException;

public class TranslateRecord implements MultiItemEntity {
    private Long id;

    private boolean   isVoice;
    private Long          languageFromId;
    /**
     * Cached object for languageFromId. Read it through getLanguageFrom, since this field may be
     * stale or still null after the id changes.
     */
    private HuDunLanguage languageFrom;

    private Long          languageToId;
    private HuDunLanguage languageTo;
    private long    triggerTime = 0;
    private String  contentOrig;
    private String  contentTranslate;
    private boolean isCollected;
    private boolean isReverse;
    private int     translateState;
    private boolean isNation;

    /**
     * Marked transient, so Java serialization skips it. It has no getter or setter here, and only
     * toString reads it.
     */
    private transient boolean isSelect;

    @Override
    public int getItemType() {
        // Returns 1 for a reversed record and 0 otherwise, the type code the multi-item adapter
        // uses to pick a row layout.
        return isReverse ? 1 : 0;
    }

    /**
     * Sets only the scalar columns and the two language ids. The language objects and the session
     * stay null, so the language getters work only after __setDaoSession.
     */
    public TranslateRecord(Long id, boolean isVoice, Long languageFromId, Long languageToId,
            long triggerTime, String contentOrig, String contentTranslate, boolean isCollected,
            boolean isReverse, int translateState, boolean isNation) {
        this.id = id;
        this.isVoice = isVoice;
        this.languageFromId = languageFromId;
        this.languageToId = languageToId;
        this.triggerTime = triggerTime;
        this.contentOrig = contentOrig;
        this.contentTranslate = contentTranslate;
        this.isCollected = isCollected;
        this.isReverse = isReverse;
        this.translateState = translateState;
        this.isNation = isNation;
    }

    public TranslateRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsVoice() {
        return this.isVoice;
    }

    public void setIsVoice(boolean isVoice) {
        this.isVoice = isVoice;
    }

    public Long getLanguageFromId() {
        return this.languageFromId;
    }

    public void setLanguageFromId(Long languageFromId) {
        this.languageFromId = languageFromId;
    }

    public Long getLanguageToId() {
        return this.languageToId;
    }

    public void setLanguageToId(Long languageToId) {
        this.languageToId = languageToId;
    }

    public long getTriggerTime() {
        return this.triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }

    public String getContentOrig() {
        return this.contentOrig;
    }

    public void setContentOrig(String contentOrig) {
        this.contentOrig = contentOrig;
    }

    public String getContentTranslate() {
        return this.contentTranslate;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
    }

    public boolean getIsCollected() {
        return this.isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean getIsReverse() {
        return this.isReverse;
    }

    public void setIsReverse(boolean isReverse) {
        this.isReverse = isReverse;
    }

    public int getTranslateState() {
        return this.translateState;
    }

    public void setTranslateState(int translateState) {
        this.translateState = translateState;
    }

    public boolean getIsNation() {
        return this.isNation;
    }

    public void setIsNation(boolean isNation) {
        this.isNation = isNation;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public HuDunLanguage getLanguageFrom() {
        // Reloads when nothing is cached or when the id differs from the one last resolved.
        // Example: after a load for id 3, setLanguageFromId(5) makes the next call load row 5. A
        // null id leaves the resolved key null, so every call goes back to the DAO.
        Long __key = this.languageFromId;
        if (languageFrom__resolvedKey == null || !languageFrom__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HuDunLanguageDao targetDao = daoSession.getHuDunLanguageDao();
            // The load runs outside the lock; only the result and its key are stored, together,
            // under it, so another thread never sees a new object paired with the old key.
            HuDunLanguage languageFromNew = targetDao.load(__key);
            synchronized (this) {
                languageFrom = languageFromNew;
                languageFrom__resolvedKey = __key;
            }
        }
        return languageFrom;
    }

    public void setLanguageFrom(HuDunLanguage languageFrom) {
        synchronized (this) {
            this.languageFrom = languageFrom;
            // Takes the id from the object and marks it resolved, so the next getLanguageFrom
            // returns this object without a database load; passing null clears the id.
            languageFromId = languageFrom == null ? null : languageFrom.getId();
            languageFrom__resolvedKey = languageFromId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public HuDunLanguage getLanguageTo() {
        Long __key = this.languageToId;
        // Same caching rule as getLanguageFrom, applied to languageToId.
        if (languageTo__resolvedKey == null || !languageTo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HuDunLanguageDao targetDao = daoSession.getHuDunLanguageDao();
            HuDunLanguage languageToNew = targetDao.load(__key);
            synchronized (this) {
                languageTo = languageToNew;
                languageTo__resolvedKey = __key;
            }
        }
        return languageTo;
    }

    public void setLanguageTo(HuDunLanguage languageTo) {
        synchronized (this) {
            this.languageTo = languageTo;
            // Mirror of setLanguageFrom for the target language.
            languageToId = languageTo == null ? null : languageTo.getId();
            languageTo__resolvedKey = languageToId;
        }
    }

    /** Used for active entity operations. */
    private transient TranslateRecordDao myDao;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Id the languageFrom relation was last resolved for. */
    private transient Long languageFrom__resolvedKey;

    /** Id the languageTo relation was last resolved for. */
    private transient Long languageTo__resolvedKey;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TranslateRecord{");
        sb.append("id=").append(id);
        sb.append(", isVoice=").append(isVoice);
        sb.append(", languageFromId=").append(languageFromId);
        // Reads the cached language fields directly instead of the getters, so printing never
        // triggers a load or throws on a detached record.
        sb.append(", languageFrom=").append(languageFrom);
        sb.append(", languageToId=").append(languageToId);
        sb.append(", languageTo=").append(languageTo);
        sb.append(", triggerTime=").append(triggerTime);
        sb.append(", contentOrig='").append(contentOrig).append('\'');
        sb.append(", contentTranslate='").append(contentTranslate).append('\'');
        sb.append(", isCollected=").append(isCollected);
        sb.append(", isReverse=").append(isReverse);
        sb.append(", translateState=").append(translateState);
        sb.append(", isSelect=").append(isSelect);
        sb.append(", daoSession=").append(daoSession);
        sb.append(", myDao=").append(myDao);
        sb.append(", languageFrom__resolvedKey=").append(languageFrom__resolvedKey);
        sb.append(", languageTo__resolvedKey=").append(languageTo__resolvedKey);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so this fails on a record that was never attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Must run before the language getters or delete, refresh and update. Passing null detaches
     * the record by clearing both the session and the DAO.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTranslateRecordDao() : null;
    }
}

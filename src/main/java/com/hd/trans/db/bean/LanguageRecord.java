package com.hd.trans.db.bean;

/**
 * A language the user picked, in a voice picker or another one, and when: the recently used
 * languages at the top of the language dialog. The flag (isFrom, column IS_FROM) holds the mode the
 * pickers pass to DataBaseMgr.addLanguageRecord: true for a voice picker.
 */
public class LanguageRecord {
    private Long id;
    private Long languageId;
    private boolean isFrom;
    private long triggerTime;

    public LanguageRecord(Long id, Long languageId, boolean isFrom, long triggerTime) {
        this.id = id;
        this.languageId = languageId;
        this.isFrom = isFrom;
        this.triggerTime = triggerTime;
    }

    public LanguageRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Long languageId) {
        this.languageId = languageId;
    }

    public boolean getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(boolean isFrom) {
        this.isFrom = isFrom;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }
}

package com.hd.trans.db.bean;

/**
 * A language the user picked, on the "from" or the "to" side, and when: the recently used
 * languages at the top of the language dialog.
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

/*
 * Holds one stored photo or file translation as plain fields, all set through the full constructor
 * or the setters. The four language pairs are kept only as names. Each language setter stores the
 * name of the given HuDunLanguage, and each matching getter queries
 * DataBaseMgr.getInstance().getLanguageByName again. DataBaseMgr.init must therefore have run
 * before any language getter, or getInstance throws IllegalStateException. DataBaseMgr reads id
 * and createTime to decide between insert and update and to find and order records.
 */
package com.hd.trans.db.bean;

import com.hd.trans.db.DataBaseMgr;

/**
 * A photo/file translation: the files the task produced (translated image, inpainted image, text
 * layout meta) and the texts, with the language pairs of the file and of its text, stored by name.
 * createTime identifies the record.
 */
public class FileTranslateRecord {
    /**
     * Null until stored: DataBaseMgr.updateFileTranslateRecord inserts a record whose id is null
     * and updates one that has an id.
     */
    private Long id;
    /**
     * getFileTranslateRecordByTime matches on this value and getAllFileTranslateRecords sorts on
     * it, newest first; if two records share a createTime, the lookup returns only one of them.
     */
    private long createTime;
    private long updateTime;
    private String fileName;
    private String originalFilePath;
    private String translateFilePath;
    private String inpaintedFilePath;
    private String metaFilePath;
    private String originalText;
    private String translateText;
    /**
     * Names rather than ids are stored, so a read gives whatever language row currently has that
     * name, or null if no row has it.
     */
    private String fileLanguageFromName;
    private String fileLanguageToName;
    private String textLanguageFromName;
    private String textLanguageToName;

    /**
     * Arguments follow the field order; pass null as id for a record that is not yet stored.
     */
    public FileTranslateRecord(Long id, long createTime, long updateTime, String fileName, String originalFilePath, String translateFilePath, String inpaintedFilePath, String metaFilePath, String originalText, String translateText, String fileLanguageFromName, String fileLanguageToName, String textLanguageFromName, String textLanguageToName) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.fileName = fileName;
        this.originalFilePath = originalFilePath;
        this.translateFilePath = translateFilePath;
        this.inpaintedFilePath = inpaintedFilePath;
        this.metaFilePath = metaFilePath;
        this.originalText = originalText;
        this.translateText = translateText;
        this.fileLanguageFromName = fileLanguageFromName;
        this.fileLanguageToName = fileLanguageToName;
        this.textLanguageFromName = textLanguageFromName;
        this.textLanguageToName = textLanguageToName;
    }

    /**
     * Leaves id and every string null and both times 0, so a record built this way is inserted on
     * its first update.
     */
    public FileTranslateRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public String getTranslateFilePath() {
        return translateFilePath;
    }

    public void setTranslateFilePath(String translateFilePath) {
        this.translateFilePath = translateFilePath;
    }

    public String getInpaintedFilePath() {
        return inpaintedFilePath;
    }

    public void setInpaintedFilePath(String inpaintedFilePath) {
        this.inpaintedFilePath = inpaintedFilePath;
    }

    public String getMetaFilePath() {
        return metaFilePath;
    }

    public void setMetaFilePath(String metaFilePath) {
        this.metaFilePath = metaFilePath;
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public String getFileLanguageFromName() {
        return fileLanguageFromName;
    }

    public void setFileLanguageFromName(String fileLanguageFromName) {
        this.fileLanguageFromName = fileLanguageFromName;
    }

    public String getFileLanguageToName() {
        return fileLanguageToName;
    }

    public void setFileLanguageToName(String fileLanguageToName) {
        this.fileLanguageToName = fileLanguageToName;
    }

    public String getTextLanguageFromName() {
        return textLanguageFromName;
    }

    public void setTextLanguageFromName(String textLanguageFromName) {
        this.textLanguageFromName = textLanguageFromName;
    }

    public String getTextLanguageToName() {
        return textLanguageToName;
    }

    public void setTextLanguageToName(String textLanguageToName) {
        this.textLanguageToName = textLanguageToName;
    }

    /** The language, looked up by its stored name. */
    public HuDunLanguage getFileLanguageFrom() {
        // A null name returns null without a query; any other name costs one database query per
        // call. For example, a name that no stored language has yields null.
        return fileLanguageFromName == null ? null : DataBaseMgr.getInstance().getLanguageByName(fileLanguageFromName);
    }

    public void setFileLanguageFrom(HuDunLanguage language) {
        // A null language clears the name, so the matching getter then returns null.
        this.fileLanguageFromName = language == null ? null : language.getName();
    }

    /** The language, looked up by its stored name. */
    public HuDunLanguage getFileLanguageTo() {
        // Same lookup as getFileLanguageFrom, for the file's target language.
        return fileLanguageToName == null ? null : DataBaseMgr.getInstance().getLanguageByName(fileLanguageToName);
    }

    public void setFileLanguageTo(HuDunLanguage language) {
        this.fileLanguageToName = language == null ? null : language.getName();
    }

    /** The language, looked up by its stored name. */
    public HuDunLanguage getTextLanguageFrom() {
        // Same lookup, for the source language of the text.
        return textLanguageFromName == null ? null : DataBaseMgr.getInstance().getLanguageByName(textLanguageFromName);
    }

    public void setTextLanguageFrom(HuDunLanguage language) {
        this.textLanguageFromName = language == null ? null : language.getName();
    }

    /** The language, looked up by its stored name. */
    public HuDunLanguage getTextLanguageTo() {
        // Same lookup, for the target language of the text.
        return textLanguageToName == null ? null : DataBaseMgr.getInstance().getLanguageByName(textLanguageToName);
    }

    public void setTextLanguageTo(HuDunLanguage language) {
        this.textLanguageToName = language == null ? null : language.getName();
    }
}

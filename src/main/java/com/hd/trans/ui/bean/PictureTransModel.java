package com.hd.trans.ui.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.FileTranslateRecord;
import com.hd.trans.db.bean.HuDunLanguage;

import java.util.ArrayList;
import java.util.List;

import app.core.callback.DoneCallback;

/**
 * The photo-translation screens' state: the language pair, the record being shown or edited, and
 * the list of records.
 */
public class PictureTransModel extends ViewModel {
    private final MutableLiveData<HuDunLanguage> languageFrom = new MutableLiveData<>();
    private final MutableLiveData<HuDunLanguage> languageTo = new MutableLiveData<>();
    private final MutableLiveData<FileTranslateRecord> operateRecord = new MutableLiveData<>();
    private final MutableLiveData<List<FileTranslateRecord>> listFileTranslateRecord = new MutableLiveData<>();

    public MutableLiveData<HuDunLanguage> getLanguageFrom() {
        return languageFrom;
    }

    public MutableLiveData<HuDunLanguage> getLanguageTo() {
        return languageTo;
    }

    public MutableLiveData<FileTranslateRecord> getOperateRecord() {
        return operateRecord;
    }

    public void setLanguageFrom(HuDunLanguage language) {
        languageFrom.setValue(language);
    }

    public void setLanguageTo(HuDunLanguage language) {
        languageTo.setValue(language);
    }

    public void setOperateRecord(FileTranslateRecord record) {
        operateRecord.setValue(record);
    }

    /**
     * Looks the record up by its creation time and publishes it (null when there is none).
     */
    public void getFileTranslateRecordByTime(long createTime) {
        operateRecord.setValue(DataBaseMgr.getInstance().getFileTranslateRecordByTime(createTime));
    }

    public MutableLiveData<List<FileTranslateRecord>> getListFileTranslateRecord() {
        return listFileTranslateRecord;
    }

    /** Publishes all photo/file records, newest first. */
    public void getFileTranslateRecord() {
        listFileTranslateRecord.setValue(DataBaseMgr.getInstance().getAllFileTranslateRecords());
    }

    /** Deletes the records (a copy of the list is taken first, as callers pass a live selection), then calls done. */
    public void deleteFileTranslateRecords(List<FileTranslateRecord> records, DoneCallback done) {
        DataBaseMgr.getInstance().deleteFileTranslateRecords(new ArrayList<>(records));
        if (done != null) done.onDone();
    }
}

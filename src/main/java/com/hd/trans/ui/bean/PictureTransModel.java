package com.hd.trans.ui.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.FileTranslateRecord;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.framework.tools.ThreadPoolWrapper;

import java.util.List;

/**
 * The photo/file translation screens' state: the language pair, the record being shown (loaded by
 * its create time) and the list of records.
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

    public void setLanguageFrom(HuDunLanguage language) {
        languageFrom.setValue(language);
    }

    public void setLanguageTo(HuDunLanguage language) {
        languageTo.setValue(language);
    }

    public MutableLiveData<FileTranslateRecord> getOperateRecord() {
        return operateRecord;
    }

    public MutableLiveData<List<FileTranslateRecord>> getListFileTranslateRecord() {
        return listFileTranslateRecord;
    }

    /** Loads the record made at createTime off the main thread; it arrives through operateRecord. */
    public void getFileTranslateRecordByTime(long createTime) {
        ThreadPoolWrapper.getInstance().excuseThread(() ->
                operateRecord.postValue(DataBaseMgr.getInstance().getFileTranslateRecordByTime(createTime)));
    }

    /** Loads all records off the main thread; they arrive through listFileTranslateRecord. */
    public void getFileTranslateRecord() {
        ThreadPoolWrapper.getInstance().excuseThread(() ->
                listFileTranslateRecord.postValue(DataBaseMgr.getInstance().getAllFileTranslateRecords()));
    }
}

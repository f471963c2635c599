/*
 * Holds a translation screen's observable state for the life of a ViewModel: the source and target
 * languages, a list of translation records, one record being acted on, and an integer translation
 * state. Each value sits in a MutableLiveData. The two language holders are filled on first read
 * from the saved preference names, resolved through the database. The record and state holders
 * start empty until a setter gives them a value. Because setters create a missing holder first,
 * observers can subscribe either before or after the first value arrives.
 */
package com.hd.trans.ui.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.PreferenceMgr;

import java.util.List;


public class HomeTextModel extends ViewModel {

    private MutableLiveData<HuDunLanguage> mLanguageFrom;
    private MutableLiveData<HuDunLanguage> mLanguageTo;

    private MutableLiveData<TranslateRecord> mOperateRecord;

    private MutableLiveData<List<TranslateRecord>> listTranslateRecord;

    private MutableLiveData<Integer> mTranslateState;

    /**
     * Only the list holder is built eagerly, so getListTranslateRecord and setListTranslateRecord
     * never meet a null field; every other holder is created on its first get or set.
     */
    public HomeTextModel() {
        listTranslateRecord = new MutableLiveData<>();
    }

    public MutableLiveData<HuDunLanguage> getLanguageFrom() {
        // The saved language is read only while the holder is still null; if setLanguageFrom ran
        // earlier, the preference and database are never consulted. The value goes through
        // setValue, which LiveData requires to be called on the main thread.
        if (mLanguageFrom == null) {
            String tansFromLanguage = PreferenceMgr.getInstance().getTranslatePreference().getTansFromLanguage();
            HuDunLanguage languageByName = DataBaseMgr.getInstance().getLanguageByName(tansFromLanguage);
            setLanguageFrom(languageByName);
        }
        return mLanguageFrom;
    }

    public MutableLiveData<HuDunLanguage> getLanguageTo() {
        if (mLanguageTo == null) {
            // Like getLanguageFrom: the saved target-language name, resolved through the database.
            String tansToLanguage = PreferenceMgr.getInstance().getTranslatePreference().getTansToLanguage();
            setLanguageTo(DataBaseMgr.getInstance().getLanguageByName(tansToLanguage));
        }
        return mLanguageTo;
    }

    public MutableLiveData<List<TranslateRecord>> getListTranslateRecord() {
        return listTranslateRecord;
    }

    public MutableLiveData<TranslateRecord> getOperateRecord() {
        if (mOperateRecord == null) {
            mOperateRecord = new MutableLiveData<>();
        }
        return mOperateRecord;
    }

    public MutableLiveData<Integer> getTranslateState() {
        if (mTranslateState == null) {
            mTranslateState = new MutableLiveData<>();
        }
        return mTranslateState;
    }

    /**
     * Creates the holder on first use, so a call made before any getter makes getLanguageFrom
     * return this value instead of the saved one.
     */
    public void setLanguageFrom(HuDunLanguage languageFrom) {
        if (mLanguageFrom == null) {
            mLanguageFrom = new MutableLiveData<>();
        }
        mLanguageFrom.setValue(languageFrom);
    }

    public void setLanguageTo(HuDunLanguage languageTo) {
        if (mLanguageTo == null) {
            mLanguageTo = new MutableLiveData<>();
        }
        mLanguageTo.setValue(languageTo);
    }

    /**
     * Replaces the whole list in one setValue; observers receive the list object passed in.
     */
    public void setListTranslateRecord(List<TranslateRecord> l) {
        listTranslateRecord.setValue(l);
    }

    public void setOperateRecord(TranslateRecord operateRecord) {
        if (mOperateRecord == null) {
            mOperateRecord = new MutableLiveData<>();
        }
        mOperateRecord.setValue(operateRecord);
    }

    public void setTranslateState(Integer translateState) {
        if (mTranslateState == null) {
            mTranslateState = new MutableLiveData<>();
        }
        mTranslateState.setValue(translateState);
    }
}

/*
 * Holds translation screen state as LiveData: source and target languages, an index, a recognition
 * language and a recording state. The getters and setters create each LiveData on first use, so
 * callers can set a value before anyone observes it. defaultLanguage and recognizeLanguage have no
 * accessors here and stay null unless assigned directly.
 */
package app.translate.core.ui.tools.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.bean.HuDunLanguage;

/**
 * 翻译
 */
public class TranslateViewModel extends ViewModel {
    /**
     * 默认语言
     */
    public MutableLiveData<HuDunLanguage> defaultLanguage;
    /**
     * 索引
     */
    public MutableLiveData<Integer> index;
    /**
     * 目标语言类型
     */
    public MutableLiveData<HuDunLanguage> languageTo;
    /**
     * 翻译语言类型
     */
    public MutableLiveData<HuDunLanguage> languageFrom;
    /** The language speech is recognised in while recording. */
    public MutableLiveData<HuDunLanguage> recognizeLanguage;
    /** 1 while recording, 0 otherwise. */
    public MutableLiveData<Integer> recognizeState;

    public MutableLiveData<Integer> getRecognizeState() {
        if (recognizeState == null) {
            recognizeState = new MutableLiveData<>();
        }
        return recognizeState;
    }

    /**
     * Stores the value through getRecognizeState, so the LiveData is created if needed. Per the
     * field's comment, 1 means recording and 0 idle. Call it on the main thread.
     */
    public void setStatus(int status) {
        getRecognizeState().setValue(status);
    }
    public MutableLiveData<HuDunLanguage> getLanguageFrom() {
        if (languageFrom==null){
            languageFrom=new MutableLiveData<>();
        }
        return languageFrom;
    }
    public MutableLiveData<HuDunLanguage> getLanguageTo() {
        if (languageTo==null){
            languageTo=new MutableLiveData<>();
        }
        return languageTo;
    }
    /**
     * Takes a boxed Integer, so null can be set, and observers then receive null.
     */
    public void setIndex(Integer i){
        if (index==null){
            index=new MutableLiveData<>();
        }
        index.setValue(i);
    }

    public void setLanguageFrom(HuDunLanguage data){
        if (languageFrom==null){
            languageFrom=new MutableLiveData<>();
        }
        languageFrom.setValue(data);
    }
    public void setLanguageTo(HuDunLanguage data){
        if (languageTo==null){
            languageTo=new MutableLiveData<>();
        }
        languageTo.setValue(data);
    }

    /**
     * Returns the same LiveData that setIndex writes to, so an observer attached here gets the
     * latest value whether it was set before or after it attached.
     */
    public MutableLiveData<Integer> getIndex() {
        if (index==null){
            index=new MutableLiveData<>();
        }
        return index;
    }

}

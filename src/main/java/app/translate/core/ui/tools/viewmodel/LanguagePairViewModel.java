/*
 * Keeps the source and target language of a translation as LiveData that screens can observe. Each
 * LiveData is created lazily on the first get or set, so the getters never return null, and a
 * setter called before any getter still works.
 */
package app.translate.core.ui.tools.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.bean.HuDunLanguage;

/**
 * 语言对
 */
public class LanguagePairViewModel extends ViewModel {
    /**
     * 目标语言类型
     */
    public MutableLiveData<HuDunLanguage> languageTo;
    /**
     * 翻译语言类型
     */
    public MutableLiveData<HuDunLanguage> languageFrom;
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
     * setValue must run on the main thread, as LiveData requires. Read through the getters rather
     * than the public fields, which are null until first use.
     */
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
}

package com.hd.trans.ui.model;

import androidx.lifecycle.MutableLiveData;

import com.hd.trans.db.bean.HuDunLanguage;

import app.translate.core.ui.tools.viewmodel.LanguagePairViewModel;

/**
 * The simultaneous screen's language pair: a {@link LanguagePairViewModel} whose pair the host
 * activity reads and sets as from/to language.
 */
public class SimultaneousModel extends LanguagePairViewModel {

    public MutableLiveData<HuDunLanguage> fromLanguage() {
        return getLanguageFrom();
    }

    public MutableLiveData<HuDunLanguage> toLanguage() {
        return getLanguageTo();
    }

    public void setFromLanguage(HuDunLanguage language) {
        setLanguageFrom(language);
    }

    public void setToLanguage(HuDunLanguage language) {
        setLanguageTo(language);
    }
}

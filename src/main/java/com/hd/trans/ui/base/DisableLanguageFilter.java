/*
 * Predicate that is true for a language whose translate code appears in the shared disable list in
 * TransInit, and false when that list is null.
 */
package com.hd.trans.ui.base;

import com.hd.trans.db.bean.HuDunLanguage;

import java.util.function.Predicate;

public class DisableLanguageFilter implements Predicate<HuDunLanguage> {
    public DisableLanguageFilter(TransInit init) {}

    @Override
    public boolean test(HuDunLanguage language) {
        if (TransInit.disableLanguages != null) {
            return TransInit.disableLanguages.contains(language.getTranslateCode());
        }
        return false;
    }
}

/*
 * Pairs each language option with a code string and a string resource for its display name.
 */
package com.elretra.cameratranslator.model.bean

import androidx.annotation.StringRes

import com.hd.trans.R

enum class RCLangType(var value: String,
                      @StringRes var nameRes: Int) {
    CHN_ENG("CHN_ENG", R.string.CHINESE_AND_ENGLISH_MIXED),
    /**
     * CHN_, ENG_ and CHN use the same code "CHN_ENG" as CHN_ENG, so value alone cannot tell these
     * four entries apart; use the enum constant itself.
     */
    CHN_("CHN_ENG", R.string.simplified_chinese),
    ENG_("CHN_ENG", R.string.english),
    CHN("CHN_ENG", R.string.cantonese),
    POR("POR", R.string.portuguese),
    FRE("FRE", R.string.french),
    GER("GER", R.string.German),
    ITA("ITA", R.string.Italian),
    SPA("SPA", R.string.Spanish),
    RUS("RUS", R.string.Rusar),
    JAP("JAP", R.string.japanese),
    KOR("KOR", R.string.Korean),
}

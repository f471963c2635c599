/*
 * Maps each translation language to its code string and a display-name string resource. Both
 * properties are var on enum singletons, so an assignment changes that constant for the whole
 * process. Finding an entry from a code means scanning values() and comparing value.
 */
package com.elretra.cameratranslator.model.bean

import com.hd.trans.R

enum class RCTranLangType(var value:String, var nameRes: Int) {
    /**
     * AUTO is declared first, so its ordinal is 0 and it leads values().
     */
    AUTO("auto",R.string.auto_select),//自动选择
    ZH("zh",R.string.simplified_chinese),//简体中文
    CHT("cht",R.string.trandition_chinese),//繁体中文
    EN("en",R.string.english),
    JA("ja",R.string.japanese),
    FR("fr",R.string.french),
    TH("th",R.string.thai),
    RU("ru",R.string.russia),
    DE("de",R.string.german),
    VI("vi",R.string.vietnamese),
    SV("sv",R.string.sweden),
    KO("ko",R.string.korean),
    EL("el",R.string.greek),
    NL("nl",R.string.dutch),
    PL("pl",R.string.poland),
    DA("da",R.string.danish),
    FI("fi",R.string.finnish),
    CS("cs",R.string.czech),
    HU("hu",R.string.hungary),
    IT("it",R.string.italian),
    PT("pt",R.string.portuguese),
    AR("ar",R.string.arabic),
    ES("es",R.string.spanish),
    RO("ro",R.string.romania),
    ET("et",R.string.estonian),
    BG("bg",R.string.bulgarian),
    SL("sl",R.string.slovenian),
    TI("ti",R.string.tibet),
    YUE("yue",R.string.yue_chinese)//粤语
}

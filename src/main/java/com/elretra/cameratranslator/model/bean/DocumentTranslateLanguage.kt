/*
 * Pairs each document translation language code with its display-name resource.
 */
package com.elretra.cameratranslator.model.bean

import com.hd.trans.R

enum class DocumentTranslateLanguage(var value: String, var nameRes: Int) {

    ZH("zh", R.string.simplified_chinese),
    EN("en", R.string.english);
}

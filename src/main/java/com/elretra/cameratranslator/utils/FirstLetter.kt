package com.elretra.cameratranslator.utils

import android.icu.text.Transliterator
import app.service.error.ContextProvider
import java.util.Locale

private val hanToLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

/**
 * The upper-case first letter of [text] in pinyin ("拍照翻译" gives "P", "PDF合并" gives "P"); "#" when
 * the text does not start with a letter or a Chinese character. The tools search sorts by it.
 */
fun ContextProvider.getFirstLetter(text: String): String {
    if (text.isEmpty()) return "#"
    val first = hanToLatin.transliterate(text.substring(0, 1))
    val c = first.firstOrNull() ?: return "#"
    return if (c.isLetter()) c.toString().uppercase(Locale.ROOT) else "#"
}

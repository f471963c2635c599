/*
 * Holds one searchable function entry: icon resource, text, first-letter key, its menu, and
 * replaceable display text.
 */
package app.home.ui

import com.elretra.cameratranslator.model.bean.HomeMenu

data class SearchFunc(val icon: Int,
                      val text: String,
                      val firstLetter: String,
                      val data: HomeMenu,
                var showText:CharSequence="")

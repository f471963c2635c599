package app.ui.dialog2

import android.view.View
import app.ui.binding2.BannerBinding
import app.ui.util.ViewUtils

// The target-language row (item_select_lang, BannerBinding) under the names LanguageCheckAdapter uses, as
// SelectLangDialog.LangAdapter binds the same row: label and check mark.
val BannerBinding.txtNameLang get() = messageView
val BannerBinding.imgCheckLang get() = closeButton

fun ViewUtils.isChecked(view: View, checked: Boolean) = setChecked(view, checked)

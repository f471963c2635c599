package com.elretra.cameratranslator.ui.fragment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.core.main.ui.common.DecryptionClickListener
import app.translator.main.databinding.TranslatorPanelBinding
import app.camera.translator.ui.fragment.ItemModel
import app.ui.binding2.DetailListBinding
import app.ui.binding2.WebPageBinding
import app.main.ui.fragment.callback.DialogCallback

/*
 * The decryption result page's names for the fields of its binding (fragment_pdf_transform_result_decryption,
 * `TranslatorPanelBinding`, whose fields carry a translator panel's names). Which is which is read from the
 * constructor's order (the view names' alphabetical order: two button rows, a container, two title icons, the
 * type icon, a row, the list, the toggle, the tv* texts, the file row) and the seven clickable slots: a guess.
 * Clicks (FragmentPdfTransformResultDecryptionBinding): the first button row opens the file, the second
 * (btnSave) saves, the left title icon closes, the right one shares, tvDecryption decrypts, tvName and tvTitle
 * rename.
 */
val TranslatorPanelBinding.btnSave: LinearLayout get() = rightTabLayout
val TranslatorPanelBinding.ivType: AppCompatImageView get() = closeButton
val TranslatorPanelBinding.rvImage: RecyclerView get() = recyclerView
val TranslatorPanelBinding.tvDecryption: AppCompatTextView get() = sourceText
val TranslatorPanelBinding.tvDone: AppCompatTextView get() = targetText
val TranslatorPanelBinding.tvName: AppCompatTextView get() = statusText
val TranslatorPanelBinding.tvOpenOther: AppCompatTextView get() = hintText
val TranslatorPanelBinding.tvTitle: TextView get() = emptyText
val TranslatorPanelBinding.viewFile: LinearLayout get() = bottomBar

fun TranslatorPanelBinding.setClickListener(listener: DecryptionClickListener?) = setViewModel(listener)

/* The PDF-to-image preview's names for its binding (fragment_pdf2image_preview, `DetailListBinding`): the title is
 * tv_title, the variable is the screen itself. */
val DetailListBinding.tvTitle: TextView get() = emptyText
var DetailListBinding.fragment: ItemModel?
    get() = item
    set(value) = setItem(value)

/* The HTML preview's names for its binding (fragment_pdf2html_preview, `WebPageBinding`). */
val WebPageBinding.tvTitle: TextView get() = titleView
var WebPageBinding.handler: DialogCallback?
    get() = callback
    set(value) = setCallback(value)

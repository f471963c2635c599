package com.elretra.cameratranslator.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.SettingsLayoutBinding
import com.elretra.cameratranslator.R

/*
 * The share popup's names for the fields of its binding (txt_share_pop). The binding's fields carry
 * generic names; which is which is read from the constructor's order (the view names' alphabetical
 * order: images, layouts, the AutoTextView, the rl* rows, the txt* texts) and the twelve clickable
 * slots. Views bound by id only that the binding keeps no field for are looked up by their id.
 */
val SettingsLayoutBinding.imgCopyTxtSharePop: View get() = backImage!!
val SettingsLayoutBinding.originalImage: View get() = shareImage!!
val SettingsLayoutBinding.pdfTxtShare: View get() = deleteImage!!
val SettingsLayoutBinding.qqShare: View get() = editImage!!
val SettingsLayoutBinding.systemShare: View get() = copyImage!!
val SettingsLayoutBinding.layoutSharePop: View get() = root.findViewById(R.id.action_layout)
val SettingsLayoutBinding.llSharePopup: LinearLayout get() = contentLayout!!
val SettingsLayoutBinding.norreRen: View get() = sourceText!!
val SettingsLayoutBinding.rlPdfPreview: View get() = resultLayout!!
val SettingsLayoutBinding.pdfPreviewShare: View get() = cardView!!
val SettingsLayoutBinding.rlPdfTxtSharePop: View get() = root.findViewById(R.id.label_layout)
val SettingsLayoutBinding.wechatShare: View get() = bottomLayout!!
val SettingsLayoutBinding.wordShare: View get() = footerLayout!!
val SettingsLayoutBinding.cancel: View get() = timeText!!
val SettingsLayoutBinding.txtInfoTxtSharePop: TextView get() = dateText!!
val SettingsLayoutBinding.txtPicTxtSharePop: TextView get() = root.findViewById(R.id.label_text_2)
val SettingsLayoutBinding.txtShare: View get() = wordText!!
val SettingsLayoutBinding.txtTitleTxtSharePop: TextView get() = phoneticText!!

package com.elretra.cameratranslator.ui.dialog

import app.ui.ui.binding.AbstractPageBinding
import com.hello7890.adapter.ViewModule

// The language-pair picker (TransSelectLangDialog) names the views of dialog_tran_select_lang after their jobs;
// its binding (TitleListBinding on AbstractPageBinding) names them generically. Read from the generated field
// order (alphabetical in the generated constructor) and the view kinds: a guess to check.
val AbstractPageBinding.btnCancel get() = tvTitle
val AbstractPageBinding.btnConfirm get() = tvSubtitle
val AbstractPageBinding.rvAfter get() = recyclerView
val AbstractPageBinding.rvBefore get() = recyclerViewExtra
val AbstractPageBinding.txtEndTran get() = tvCancel
val AbstractPageBinding.txtStartTran get() = tvAction

// The list sections' names for the module adapter's members.
fun <T> ViewModule<T>.setOnItemSelected(listener: (T, Int, Int) -> Unit) = setOnItemClickListener(listener)
fun ViewModule<*>.notifyDataSetChanged() = notifyDataChanged()

package com.elretra.cameratranslator.ui.dialog

import android.view.View
import app.analytics.EventTracker
import app.core.ui.view.setOnClick
import app.ui.util.ViewUtils

// The names the Word text editor (EditWordDialog) and its caller, the office preview, use for built members.

/** A click on [buttonName] of the page [pageName], made in [popFrom]. */
fun EventTracker.logEvent(pageName: String, buttonName: String, popFrom: String) =
    clickEvent(pageName, aName = popFrom, name = buttonName)

/** A click that drops repeats closer than the throttle interval. */
fun ViewUtils.onClick(view: View, block: () -> Unit) = view.setOnClick(block)

/** Closes the editor. */
fun EditWordDialog.closeEditor() = dismissDialog()

// The editor's binding is the first commit's InputBarBinding (dialog_edit_word, SearchBarBinding): its two buttons
// and text field under the editor's names (cancel, save: the Impl's slot order, a guess).
val app.ui.binding2.InputBarBinding.btnCancel get() = buttonSend
val app.ui.binding2.InputBarBinding.btnSure get() = buttonVoice
val app.ui.binding2.InputBarBinding.etContent get() = editInput

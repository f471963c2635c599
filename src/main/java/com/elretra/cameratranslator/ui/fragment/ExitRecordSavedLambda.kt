/*
 * Completion callback handed to saveRecord by ExitSaveLambda; once the record is saved it
 * announces the record's OCR type, then continues the exit.
 */
package com.elretra.cameratranslator.ui.fragment

import app.service.error.ContextProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent

class ExitRecordSavedLambda(private val parent: ExitSaveLambda) : () -> Unit {
  override fun invoke() {
    // Subscribers must listen on this exact key and event type to receive it.
    LiveEventBus.get<RCEvent.AddRecordOcrType>("KEY_ADD_RECORD_OCR_TYPE").post(RCEvent.AddRecordOcrType(
        parent.fragment.ocrRecord.ocrType))
    // The exit action runs only here, after saving completes.
    parent.action()
    // The toast follows the action.
    ContextProvider.showToast("\u5df2\u81ea\u52a8\u4fdd\u5b58\u5230\u6587\u6863\u5217\u8868")
  }
}

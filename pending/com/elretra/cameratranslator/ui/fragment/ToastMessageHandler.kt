package com.elretra.cameratranslator.ui.fragment

/** Resets the record state and shows the message as a toast. */
class ToastMessageHandler(private val fragment: MultipleImageOcrFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.recordVm().resetRecordInvalidState()
        fragment.toast.showMessage(message)
    }
}

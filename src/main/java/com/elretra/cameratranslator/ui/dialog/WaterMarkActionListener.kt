package com.elretra.cameratranslator.ui.dialog

/**
 * The watermark settings' actions (text, confirm, cancel, the five colours), which the settings
 * binding (`pdf_dialog_water_mark_setting`) calls. The first commit holds these members as
 * `WaterMarkSettingDialog.WaterMarkActionListener` (another version's dialog, in pending/) and names
 * the PDF dialog's binding's type `AgreementListener` (the privacy dialog's interface) with renamed
 * members; the binding calls these.
 */
interface WaterMarkActionListener {
    fun onEditText()
    fun confirm()
    fun onCancel()
    fun onBlackSelected()
    fun onWhiteSelected()
    fun onBlueSelected()
    fun onOrangeSelected()
    fun onRedSelected()
}

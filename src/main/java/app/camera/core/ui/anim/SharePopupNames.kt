package app.camera.core.ui.anim

import android.view.View
import app.ui.binding2.SettingsLayoutBinding
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.ui.fragment.cancel
import com.elretra.cameratranslator.ui.fragment.norreRen
import com.elretra.cameratranslator.ui.fragment.originalImage
import com.elretra.cameratranslator.ui.fragment.pdfPreviewShare
import com.elretra.cameratranslator.ui.fragment.pdfTxtShare
import com.elretra.cameratranslator.ui.fragment.qqShare
import com.elretra.cameratranslator.ui.fragment.systemShare
import com.elretra.cameratranslator.ui.fragment.txtShare
import com.elretra.cameratranslator.ui.fragment.wechatShare
import com.elretra.cameratranslator.ui.fragment.wordShare

/*
 * The share popup's names for the views of txt_share_pop, on the share screen's aliases (ShareNames.kt):
 * the same panel, which the share screen handles view by view (PDF: norreRen/pdfTxtShare, preview:
 * pdfPreviewShare, picture: originalImage, cancel).
 */
var SettingsLayoutBinding.click: View.OnClickListener?
    get() = mClickListener
    set(value) = setClick(value)
val SettingsLayoutBinding.wechat: View get() = wechatShare
val SettingsLayoutBinding.qq: View get() = qqShare
val SettingsLayoutBinding.system: View get() = systemShare
val SettingsLayoutBinding.txt: View get() = txtShare
val SettingsLayoutBinding.word: View get() = wordShare
val SettingsLayoutBinding.pdfIcon: View get() = pdfTxtShare
val SettingsLayoutBinding.pdfLabel: View get() = norreRen
val SettingsLayoutBinding.rlPreviewTxtSharePop: View get() = pdfPreviewShare
val SettingsLayoutBinding.picButton: View get() = originalImage
val SettingsLayoutBinding.exportButton: View get() = cancel

/** The ticket screen's name for the popup's share callback. */
fun SharePopup.setOnShareClick(block: (RCShareType) -> Unit) {
    onShare = block
}

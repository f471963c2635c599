/*
 * Builds a share sheet whose layout depends on an integer type fixed at construction, and turns
 * taps on its views into callbacks. The init block hides the copy icon and applies one of five
 * configurations through setPdfMode, setPicLabel and setTitleLabel. onClick maps each tapped view
 * to an RCShareType passed to onShare, or to onCopyToggle. Every click is reported to the Sensors
 * tracking helper.
 */
package app.camera.core.ui.anim

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.analytics.Analytics
import app.ui.util.ViewUtils
import app.ui.binding2.SettingsLayoutBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.ui.fragment.imgCopyTxtSharePop
import com.elretra.cameratranslator.ui.fragment.rlPdfPreview
import com.elretra.cameratranslator.ui.fragment.rlPdfTxtSharePop
import com.elretra.cameratranslator.ui.fragment.txtInfoTxtSharePop
import com.elretra.cameratranslator.ui.fragment.txtPicTxtSharePop
import com.elretra.cameratranslator.ui.fragment.txtTitleTxtSharePop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SharePopup(
    context: Context,
    val type: Int,
    showCopyButton: Boolean
) : BaseBindingDialog<SettingsLayoutBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.txt_share_pop, null),
    true
), View.OnClickListener {

    /**
     * The caller sets this after construction; while it is null, share taps only get tracked.
     */
    var onShare: ((RCShareType) -> Unit)? = null
    /**
     * Receives true only when type is 1; the popup is dismissed right after this is invoked.
     */
    var onCopyToggle: ((Boolean) -> Unit)? = null
    val popupContext: Context = context

    init {
        binding.also { binding ->
            binding.click = this
            ViewUtils.setVisible(binding.imgCopyTxtSharePop, false)
            // Types 0 and 4 get the same PDF layout and labels, and 4 also hides the preview row.
            // Any other value keeps the inflated layout apart from the hidden copy icon.
            when (type) {
                0 -> {
                    setPdfMode(true)
                    setPicLabel(true)
                    setTitleLabel(true)
                }
                1 -> {
                    setPdfMode(true)
                    setPicLabel(false)
                    setTitleLabel(true)
                }
                2 -> {
                    setPdfMode(false)
                    setPicLabel(true)
                    setTitleLabel(false)
                }

                3 -> {
                    setPdfMode(false)
                    setPicLabel(false)
                    setTitleLabel(false)
                }
                4 -> {
                    setPdfMode(true)
                    setPicLabel(true)
                    setTitleLabel(true)
                    ViewUtils.setVisible(binding.rlPreviewTxtSharePop, false)
                }

            }
        }
    }

    /**
     * Switches between two exclusive groups. true shows the PDF row and hides the info text and
     * PDF preview; false does the opposite.
     */
    fun setPdfMode(toggle: Boolean) {

        binding.txtInfoTxtSharePop.apply {
            ViewUtils.setVisible(this, !toggle)
        }

        binding.rlPdfPreview.apply {
            ViewUtils.setVisible(this, !toggle)
        }

        binding.rlPdfTxtSharePop.apply {
            ViewUtils.setVisible(this, toggle)
        }
    }

    /**
     * true selects the original-picture string and false the long-picture string.
     */
    fun setPicLabel(isPic: Boolean) {
        binding.txtPicTxtSharePop.apply {
            if (isPic)
                setText(popupContext.resources.getString(R.string.share_pic_original))
            else
                setText(popupContext.resources.getString(R.string.share_pic_long))
        }
    }

    /**
     * true selects the file title string and false the PDF title string.
     */
    fun setTitleLabel(isPic: Boolean) {
        binding.txtTitleTxtSharePop.apply {
            if (isPic)
                setText(popupContext.resources.getString(R.string.share_title_file))
            else
                setText(popupContext.resources.getString(R.string.share_title_pdf))
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Views are matched by identity. A null or unmatched view invokes no callback but is still
        // tracked below.
        when {
            v == binding.imgCopyTxtSharePop -> {
                onCopyToggle?.invoke(type == 1)

                dismiss()
            }
            // Share taps leave the popup open; only the copy icon and exportButton dismiss it.
            v == binding.wechat -> {
                onShare?.invoke(RCShareType.WECHAT)
            }
            v == binding.qq -> {
                onShare?.invoke(RCShareType.QQ)
            }
            v == binding.system -> {
                onShare?.invoke(RCShareType.SYSTEM)
            }
            v == binding.txt -> {
                onShare?.invoke(RCShareType.TXT)
            }
            v == binding.word -> {
                onShare?.invoke(RCShareType.WORD)
            }
            v == binding.pdfIcon||v==binding.pdfLabel -> {
                onShare?.invoke(RCShareType.PDF)
            }
            v == binding.rlPreviewTxtSharePop||v==binding.rlPdfPreview -> {
                onShare?.invoke(RCShareType.PDFPREVIEW)
            }
            v == binding.picButton -> {
                // Follows the construction type: 0, 2 and 4 request PIC, while 1 and 3 request
                // LONGPIC. This matches the label that setPicLabel chose for each type.
                when (type) {
                    0, 2, 4 -> {
                        onShare?.invoke(RCShareType.PIC)
                    }
                    1, 3 -> {
                        onShare?.invoke(RCShareType.LONGPIC)
                    }
                }
            }
            // Logs a cancel event through the analytics helper, then closes the popup without
            // sharing.
            v == binding.exportButton -> {
                Analytics.trackEvent(
                    "识别结果页",
                    element = "取消",
                    from = "识别结果导出面板"
                )
                dismiss()
            }
        }
        // Runs after every branch, matched or not, so each click gets reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Lets the user choose the page direction stored in a shared RCPdfConfig. It checks the radio
 * button for the config's current direction, then writes each new selection straight into that
 * config and reports it to EventTracker. The right button dismisses and hands the config to block,
 * while the left button only dismisses. A direction picked before the left button is pressed still
 * stays on the caller's object, but block is not called.
 */
package com.elretra.cameratranslator.ui.dialog

import android.os.Bundle
import android.view.View
import app.analytics.EventTracker
import app.ui.main.binding2.DialogPdfAdjustDirectionBinding
import app.ui.dialog.BaseBindingDialogFragment
import app.core.ui.view.setOnClick as setSafeClick
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCPdfConfig
import com.elretra.cameratranslator.model.bean.RCPdfDirection

class PdfAdjustDirectionDialog(
    private val pdfConfig: RCPdfConfig,
    private val block: (RCPdfConfig) -> Unit
): BaseBindingDialogFragment<DialogPdfAdjustDirectionBinding>(R.layout.dialog_pdf_adjust_direction) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check is set before the listener below is attached, so showing the saved direction
        // writes nothing and sends no tracking event.
        when (pdfConfig.direction) {
            RCPdfDirection.Horizontal -> {
                dataBinding.rbHorizontal.isChecked = true
            }
            RCPdfDirection.Vertical -> {
                dataBinding.rbVertical.isChecked = true
            }
            RCPdfDirection.Auto -> {
                dataBinding.rbAuto.isChecked = true
            }
        }
        // The listener runs only when the checked id changes. For example, tapping rbVertical
        // while rbHorizontal is checked sets Vertical and tracks that choice, and the config is
        // updated even if the dialog is later cancelled.
        dataBinding.rgDirection.setOnCheckedChangeListener { _, id ->
            when(id) {
                dataBinding.rbHorizontal.id -> {
                    pdfConfig.direction = RCPdfDirection.Horizontal
                    EventTracker.track(event = "PDF预览", pageName = "横向", trackType = "PDF设置")

                }
                dataBinding.rbVertical.id-> {
                    pdfConfig.direction = RCPdfDirection.Vertical
                    EventTracker.track(event = "PDF预览", pageName = "纵向", trackType = "PDF设置")
                }
                // Any other checked id falls back to automatic direction
                else -> {
                    pdfConfig.direction = RCPdfDirection.Auto
                    EventTracker.track(event = "PDF预览", pageName = "自动调整方向", trackType = "PDF设置")
                }
            }
        }

        dataBinding.btnLeft.setSafeClick {
            dismissDialog()
        }
        dataBinding.btnRight.setSafeClick {
            dismissDialog()
            // The dialog is dismissed first, then block runs. It receives the same config object,
            // holding the last direction picked, or the one it came with if nothing changed.
            block.invoke(pdfConfig)
        }
    }
}

// The binding's fields carry the decompiler's names, in the order of the layout's ids.
private val DialogPdfAdjustDirectionBinding.btnLeft get() = textView1
private val DialogPdfAdjustDirectionBinding.btnRight get() = textView2
private val DialogPdfAdjustDirectionBinding.rbAuto get() = radioButton1
private val DialogPdfAdjustDirectionBinding.rbHorizontal get() = radioButton2
private val DialogPdfAdjustDirectionBinding.rbVertical get() = radioButton3
private val DialogPdfAdjustDirectionBinding.rgDirection get() = radioGroup

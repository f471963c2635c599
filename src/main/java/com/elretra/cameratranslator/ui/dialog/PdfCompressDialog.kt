/*
 * Shows a plain dialog offering three PDF compression levels, each labelled with its formatted
 * size from compressSize. One click listener, passed through the binding's setClick, handles the
 * radio buttons. It tracks which option was tapped, then dismisses and passes level 0, 1 or 2 to
 * callback. The cancel view only dismisses.
 */
package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.analytics.EventTracker
import app.ui.main.binding2.DialogPdfCompressBinding
import app.ui.dialog.BaseBindingDialog
import app.core.ui.view.setOnClick as setSafeClick
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCCompressSize
import com.elretra.cameratranslator.utils.FileUtils

class PdfCompressDialog(
    context: Context,
    compressSize: RCCompressSize,
    callback: (Int) -> Unit
): BaseBindingDialog<DialogPdfCompressBinding>(context, LayoutInflater.from(context).inflate(R.layout.pdf_dialog_compress, null), false) {

    /**
     * Starts at 0 and is not reassigned in this class. A tapped view whose id equals it returns
     * early, so the dialog stays open and callback is not called.
     */
    private var checkedId: Int = 0
    private var compressSize: RCCompressSize = compressSize


    init {
        // Views are matched by identity against rb1 to rb3. Any other view routed to this listener
        // gets no tracking event and maps to level 0.
        val click = View.OnClickListener {
            if (it == mDataBinding.rb1) {
                EventTracker.track(event = "PDF预览", pageName = "原始大小", trackType = "压缩")
            } else if (it == mDataBinding.rb2) {
                EventTracker.track(event = "PDF预览", pageName = "轻度压缩", trackType = "压缩")
            } else if (it == mDataBinding.rb3) {
                EventTracker.track(event = "PDF预览", pageName = "深度压缩", trackType = "压缩")
            }
            // Tracking runs before this check, so a tap that returns here has already been
            // reported.
            if (checkedId == it.id) return@OnClickListener
            dismissDialog()
            // 0 = original size, 1 = light compression, 2 = deep compression
            val level = if (it == mDataBinding.rb2) {
                1
            } else if (it == mDataBinding.rb3) {
                2
            } else {
                0
            }
            callback(level)
        }
        mDataBinding.setClick(click)

        mDataBinding.btnCancel.setSafeClick {
            dismissDialog()
        }
        // Labels are set once, at construction, from the compressSize argument. For example,
        // level2Size is formatted by FileUtils and placed inside the parentheses of the second
        // label.
        mDataBinding.rb1.text = "原始大小（${FileUtils.instance.formatFileSize(compressSize.level1Size)}）"
        mDataBinding.rb2.text = "轻度压缩（${FileUtils.instance.formatFileSize(compressSize.level2Size)}）"
        mDataBinding.rb3.text = "深度压缩（${FileUtils.instance.formatFileSize(compressSize.level3Size)}）"
    }
}

// The binding's fields carry the decompiler's names, in the order of the layout's ids.
private val DialogPdfCompressBinding.btnCancel get() = textTitle
private val DialogPdfCompressBinding.rb1 get() = radioButtonFirst
private val DialogPdfCompressBinding.rb2 get() = radioButtonSecond
private val DialogPdfCompressBinding.rb3 get() = radioButtonThird

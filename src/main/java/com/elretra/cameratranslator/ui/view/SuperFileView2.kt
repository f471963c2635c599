package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.smtt.sdk.TbsReaderView

/**
 * The office preview's document area: the page adds a file reader view ([readerView]) into it for each file it
 * opens, with this view as the reader's callback.
 */
class SuperFileView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TbsReaderView.ReaderCallback {

    /** The reader showing the current file, null before the first open. */
    var readerView: TbsReaderView? = null

    /** Stops the reader of the file shown before and removes it, so the next file opens in a fresh reader. */
    fun tbsReset() {
        readerView?.onStop()
        removeAllViews()
    }

    /** The reader's notices (bars, toasts, plug-in state): the page takes none of them. */
    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {}
}

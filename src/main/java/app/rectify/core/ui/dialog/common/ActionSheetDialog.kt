/*
 * A dialog fragment with three buttons, each given its own ButtonClickListener tagged 0, 1 or 2.
 * The listener casts its owner back to this dialog to dismiss it and run the matching callback.
 * Callers assign onFirstClick and onSecondClick before the user taps, and the third button only
 * closes the dialog.
 */
package app.rectify.core.ui.dialog.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.dialog.BaseBindingDialogFragment
import app.ui.main.databinding.PlainTextBinding
import com.elretra.cameratranslator.R

/**
 * Description: ActionSheetDialog
 * <p>
 * 公共的Dialog，带三个按钮
 */
class ActionSheetDialog : BaseBindingDialogFragment<PlainTextBinding>(R.layout.dialog_translating_cancel) {

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Run by button 0 after the dialog is dismissed; null means that tap only closes it.
     */
    var onFirstClick: (() -> Unit)? = null

    /**
     * Run by button 1 before the dialog is dismissed.
     */
    var onSecondClick: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.apply {
            mFirst.setOnClickListener(ButtonClickListener(0, this@ActionSheetDialog))
            mSecond.setOnClickListener(ButtonClickListener(1, this@ActionSheetDialog))
            mThird.setOnClickListener(ButtonClickListener(2, this@ActionSheetDialog))

        }

    }
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
}

package com.elretra.cameratranslator.ui.dialog

import android.os.Bundle
import android.view.View
import app.common.base.databinding.AbstractItemBinding
import app.ui.dialog.BaseBindingDialogFragment
import app.toolkit.android.core.view.util.ext.debounceClick
import com.elretra.cameratranslator.R

class DragTipDialog : BaseBindingDialogFragment<AbstractItemBinding>(R.layout.dialog_drag_tip) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click is debounced, so a rapid double tap calls dismissTip() only once.
        dataBinding.btnKnow.debounceClick { dismissTip() }
    }
}

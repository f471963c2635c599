/*
 * Dialog fragment showing the drag tip layout. Once its view is created, a tap on the title view
 * dismisses it.
 */
package com.elretra.cameratranslator.ui.dialog

import android.os.Bundle
import android.view.View
import app.core.ui.binding2.AbstractItemBinding
import app.ui.dialog.BaseBindingDialogFragment
import app.core.ui.view.setOnClick
import com.elretra.cameratranslator.R

class DragTipDialog : BaseBindingDialogFragment<AbstractItemBinding>(R.layout.dialog_drag_tip) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.titleView.setOnClick { dismissDialog() }
    }
}

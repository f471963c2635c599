/*
 * Keeps the graffiti toolbar in step with the drawing history by mapping each path-change callback
 * onto the undo, delete, redo and save controls.
 */
package app.di.fragment

import app.ui.ui.binding2.GraffitiLayoutBinding
import com.elretra.cameratranslator.ui.fragment.btnDelete
import com.elretra.cameratranslator.ui.fragment.btnReundo
import com.elretra.cameratranslator.ui.fragment.btnUndo
import com.elretra.cameratranslator.ui.fragment.tvSave
import com.elretra.cameratranslator.ui.view.graffiti.GraffitiView

/**
 * 根据撤销/重做状态更新按钮
 */
class GraffitiStateListener(private val fragmentBinding: GraffitiLayoutBinding) : GraffitiView.PathChangeListener {
    override fun onPathChanged(isEmpty: Boolean, isRedoEmpty: Boolean) {
        fragmentBinding.btnUndo.isSelected = !isEmpty
        // While nothing is drawn, save is dimmed to 0.7 alpha; only its look changes here.
        fragmentBinding.tvSave.alpha = if (isEmpty) 0.7f else 1f
        fragmentBinding.btnDelete.isSelected = !isEmpty
        fragmentBinding.btnReundo.isSelected = !isRedoEmpty
    }
}

/*
 * Reacts to sign view operations for the sign-setting fragment. Ending an edit resets the
 * fragment, and edit-state changes are ignored. Delete restores touch acceptance at the stored
 * point and hides the edited view.
 */
package app.camera.translator.ui.fragment

import android.view.View
import app.camera.translator.databinding.SetSignBinding
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment
import com.elretra.cameratranslator.ui.view.sign.SignView

class SignViewListener(
    val fragment: RCSetSignFragment
) : SignView.OperationListener {

    override fun onEditEnd() {
        fragment.reset()
    }

    override fun onEditChanged(isEditing: Boolean) {}

    override fun onDeleteClick() {
        // Skipped when no touch point is stored; the pair's first and second values are passed
        // unchanged.
        fragment.touchPoint?.let {
            fragment.signView.setTouchAccepted(it.first, it.second)
        }
        val binding = fragment.mDataBinding as SetSignBinding
        binding.test.setInEdit(false)
        binding.test.visibility = View.INVISIBLE
    }
}

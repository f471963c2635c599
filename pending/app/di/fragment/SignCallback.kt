/*
 * Listens to a SignView and forwards only changes in edit state to the SignSaver, along with the
 * position and sign bean fixed at construction. Edit-end and delete events have no effect. bean1
 * and params are accepted but never used.
 */
package app.di.fragment

import android.view.ViewGroup
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCSignBean
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment
import com.elretra.cameratranslator.ui.view.sign.SignView

class SignCallback(
    val signBean: RCSignBean,
    val saver: RCSetSignFragment.SignSaver,
    bean1: RCOcrResultBean,
    params: ViewGroup.LayoutParams,
    val position: Int
) : SignView.OperationListener {
    override fun onEditChanged(isEdit: Boolean) {
        saver.onSignEdited(position, signBean, isEdit)
    }

    override fun onEditEnd() {
        // do nothing
    }

    override fun onDeleteClick() {
        // do nothing
    }
}

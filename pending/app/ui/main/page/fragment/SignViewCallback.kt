/*
 * Operation listener for a sign view that reacts only to edit changes. It forwards whether a
 * signature is present, together with its stored saver, index and sign bean, to the static
 * SignSaver.updateSign. Delete and edit-end events do nothing.
 */
package app.ui.main.page.fragment

import android.view.ViewGroup
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCSignBean
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment
import com.elretra.cameratranslator.ui.view.sign.SignView

class SignViewCallback(
    val signBean: RCSignBean,
    val saver: RCSetSignFragment.SignSaver,
    params: ViewGroup.LayoutParams,
    ocrResult: RCOcrResultBean,
    val index: Int
): SignView.OperationListener {
    override fun onDeleteClick() {
    }

    override fun onEditEnd() {
    }

    override fun onEditChanged(hasSign: Boolean) {
        // The index fixed at construction tells the saver which sign slot this view updates.
        RCSetSignFragment.SignSaver.updateSign(saver, index, signBean, hasSign)
    }
}

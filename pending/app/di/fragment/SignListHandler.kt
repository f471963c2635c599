/*
 * Reacts to a sign item being moved in the sign panel: marks the panel as changed, asks it to
 * refresh every sign row from 0 to the sign count, and reports the move as handled.
 */
package app.di.fragment

import com.elretra.cameratranslator.model.bean.RCSign
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment
import app.ui.widget.SignItemCallback

class SignListHandler(val outerPanel: RCSetSignFragment.SignPanel): SignItemCallback {
    override fun onItemChanged(item: Any, fromPosition: Int, toPosition: Int): Boolean {
        item as RCSign
        outerPanel.apply {
            changed = true
            refreshRange(0, signs.size)
        }
        return true
    }
}

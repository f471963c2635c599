/*
 * When run, it passes the captured list to owner.owner.listener; a null listener means nothing
 * happens.
 */
package app.di.fragment

import com.elretra.cameratranslator.ui.fragment.ScanFragmentInitViewCallback
import java.util.ArrayList

class ScanListDispatchRunnable(val owner: ScanFragmentInitViewCallback, val list: ArrayList<*>) : Runnable {
    override fun run() {
        owner.owner.listener?.onListChanged(list)
    }
}

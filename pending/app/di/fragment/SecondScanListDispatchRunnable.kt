/*
 * When run, it passes the captured list to owner.owner.listener2; a null listener2 means nothing
 * happens.
 */
package app.di.fragment

import com.elretra.cameratranslator.ui.fragment.ScanFragmentInitViewCallback2
import java.util.ArrayList

class SecondScanListDispatchRunnable(
    val owner: ScanFragmentInitViewCallback2,
    val list: ArrayList<*>
) : Runnable {
    override fun run() {
        owner.owner.listener2?.onListChanged(list)
    }
}

package app.camera.translator.ui.fragment

import android.view.View
import app.ui.binding2.ExpandItemBindingBase

/**
 * A tap on a question of the common-problems list opens its answer, or closes it when it is the open one: one answer
 * shows at a time (the row that was open is redrawn closed).
 */
class FaqToggleListener(private val binder: FaqBinder, private val position: Int, private val viewHolder: ExpandItemBindingBase) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val last = binder.selectedIndex
        binder.selectedIndex = if (last == position) -1 else position
        if (last >= 0 && last != position) binder.notifyItemChanged(last)
        binder.notifyItemChanged(position)
    }
}

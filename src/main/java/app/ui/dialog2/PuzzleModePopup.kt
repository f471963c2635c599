/*
 * Shows a full-width horizontal list of seven puzzle grid modes in a popup and marks the current
 * mode with a corner image. A tap moves the mark and passes the chosen mode to onModeSelected. The
 * selected index lives in ModeAdapter, and both of its bind paths read it to show or hide the
 * mark.
 */
package app.ui.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello7890.adapter.ModuleAdapter as DelegateAdapter
import com.hello7890.adapter.DataBindingViewModule
import app.main.ui.binding.ImageTextBindingBase
import app.ui.main.binding2.RecyclerBinding
import app.ui.dialog.BindingPopupWindow
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.view.PuzzleLayout.Mode
import app.common.ktx.base.core.lib.ext.visible
import com.elretra.cameratranslator.ui.fragment.binding
import com.elretra.cameratranslator.ui.fragment.rvFun
import com.elretra.cameratranslator.ui.fragment.icon
import com.elretra.cameratranslator.ui.fragment.imgCorners
import com.elretra.cameratranslator.ui.fragment.txtScan

class PuzzleModePopup(
    context: AppCompatActivity,
    current: Mode
) : BindingPopupWindow<RecyclerBinding>(LayoutInflater.from(context).inflate(R.layout.dialog_puzzle_type, null), false) {

    var onModeSelected: ((Mode) -> Unit)? = null

    var activity: AppCompatActivity = context
    val modes = listOf(
        Mode.Mode2x1,
        Mode.Mode1x2,
        Mode.Mode2x2,
        Mode.Mode2x3,
        Mode.Mode3x2,
        Mode.Mode3x3,
        Mode.Mode8x1,
    )

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = false
        isOutsideTouchable = false
        binding.rvFun.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val modes = ModeAdapter()
        binding.rvFun.adapter = DelegateAdapter(modes)
        // The local adapter named modes shadows the mode list, so this.modes is needed here. The
        // index is set before setData so that the first bind already marks the item. If current is
        // not in the list, indexOf gives -1 and no item is marked.
        modes.selectedPosition = this.modes.indexOf(current)
        modes.setData(this.modes)
        modes.setOnItemClickListener { item, position, _ ->
            item as Mode
            // The old and new rows are both refreshed with a "select" payload so the payload
            // overload can redraw just the mark. Tapping the item that is already marked refreshes
            // that row twice and still reports it.
            val old = modes.selectedPosition
            modes.selectedPosition = position
            modes.notifyItemChanged(old, "select")
            modes.notifyItemChanged(position, "select")
            onModeSelected?.invoke(item)
        }
    }

    class ModeAdapter : DataBindingViewModule<Any, ViewDataBinding>(R.layout.adapter_puzzle_item) {

        /**
         * A value of -1 leaves every item unmarked.
         */
        var selectedPosition = -1

        override fun onBindData(binding: ViewDataBinding, data: Any, p: Int, vt: Int) {
            binding as ImageTextBindingBase
            data as Mode
            binding.icon.setImageResource(data.icon)
            binding.txtScan.text = data.title
            binding.imgCorners.visible(selectedPosition == p)
        }

        /**
         * For payload refreshes, only the mark's visibility is recomputed, and the icon and title
         * stay as they were last bound.
         */
        override fun onBindData(binding: ViewDataBinding, data: Any, p: Int, vt: Int, payloads: MutableList<Any>) {
            binding as ImageTextBindingBase
            data as Mode
            binding.imgCorners.visible(selectedPosition == p)
        }
    }
}

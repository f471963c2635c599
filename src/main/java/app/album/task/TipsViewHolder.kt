/*
 * One-row tips module that shows the tips text only when `functionList` is empty and collapses the
 * text view otherwise.
 */
package app.album.task

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import java.util.ArrayList
import com.hello7890.adapter.DataBindingViewModule
import app.ui.main.binding2.PlaceholderBinding2

/**
 * `functionList` is read at bind time, so a replaced or changed list takes effect only on the next
 * bind.
 */
class TipsViewHolder(var functionList: ArrayList<HomeMenu>, val tips: String) : DataBindingViewModule<Any, PlaceholderBinding2>(R.layout.vm_tips) {
    init {
        // A single placeholder object gives the module exactly one row.
        setData(listOf(Object()))
    }

    override fun onBindData(
        dataBinding: PlaceholderBinding2,
        data: Any,
        position: Int,
        layoutPosition: Int
    ) {
        with(dataBinding) {
            val tvTips = textPlaceholder
            // An empty list lets the text wrap its content and stay visible. A non-empty list sets
            // a 1 px height and `isVisible` false, which means GONE, so the row takes no visible
            // space.
            if (functionList.size == 0) {
                tvTips.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                tvTips.layoutParams.height = 1
            }
            tvTips.isVisible = functionList.size==0
            tvTips.text = tips
        }
    }

    override fun getSpanCount() = 1
}

/*
 * Forwards both plain and payload-carrying change callbacks, together with the holder's binding,
 * to the error reporter, which does the actual binding.
 */
package widget.recycler.adapter

import android.view.ViewGroup
import widget.recycler.adapter.holder.ItemHolderBase

class BindingViewHolder(
    val errorReporter: ActivityErrorReporter,
    viewGroup: ViewGroup,
    viewType: Int,
    parent: ViewGroup
) : ItemHolderBase(viewType, parent) {
    override fun onRangeChangedWithPayloads(item: Any?, position: Int, spanSize: Int, payloads: List<Any?>) {
        errorReporter.handlePayloadChange(binding,item, position, spanSize, payloads)
    }

    override fun onRangeChanged(item: Any?, position: Int, spanSize: Int) {
        errorReporter.handleChange(binding,item, position, spanSize)
    }
}

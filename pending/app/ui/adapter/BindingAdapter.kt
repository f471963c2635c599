/*
 * Base for list sections that build every row, whatever its view type, from the one layoutId and a
 * DB data-binding. Subclasses fill each row in bindItem and may override bindWithPayloads for
 * partial updates.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.hello7890.adapter.BaseViewHolder

abstract class BindingAdapter<T, DB : ViewDataBinding>(
    val layoutId: Int
) : GridAdapterSource<T>() {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return BindingViewHolder(this, parent, layoutId, parent)
    }

    // Hook for partial updates; does nothing by default
    open fun bindWithPayloads(dataBinding: DB, item: T, position: Int, totalCount: Int, payloads: List<*>) {
    }

    abstract fun bindItem(dataBinding: DB, item: T, position: Int, totalCount: Int)
}

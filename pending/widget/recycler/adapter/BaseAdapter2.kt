/*
 * Holds one section's items and display settings and forwards change notifications to registered
 * observers. Changing items does not notify anyone on its own, so callers must follow each change
 * with the matching notify method. Count observers receive the new size after full changes, range
 * changes and removals, but not after inserts or payload changes. markDirty only records a refresh
 * flag and an action for other code to read.
 */
package widget.recycler.adapter

import android.content.Context
import android.view.ViewGroup
import com.hello7890.adapter.BaseViewHolder
import widget.recycler.adapter.listener.CountObserver
import widget.recycler.adapter.listener.ItemBinder
import widget.recycler.adapter.listener.ItemChangeCallback
import widget.recycler.adapter.state.ModuleState

abstract class BaseAdapter2<T> {
    
    val items = ArrayList<T>()
    val observers = mutableListOf<DeviceInfo>()
    val countObservers = mutableListOf<CountObserver>()
    var needsRefresh = false
    var pendingAction: Runnable? = null
    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItemOrNull(position: Int): T? = items.getOrNull(position)
    /**
     * Returns a copy, so later changes to items do not show through.
     */
    fun snapshot(): List<T> = ArrayList(items)

    
    var context: Context? = null
    
    var layoutId: Int = 0
    
    /**
     * Added to the local position to give the second position passed to insert and payload
     * callbacks. For example, with offset 5 and position 2 they receive 7. Range-changed and
     * removed callbacks get only the local position.
     */
    var offset: Int = 0
    
    var itemBinder: ItemBinder<T>? = null
    
    var spanSize: Int = 1
    
    var rangeListener: ItemChangeCallback<T>? = null
    
    /**
     * Defaults to the value of getViewTypeCount, which is 1 unless overridden.
     */
    open fun getViewTypeForPosition(position: Int): Int = getViewTypeCount()
    
    open fun getViewTypeCount(): Int = 1
    
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T>
    
    open fun createHeaderViewHolder(parent: ViewGroup): BaseViewHolder<ModuleState>? = null
    
    open fun createFooterViewHolder(parent: ViewGroup): BaseViewHolder<ModuleState>? = null
    
    open fun getSpanIndex(position: Int): Int = 0
    
    open fun createEmptyViewHolder(parent: ViewGroup): BaseViewHolder<ModuleState>? = null
    
    open fun getParentAdapter(): BaseAdapter2<*>? = null
    
    fun setRangeListener(listener: (T, Int, Int) -> Unit) {
        rangeListener = FunctionListenerWrapper(listener)
    }

    /**
     * Replaces any earlier action, and passing null clears it. Returns this so calls can be
     * chained.
     */
    fun markDirty(action: Runnable? = null): BaseAdapter2<T> {
        needsRefresh = true
        pendingAction = action
        return this
    }

    fun size(): Int = items.size

    fun notifyChanged() {
        observers.forEach { it.onChanged(this) }
        notifyCountChanged()
    }

    fun notifyDataSetChanged() {
        // Reports the whole list as inserted starting at 0, with offset as the shifted start.
        // Count observers are not told.
        observers.forEach { it.onItemRangeInserted(this, 0, size(), offset) }
    }

    fun notifyInserted(position: Int) {
        observers.forEach { it.onItemRangeInserted(this, position, 1, offset + position) }
    }

    fun notifyRangeInserted(position: Int, itemCount: Int) {
        observers.forEach { it.onItemRangeInserted(this, position, itemCount, offset + position) }
    }

    fun notifyRangeChanged(position: Int, itemCount: Int) {
        observers.forEach { it.onItemRangeChanged(this, position, itemCount) }
        notifyCountChanged()
    }

    fun notifyRangeRemoved(position: Int, itemCount: Int) {
        observers.forEach { it.onItemRangeRemoved(this, position, itemCount) }
        notifyCountChanged()
    }

    fun notifyCountChanged() {
        countObservers.forEach { it.onCountChanged(size()) }
    }

    fun notifyPayloadChanged(position: Int, payload: Any?) {
        observers.forEach { it.onItemPayloadChanged(this, position, itemCount = 1, offset + position, payload) }
    }

    fun clearItems() {
        // An empty list returns without notifying anyone. The size is captured before clearing, so
        // with 4 items observers get a removal of (0, 4) and count observers then see 0.
        if (items.isEmpty()) return
        val oldSize = size()
        items.clear()
        notifyRangeRemoved(0, oldSize)
    }
}

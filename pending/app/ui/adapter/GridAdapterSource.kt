/*
 * Keeps a replaceable item list for a grid section and turns each size change into the smallest
 * set of range notifications. setItems, addItem and removeItem edit the list and then report the
 * change through notifyRange calls. Every position shares one view type, equal to the span count.
 */
package app.ui.adapter

abstract class GridAdapterSource<T> : BaseAdapter2<T>() {
    /**
     * All rows of a source share one view type, which is its span count.
     */
    final override fun getItemViewType(position: Int): Int = getSpanCount()

    open fun setItems(list: List<T>) {
        if (list.isEmpty()) {
            clearData()
            return
        }

        val oldSize = getDataSize()
        dataList.clear()
        dataList.addAll(list)

        val newSize = getDataSize()
        notifyDifference(oldSize, newSize)
    }

    /**
     * Example: old 5 and new 3 gives changed 0..2 and removed 3..4; old 3 and new 5 gives changed
     * 0..2 and inserted 3..4.
     */
    fun notifyDifference(oldSize: Int, newSize: Int) {
        when {
            oldSize == newSize -> {
                notifyRangeChanged(0, oldSize)
            }
            oldSize > newSize -> {
                notifyRangeChanged(0, newSize)
                notifyRangeRemoved(newSize, oldSize - newSize)
            }
            else -> {
                notifyRangeChanged(0, oldSize)
                notifyRangeInserted(oldSize, newSize - oldSize)
            }
        }
    }

    open fun removeItem(item: T) {
        val oldSize = getDataSize()
        // Matches by reference, so an equal but distinct object is not removed.
        val targetIndex = dataList.indexOfFirst { it === item }

        // Also catches -1 when nothing matches, leaving the list and views untouched.
        if (targetIndex !in 0 until oldSize) {
            return
        }
        dataList.removeAt(targetIndex)

        val newSize = getDataSize()
        val removeCount = oldSize - newSize
        notifyRangeRemoved(targetIndex, removeCount)
    }

    // Replaces the current content with the single given item
    open fun addItem(item: T) {
        val list = ArrayList<T>()
        list.add(item)
        setItems(list)
    }

    /**
     * The footer only appears with more than one column, and each call builds a new FooterAdapter.
     */
    override fun getFooterAdapter(): BaseAdapter2<*>? {
        return if (getSpanCount() > 1) {
            FooterAdapter()
        } else {
            null
        }
    }
}

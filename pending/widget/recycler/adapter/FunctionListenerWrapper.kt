/*
 * Adapts a three-argument lambda to ItemChangeCallback by passing item, position and count
 * straight through.
 */
package widget.recycler.adapter

import widget.recycler.adapter.listener.ItemChangeCallback

class FunctionListenerWrapper<T>(val listener: (T, Int, Int) -> Unit) : ItemChangeCallback<T> {
    override fun onRangeChanged(item: T, position: Int, count: Int) {
        listener.invoke(item, position, count)
    }
}

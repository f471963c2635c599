/*
 * LiveData Observer that passes every changed value straight to block.
 */
package app.ocr.listener

import androidx.lifecycle.Observer

class FunctionObserverB<T>(val block: (T) -> Unit) :
    Observer<T> {
    override fun onChanged(value: T) = block(value)
}

/*
 * Adapts a lambda into a LiveData Observer that forwards each value.
 */
package app.ocr.listener

import androidx.lifecycle.Observer

class FunctionObserverA<T>(val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}

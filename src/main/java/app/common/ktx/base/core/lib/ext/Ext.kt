package app.common.ktx.base.core.lib.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable

/**
 * Observes a LiveEventBus channel for the owner's lifetime; [onEvent] gets each posted value.
 */
fun <T> Observable<T>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner, Observer<T> { value -> onEvent(value) })
}

/** Shows the view when [visible] is true, otherwise removes it from the layout (GONE). */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Whether the view is shown; false removes it from the layout (GONE). */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

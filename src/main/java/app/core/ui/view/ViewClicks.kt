package app.core.ui.view

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter

/** Clicks closer together than this on one view are dropped. */
const val CLICK_INTERVAL_MS = 500L

/**
 * The throttled click that the bindings' `executeBindings` wire: runs [block] on a click unless the
 * same view was clicked less than [CLICK_INTERVAL_MS] before. A null [block] clears the listener.
 */
@BindingAdapter("onClick")
fun View.setOnClick(block: (() -> Unit)?) {
    if (block == null) {
        setOnClickListener(null)
        return
    }
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= CLICK_INTERVAL_MS) {
            last = now
            block()
        }
    }
}

/*
 * Runnable that shows its toast when run; BetterToast posts it.
 */
package app.ui.core.widget

import android.widget.Toast

class ShowToastRunnable(val toast: Toast) : Runnable {
    override fun run() {
        toast.show()
    }
}

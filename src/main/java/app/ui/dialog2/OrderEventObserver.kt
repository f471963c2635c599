package app.ui.dialog2

import androidx.lifecycle.Observer
import com.elretra.cameratranslator.ui.dialog.HomeNotPayOrderDialog

/**
 * The unpaid-order dialog closes once the order it submitted is paid.
 */
class OrderEventObserver(private val dialog: HomeNotPayOrderDialog) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            dialog.dismissAllowingStateLoss()
        }
    }
}

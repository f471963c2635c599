package app.cashier.ui.listener

import android.text.style.ClickableSpan
import android.view.View
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment

/**
 * The member-agreement words of the cashier's agreement line: a tap opens the member agreement
 * page, as the agreement listener does.
 */
class AgreementSpan(private val cashierFragment: CashierFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        AgreementClickListener(cashierFragment).onClick(widget)
    }
}

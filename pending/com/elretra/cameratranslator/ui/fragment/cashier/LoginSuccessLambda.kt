/*
 * Reacts to a login-success event by checking the current session user and either finishing the
 * hosting activity or asking the cashier view model to change package, using state held on the
 * fragment.
 */
package com.elretra.cameratranslator.ui.fragment.cashier

import app.prefs.UserSessionManager
import com.elretra.cameratranslator.global.PackageRetainForever
import com.elretra.cameratranslator.model.bean.RCEvent

// After login, closes the page for real VIPs, otherwise continues the pending purchase.
class LoginSuccessLambda(val fragment: CashierFragment) : Function1<RCEvent.LoginSuccess?, Unit> {
    /**
     * The event payload is never read; only the session user and the fragment fields decide what
     * happens.
     */
    override fun invoke(it: RCEvent.LoginSuccess?): Unit {
        if (UserSessionManager.currentUser().isRealVip()) {
            this.fragment.requireBetterActivity().finish()
        } else {
            // The retain flag is cleared on both paths, so a later non-VIP login uses the selected
            // package. PackageRetainForever gives (pending, false, 1); any other pending package
            // gives (pending, true, 0).
            if (this.fragment.isRetainPurchase) {
                this.fragment.isRetainPurchase = false
                this.fragment.getCashierViewModel().changePackage(this.fragment.pendingPackage, this.fragment.pendingPackage != PackageRetainForever,
                    if (this.fragment.pendingPackage == PackageRetainForever) 1 else 0)
            } else {
                this.fragment.isRetainPurchase = false
                this.fragment.getCashierViewModel().changePackage(this.fragment.selectedPackage, true, 0)
            }
        }
    }
}

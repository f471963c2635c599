package com.elretra.cameratranslator.ui.fragment.cashier

import common.router.AppRouter
import app.prefs.UserSessionManager

// On a positive result, opens the login page when a virtual account must be bound, then closes the page.
class LoginResultLambda(val fragment: CashierFragment) : Function1<Boolean, Unit> {
    /**
     * A false result does nothing and leaves the page open. Login is launched before finish, while
     * this activity still exists.
     */
    override fun invoke(it: Boolean): Unit {
        if (it) {
            if (UserSessionManager.currentUser().needBindVirtual()) {
                AppRouter.build("/app/login").navigation(this.fragment.requireBetterActivity())
            }
            this.fragment.requireBetterActivity().finish()
        }
    }
}

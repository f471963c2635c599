/*
 * On a true value, opens the login route if the current user needs a virtual binding and the
 * dialog has a context, then cancels its countdown and dismisses it; false does nothing.
 */
package app.ui.dialog2

import common.router.AppRouter
import androidx.lifecycle.Observer
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.ui.dialog.HomeNotPayOrderDialog

class HomeNotPayOrderObserver(private val dialog: HomeNotPayOrderDialog) : Observer<Boolean> {

    override fun onChanged(aBoolean: Boolean) {
        if (aBoolean) {
            val manager = UserSessionManager.currentUser
            if (manager.needBindVirtual() && dialog.context != null) {
                AppRouter.build("/app/login").navigation(dialog.requireContext())
            }
            dialog.countDownTimer?.cancel()
            dialog.dismissAllowingStateLoss()
        }
    }
}

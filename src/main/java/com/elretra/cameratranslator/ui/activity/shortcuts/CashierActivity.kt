/*
 * Shortcut entry that opens the cashier through RouterUtils, passing a source label, then
 * finishes.
 */
package com.elretra.cameratranslator.ui.activity.shortcuts

import com.elretra.cameratranslator.router.RouterUtils

class CashierActivity : BaseShortCutsActivity() {
    
    override fun launchTarget() {
        RouterUtils.instance.startCashier(this, "卸载挽留")
        finish()
    }
}

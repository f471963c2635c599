package com.elretra.cameratranslator.ui.fragment

import app.base.main.ui.fragment.FileGroupFragment
import lib.router.AppLog

/**
 * Used as a plain callback. Each call opens the tutorial route on the host's activity.
 */
class TutorialNavigation(private val host: FileGroupFragment) : () -> Unit {
    override fun invoke() {
        AppLog.build("/app/tutorial")
            .navigation(host.requireBetterActivity())
    }
}

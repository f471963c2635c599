/*
 * A callable object that opens the tutorial route from the host fragment's activity, for use as a
 * no-argument callback.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import app.camera.translator.ui.fragment.FileGroupFragment

class TutorialNavigation(private val host: FileGroupFragment) : () -> Unit {
    override fun invoke() {
        AppRouter.build("/app/tutorial")
            .navigation(host.requireBetterActivity())
    }
}

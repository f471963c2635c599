package com.elretra.cameratranslator.router

import launcher.router.AppLog

object ScanQrCodeRoute : () -> Unit {
    override fun invoke() {
        // buildDirect takes no context, so this route needs no caller activity.
        AppLog.buildDirect("/app/scanQRCode").navigation()
    }

}

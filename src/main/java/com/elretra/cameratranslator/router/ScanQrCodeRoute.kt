package com.elretra.cameratranslator.router

import common.router.AppLog


object ScanQrCodeRoute : () -> Unit {
    override fun invoke() {
        // buildDirect takes no context, so this route needs no caller activity.
        AppLog.build("/app/scanQRCode").navigation()
    }

}

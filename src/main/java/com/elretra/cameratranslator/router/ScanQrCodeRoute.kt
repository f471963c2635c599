/*
 * Singleton function that opens the QR-code scanning path with no context and no extras.
 */
package com.elretra.cameratranslator.router

import common.router.AppRouter


object ScanQrCodeRoute : () -> Unit {
    override fun invoke() {
        AppRouter.build("/app/scanQRCode").navigation()
    }

}

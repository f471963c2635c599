package app.scan.result

import com.google.zxing.Result

/**
 * The QR scanner's state that [ScanResultObserver] reads (the first commit names it `DeviceInfo`; it stood nowhere).
 * Only the members the observer reads: auto-zoom on QR codes ([qrEnabled], [handleQuadScan]) stays off, since the
 * camera stand-in has no zoom.
 */
class QrScannerState {
    @JvmField var resultHandled = false
    @JvmField var scanEnabled = true
    @JvmField var qrEnabled = false
    @JvmField var lastScanTime = 0L
    @JvmField var cancelCallback: CancelCallback? = null
    @JvmField var scanCallback: ScanCallback? = null

    /** Zooms onto a small QR code (side [size] px) and returns true to wait for a nearer frame; no zoom here. */
    fun handleQuadScan(size: Int, result: Result): Boolean = false

    fun interface CancelCallback { fun onFinish() }

    interface ScanCallback {
        /** Returns true when the result is taken (the scanner then ignores later ones). */
        fun onResult(result: Result): Boolean
        fun onEmpty()
    }
}

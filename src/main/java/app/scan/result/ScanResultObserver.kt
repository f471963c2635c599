/*
 * Observes scan results and passes each one to the scanner state's callbacks only while
 * resultHandled is false and scanEnabled is true. A non-null result sets resultHandled under the
 * scanner's lock and signals the cancel callback. For a QR code, when QR is enabled and more than
 * 100 ms have passed since lastScanTime, the code's size is measured from its result points for
 * handleQuadScan. A null result only triggers onEmpty.
 */
package app.scan.result

import androidx.lifecycle.Observer
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.ResultPoint

internal class ScanResultObserver<T>(val scanner: QrScannerState) : Observer<Result?> {
    override fun onChanged(result: Result?) {
        if (result != null) {
            // Locking on the scanner makes the check and set of resultHandled one step, so two
            // results arriving together cannot both be handled.
            synchronized(scanner) {
                if (!scanner.resultHandled && scanner.scanEnabled) {
                    scanner.resultHandled = true
                    val cancelCb = scanner.cancelCallback
                    cancelCb?.onFinish()
                    if (result.barcodeFormat == BarcodeFormat.QR_CODE
                            && scanner.qrEnabled
                            && scanner.lastScanTime + 100 < System.currentTimeMillis()) {
                        val resultPoints = result.resultPoints
                        if (resultPoints != null && resultPoints.size >= 2) {
                            var size = ResultPoint.distance(resultPoints[0], resultPoints[1])
                            // Example: points (0,0), (30,0), (0,40) give sides 30, 50 and 40, so
                            // size is 50.
                            if (resultPoints.size >= 3) {
                                // Takes the longest of the three sides.
                                size = size.coerceAtLeast(ResultPoint.distance(resultPoints[1], resultPoints[2]))
                                size = size.coerceAtLeast(ResultPoint.distance(resultPoints[0], resultPoints[2]))
                            }
                            // A true return ends handling here and skips scanCallback.
                            if (scanner.handleQuadScan(size.toInt(), result)) return
                        }
                    }
                    scanner.scanCallback?.let {
                        // The callback's return decides whether resultHandled stays set; false
                        // lets the next result through.
                        scanner.resultHandled = it.onResult(result)
                    }
                }
            }
        } else {
            scanner.scanCallback?.let {
                it.onEmpty()
            }
        }
    }
}

/*
 * Declares the injection method through which a ScanQRCodeActivity receives its dependencies.
 */
package app.main.core.di.activity.qrcode;

import com.elretra.cameratranslator.ui.activity.qrcode.ScanQRCodeActivity;

public interface ScanQRCodeActivityInjector {
    void injectScanQRCodeActivity(ScanQRCodeActivity scanQRCodeActivity);
}

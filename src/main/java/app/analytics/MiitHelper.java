/*
 * Gets the device OAID through the MdidSdk identifier callback and hands it to analytics. The
 * constructor keeps the certificate URL and logs when the SDK version code differs from the
 * expected one. While certInitialized is false, getDeviceIds builds an OaidLoader around this
 * helper and passes it, with a main-looper Handler, to CertDownloader. onSupport sends the OAID to
 * the Sensors tracker, saves it in UserSessionManager and then tracks a channel activity.
 */
package app.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.hudun.sensors.SensorsTrackerFactory;
import com.hudun.sensors.bean.HdContextProperties;

import app.log.OaidLog;
import app.prefs.UserSessionManager;

public class MiitHelper implements IIdentifierListener {
    /**
     * getDeviceIds starts the certificate download only while this is false.
     */
    public boolean certInitialized = false;

    /** Where the app's OAID licence certificate is downloaded from. */
    public final String certUrl;

    public MiitHelper(IdsListener listener, String filePath) {
        this.certUrl = filePath;
        if (MdidSdkHelper.SDK_VERSION_CODE != 20230202) {
            String SDK_VERSION_UNMATCH = "SDK version not match.";
            OaidLog.log(SDK_VERSION_UNMATCH);
        }
    }

    /**
     * 重写该方法，处理回调
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        String ids = idSupplier.getOAID();
        try {
            Log.e("appIdsUpdater", "trackOAID ids: " + ids);
            // Tracking comes before saving. If trackOAID throws, the OAID is not saved and no
            // channel event is sent, and the outer catch prints the error.
            SensorsTrackerFactory.getSensorsTracker().trackOAID(ids);
            UserSessionManager.INSTANCE.saveOaid(ids);
            Analytics analytics = Analytics.INSTANCE;
            // This has its own try so that a failed channel event is printed without affecting the
            // OAID already saved.
            try {
                SensorsTrackerFactory.getSensorsTracker().trackActivity(
                        "SENSORS_CHANNEL",
                        new HdContextProperties());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDeviceIds(Context context) {
        if (!certInitialized) {
            try {
                OaidLoader loader = new OaidLoader(this, context,
                        true, true, true);
                // The Handler is bound to the main looper whatever thread calls getDeviceIds.
                Handler handler = new Handler(Looper.getMainLooper());
                // Downloads and reads the certificate in the background, reporting to the loader
                CertDownloader.downloadAndReadCert(certUrl, handler, loader);
            } catch (Error error) {
                error.printStackTrace();
            }
        }

        // This log line runs on every call, whether or not a download was started.
        String SKIP_INIT_CERT = "getDeviceIds: cert init failed";
        OaidLog.log(SKIP_INIT_CERT);
    }

    public interface IdsListener {}
}

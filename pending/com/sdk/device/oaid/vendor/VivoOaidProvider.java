/*
 * Returns the identifier cached in VivoIdManager's static fields, and asks the manager to query it
 * when nothing is cached yet. Unsupported devices get null. On the first miss, a VivoIdObserver is
 * registered on the OAID content URI, including its descendants, so that later changes reach the
 * manager.
 */
package com.sdk.device.oaid.vendor;

import android.content.Context;
import android.net.Uri;

import java.util.Objects;

import com.sdk.device.oaid.vivo.VivoIdManager;
import com.sdk.device.oaid.vivo.VivoIdObserver;
import com.sdk.device.oaid.api.OaidProvider;

public class VivoOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        // getInstance runs before the static supported flag is read, so the manager exists when
        // the flag is checked.
        Objects.requireNonNull(VivoIdManager.getInstance(context));
        boolean supported = VivoIdManager.supported;
        String str = null;
        if (!supported) {
            return null;
        }
        VivoIdManager vivoIdManager = VivoIdManager.getInstance(context);
        Objects.requireNonNull(vivoIdManager);
        if (VivoIdManager.supported) {
            str = VivoIdManager.oaid;
            if (str == null) {
                vivoIdManager.queryId(0, null);
                if (VivoIdManager.oaidObserver == null) {
                    Context appContext = VivoIdManager.appContext;
                    VivoIdManager.oaidObserver = new VivoIdObserver(VivoIdManager.sharedInstance, 0, null);
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, VivoIdManager.oaidObserver);
                }
                // The static field is read again because queryId may have filled it; it can still
                // be null.
                str = VivoIdManager.oaid;
            }
        }
        return str;
    }
}

/*
 * Returns an identifier from a vendor identity service, after checking once whether the service's
 * package is installed with a version code of at least 1. The check result goes into static AppLog
 * flags, and the instance's initialized field is set, so later calls on this instance skip the
 * package lookup. Binding and the ID call go through the shared ProviderRegistry singleton,
 * synchronized on it so callers take turns. Once registry.service is non-null, later calls skip
 * binding. Calls must come from a background thread, because the code can block for up to three
 * seconds waiting for the binding.
 */
package com.sdk.device.oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

import com.sdk.device.oaid.api.OaidProvider;
import com.sdk.device.oaid.heytap.ProviderRegistry;
import core.internal.AppLog;

public class HeytapOaidProvider implements OaidProvider {

    /**
     * Set after the first package check. This flag belongs to the instance, while the check result
     * lives in static AppLog flags.
     */
    public boolean initialized = false;

    @Override
    public String getOaid(Context context) {
        if(!initialized) {
            ProviderRegistry registry = ProviderRegistry.Holder.INSTANCE;
            Context appContext = context.getApplicationContext();
            Objects.requireNonNull(registry);
            boolean supported = false;
            // A missing package throws NameNotFoundException, which leaves supported false.
            try {
                PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo("com.heytap.openid", 0);
                // getLongVersionCode exists only from API 28, so older releases read the int
                // versionCode field instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (packageInfo != null && packageInfo.getLongVersionCode() >= 1L) {
                        supported = true;
                    }
                } else if (packageInfo != null && packageInfo.versionCode >= 1) {
                    supported = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            AppLog.openIdSupported = supported;
            AppLog.openIdInitialized = true;
            initialized = true;
        }
        if (!AppLog.openIdInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }

        // An unsupported device gets null, while a failed bind or a failed ID call returns the
        // empty string set below.
        if(!AppLog.openIdSupported) return null;
        
        if (!AppLog.openIdInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }

        String ouid = "";
        ProviderRegistry registry = ProviderRegistry.Holder.INSTANCE;
        Context ctx = context.getApplicationContext();
        synchronized(registry) {
            // Binding waits on a lock, so a call on the main thread is refused with
            // IllegalStateException.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                if (registry.service == null) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.heytap.openid",
                            "com.heytap.openid.IdentifyService"));
                    intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                    // Flag 1 is Context.BIND_AUTO_CREATE. The wait ends after 3000 ms or when
                    // registry.lock is notified, whichever comes first.
                    if (ctx.bindService(intent, registry.connection, 1)) {
                        synchronized (registry.lock) {
                            try {
                                registry.lock.wait(3000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // If service is still null after the wait, the bind failed or timed out, and
                    // the empty ouid is returned.
                    if (registry.service == null) {
                        // Do nothing.
                    } else {
                        try {
                            ouid = registry.getId(ctx, "OUID");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // An earlier call already bound the service, so the ID is read directly.
                        ouid = registry.getId(ctx, "OUID");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                throw new IllegalStateException("Cannot run on MainThread");
            }
        }
        return ouid;
    }
}

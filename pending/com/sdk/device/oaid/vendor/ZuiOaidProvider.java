/*
 * Binds once per instance to a vendor device ID service, then on each call asks the bound
 * IdentifierService whether it is supported and for the identifier. The first call builds a
 * ZuiServiceSession holding the context, a null callback and a ZuiServiceConnection, and records
 * whether bindService succeeded; a failed bind is never retried. While session.service is null,
 * calls return null.
 */
package com.sdk.device.oaid.vendor;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.util.Objects;

import com.sdk.device.oaid.zuiservice.IdentifierService;
import com.sdk.device.oaid.zui.ZuiServiceConnection;
import com.sdk.device.oaid.zui.ZuiServiceSession;
import com.sdk.device.oaid.api.OaidProvider;

public class ZuiOaidProvider implements OaidProvider {

    public boolean initialized = false;

    public boolean bindSucceeded = false;

    public ZuiServiceSession session;

    @Override
    public String getOaid(Context context) {
        if (!initialized) {
            session = new ZuiServiceSession();
            session.context = context;
            session.callback = null;
            session.connection = new ZuiServiceConnection(session);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // Flag 1 is Context.BIND_AUTO_CREATE. Mapping the boolean to 1 or -1 and comparing
            // with 1 yields bindService's own result.
            bindSucceeded = (session.context.bindService(intent, session.connection, 1) ? 1 : -1) == 1;
            initialized = true;
        }

        if (bindSucceeded) {
            ZuiServiceSession current = session;
            Objects.requireNonNull(current);
            boolean supported = false;
            try {
                IdentifierService service = current.service;
                if (service != null) {
                    supported = service.isSupported();
                }
            } catch (RemoteException e) {}
            if (supported) {
                if (session.context == null) {
                    throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
                }
                String oaid = null;
                try {
                    IdentifierService service = session.service;
                    if (service != null) {
                        oaid = service.getOaid();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return oaid;
            }
        }
        return null;
    }
}

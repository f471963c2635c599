/*
 * Binds to a vendor device ID service and waits up to five seconds for its binder. It then reads
 * the identifier through the DeviceIdService interface and unbinds, so each call makes a fresh
 * bind. BinderQueueConnection hands the binder from the connection callback to the waiting thread
 * through a blocking queue. Any exception while waiting or calling gives null.
 */
package com.sdk.device.oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.sdk.device.oaid.samsung.DeviceIdService;
import com.sdk.device.oaid.api.OaidProvider;

public class SamsungOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        final BinderQueueConnection connection = new BinderQueueConnection();
        final Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        // unbindService in the finally block runs only when bindService returned true; a failed
        // bind returns null straight away.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // This blocks the calling thread, and a timeout yields a null binder.
                final IBinder queue = connection.waitForBinder();
                // Reading a static field of Stub makes sure the class is initialized.
                int transactionCode = DeviceIdService.Stub.transactionCode;
                final DeviceIdService iInterface;
                if (queue == null) {
                    iInterface = null;
                } else {
                    IInterface localInterface = queue.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                    // A local interface means the service is in this process and is used directly;
                    // otherwise calls are marshalled through the Stub's Proxy.
                    iInterface = localInterface != null && localInterface instanceof DeviceIdService
                            ? (DeviceIdService) localInterface
                            : new DeviceIdService.Stub.Proxy(queue);
                }
                return iInterface.getOaid();
            } catch (Exception e) {
                return null;
            } finally {
                context.unbindService(connection);
            }
        }
        return null;
    }

    public static final class BinderQueueConnection implements ServiceConnection {

        /**
         * Connection callbacks arrive on the main thread, so waiting for the binder on that thread
         * would only time out.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();

        public boolean bound = false;

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binderQueue.put(iBinder);
            } catch (InterruptedException ignored) {}
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) { /* DOES NOTHING */ }

        public IBinder waitForBinder() throws InterruptedException {
            // Each connection serves a single wait, and a second call throws
            // IllegalStateException.
            if (bound) throw new IllegalStateException();
            bound = true;
            // poll returns null if no binder arrives within five seconds.
            return binderQueue.poll(5L, TimeUnit.SECONDS);
        }
    }
}

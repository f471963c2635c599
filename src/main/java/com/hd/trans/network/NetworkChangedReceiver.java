package com.hd.trans.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Connectivity broadcasts (before API 24) passed on to the registered listeners. */
public class NetworkChangedReceiver extends BroadcastReceiver {
    private static final List<INetChangeListener> observers = new ArrayList<>();

    public static void registerObserver(INetChangeListener listener) {
        if (listener != null && !observers.contains(listener)) {
            observers.add(listener);
        }
    }

    public static void unregisterObserver(INetChangeListener listener) {
        observers.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        for (INetChangeListener listener : new ArrayList<>(observers)) {
            listener.onNetChanged(connected);
        }
    }
}

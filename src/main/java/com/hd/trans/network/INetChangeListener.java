package com.hd.trans.network;

/** Told when the network connection comes or goes. */
public interface INetChangeListener {
    void onNetChanged(boolean isConnected);
}

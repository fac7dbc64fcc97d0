/*
 * Invokes onUnavailable on a callback; ConnectivityCompat posts its unavailable events through
 * this method.
 */
package com.dranenor.speedtest.app.net;

import android.net.ConnectivityManager;

public abstract
class NetworkCallbackHelper {
    public static
    void notifyUnavailable(ConnectivityManager.NetworkCallback callback) {
        callback.onUnavailable();
    }
}

package com.dranenor.speedtest.app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * A collection of static methods to utilise newer APIs while having defaults
 * that will work for older APIs.
 */
abstract class O2ConnectivityManagerCompat {
    /**
     * Dummy data connection.
     */
    public static final int TYPE_DUMMY = 8;

    /**
     * A virtual network using one or more native bearers. It may or may not be
     * providing security services.
     */
    public static final int TYPE_VPN = 17;

    /**
     * Mobile data network.
     */
    public static final int TYPE_MOBILE = 0;

    /**
     * Wi-Fi network.
     */
    public static final int TYPE_WIFI = 1;

    /**
     * WiMAX local area network.
     */
    public static final int TYPE_WIMAX = 6;

    /**
     * Bluetooth personal area network.
     */
    public static final int TYPE_BLUETOOTH = 7;

    /**
     * Ethernet local area network.
     */
    public static final int TYPE_ETHERNET = 9;


    /**
     * @param context any context will do
     * @return a ConnectivityManager from the context
     */
    public static ConnectivityManager from(Context context) {
        // getSystemService may return null where no connectivity service is available.
        return (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Registers a default network callback whose events are delivered on the
     * given handler. Below API 26 the callback is wrapped to post each event.
     * @param cm the manager to act on
     * @param networkCallback any handler for network changes
     * @param handler the handler to use
     */
    @SuppressLint("NewApi")
    public static void registerDefaultNetworkCallback(ConnectivityManager cm,
                ConnectivityManager.NetworkCallback networkCallback, Handler handler) {

        // The Handler overload only exists from API 26. Below that, this uses the one-argument
        // overload, so the device must be on API 24 or later.
        if (Build.VERSION.SDK_INT >= 26) {
            cm.registerDefaultNetworkCallback(networkCallback, handler);
        } else {
            // Only these six events are forwarded to networkCallback. Any other override it has is
            // never called below API 26.
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // Posting to one handler keeps the events in the order they arrived. They run
                    // later than the system delivered them.
                    handler.post(() -> networkCallback.onAvailable(network));
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                    handler.post(() -> networkCallback.onCapabilitiesChanged(network, networkCapabilities));
                }

                @Override
                public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
                    handler.post(() -> networkCallback.onLinkPropertiesChanged(network, linkProperties));
                }

                @Override
                public void onLosing(@NonNull Network network, int maxMsToLive) {
                    // maxMsToLive was measured when the event arrived. By the time the post runs,
                    // less time may remain.
                    handler.post(() -> networkCallback.onLosing(network, maxMsToLive));
                }

                @Override
                public void onLost(@NonNull Network network) {
                    handler.post(() -> networkCallback.onLost(network));
                }

                @Override
                public void onUnavailable() {
                    handler.post(networkCallback::onUnavailable);
                }
            });
        }
    }

    /**
     * Registers a default network callback with events delivered on the main thread.
     * @param cm the manager to act on
     * @param networkCallback any handler for network changes
     */
    @SuppressLint("NewApi")
    public static void registerDefaultNetworkCallbackOnMainThread(ConnectivityManager cm,
                     ConnectivityManager.NetworkCallback networkCallback) {
        // Callbacks run on the main looper, so they must return quickly.
        registerDefaultNetworkCallback(cm, networkCallback, new Handler(Looper.getMainLooper()));
    }

    /**
     * Registers a callback with events delivered on the main thread.
     * @param cm the manager to act on
     * @param networkCallback any handler for network changes
     * @param request filter for matching appropriate networks
     */
    public static void registerNetworkCallbackOnMainThread(ConnectivityManager cm,
                     NetworkRequest request, ConnectivityManager.NetworkCallback networkCallback) {
        // Events are delivered on the main looper through a new Handler created for each
        // registration.
        Handler handler = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= 26) {
            cm.registerNetworkCallback(request, networkCallback, handler);
        } else {
            // Only these six events are forwarded to networkCallback below API 26.
            cm.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    handler.post(() -> networkCallback.onAvailable(network));
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                    handler.post(() -> networkCallback.onCapabilitiesChanged(network, networkCapabilities));
                }

                @Override
                public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
                    handler.post(() -> networkCallback.onLinkPropertiesChanged(network, linkProperties));
                }

                @Override
                public void onLosing(@NonNull Network network, int maxMsToLive) {
                    handler.post(() -> networkCallback.onLosing(network, maxMsToLive));
                }

                @Override
                public void onLost(@NonNull Network network) {
                    handler.post(() -> networkCallback.onLost(network));
                }

                @Override
                public void onUnavailable() {
                    handler.post(networkCallback::onUnavailable);
                }
            });
        }
    }
}

/*
 * Groups static helpers over ConnectivityManager: a service lookup, three queries wrapped in
 * FailableResult, and registration of network callbacks whose events are delivered through a
 * Handler. registerDefaultCallback uses the platform overload that takes a handler when it exists.
 * Otherwise it wraps the caller's callback in one that re-posts each event to the handler. The two
 * OnMain variants pass a handler bound to the main looper, so the caller's callbacks run on the
 * main thread.
 */
package com.dranenor.speedtest.app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dranenor.framework.FailableResult;

abstract
class ConnectivityCompat {
    /**
     * Same numbers as the legacy ConnectivityManager TYPE_ constants; for example, TYPE_VPN is 17.
     */
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_WIMAX = 6;
    public static final int TYPE_BLUETOOTH = 7;
    public static final int TYPE_DUMMY = 8;
    public static final int TYPE_ETHERNET = 9;
    public static final int TYPE_VPN = 17;

    @NonNull
    public static
    ConnectivityManager getConnectivityManager(@NonNull Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @NonNull
    public static
    FailableResult<Integer> getRestrictBackgroundStatus(@NonNull ConnectivityManager connectivityManager) {
        // The platform call runs before success2 is invoked, so an exception from it propagates to
        // the caller instead of becoming a failed result; the same holds for the next two methods.
        return FailableResult.success2(connectivityManager.getRestrictBackgroundStatus());
    }

    @NonNull
    public static
    FailableResult<Boolean> isActiveNetworkMetered(@NonNull ConnectivityManager connectivityManager) {
        return FailableResult.success2(connectivityManager.isActiveNetworkMetered());
    }

    @NonNull
    public static
    FailableResult<Boolean> isDefaultNetworkActive(@NonNull ConnectivityManager connectivityManager) {
        return FailableResult.success2(connectivityManager.isDefaultNetworkActive());
    }

    public static
    void registerDefaultCallback(@NonNull ConnectivityManager connectivityManager, @NonNull final ConnectivityManager.NetworkCallback callback, final Handler handler) {
        // API 26 is the first level with a registerDefaultNetworkCallback overload that takes a
        // Handler.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            connectivityManager.registerDefaultNetworkCallback(callback, handler);
        } else {  // no handler overload before API 26: forward each callback to the handler

            // Each forwarded method captures its arguments and posts the matching call, so the
            // caller's callback runs on the handler's thread in posting order.
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public
                void onAvailable(@NonNull final Network network) {
                    handler.post(() -> callback.onAvailable(network));
                }

                @Override
                public
                void onCapabilitiesChanged(@NonNull final Network network, @NonNull final NetworkCapabilities networkCapabilities) {
                    handler.post(() -> callback.onCapabilitiesChanged(network, networkCapabilities));
                }

                @Override
                public
                void onLinkPropertiesChanged(@NonNull final Network network, @NonNull final LinkProperties linkProperties) {
                    handler.post(() -> callback.onLinkPropertiesChanged(network, linkProperties));
                }

                @Override
                public
                void onLosing(@NonNull final Network network, final int maxMsToLive) {
                    handler.post(() -> callback.onLosing(network, maxMsToLive));
                }

                @Override
                public
                void onLost(@NonNull final Network network) {
                    handler.post(() -> callback.onLost(network));
                }

                @Override
                public
                void onUnavailable() {
                    // Routed through NetworkCallbackHelper, which only invokes onUnavailable on
                    // the callback.
                    handler.post(() -> NetworkCallbackHelper.notifyUnavailable(callback));
                }
            });
        }
    }

    public static
    void registerDefaultCallbackOnMain(@NonNull ConnectivityManager connectivityManager, @NonNull final ConnectivityManager.NetworkCallback callback) {
        // Creates a new main-looper Handler on every call.
        registerDefaultCallback(connectivityManager, callback, new Handler(Looper.getMainLooper()));
    }

    public static
    void registerNetworkCallbackOnMain(@NonNull ConnectivityManager connectivityManager, @NonNull NetworkRequest request, @NonNull ConnectivityManager.NetworkCallback callback) {
        // Uses the platform overload that takes a Handler, so events for networks matching the
        // request arrive on the main thread.
        connectivityManager.registerNetworkCallback(request, callback, new Handler(Looper.getMainLooper()));
    }
}

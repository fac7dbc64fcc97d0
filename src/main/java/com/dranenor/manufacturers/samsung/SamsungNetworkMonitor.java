/*
 * Turns an on/off signal from a NetworkStateSource into registering or unregistering a
 * connectivity broadcast receiver on the given Context. While registered, the receiver keeps only
 * the most recent broadcast, stamped with the Clock, and getLatestInfo reads it. registerWith must
 * be called for state changes to arrive; until the first enabled signal nothing is registered.
 */
package com.dranenor.manufacturers.samsung;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.manufacturers.NetworkStateSource;
import com.dranenor.manufacturers.NetworkStateSource.NetworkStateListener;
import com.dranenor.speedtest.utils.Clock;

/**
 * Simple implementation of the samsung network monitor.
 */
public class SamsungNetworkMonitor implements NetworkStateListener {

    private final Context context;
    private final Clock appUtils;
    /**
     * Non-null exactly while a receiver is registered; it is also the only holder of the latest
     * event.
     */
    @VisibleForTesting
    ConnectivityReceiver receiver;

    public SamsungNetworkMonitor(Context context, Clock appUtils) {
        this.context = context;
        this.appUtils = appUtils;
    }

    private void registerReceiver() {
        // A second enabled signal is ignored, so the same Context never gets two receivers from
        // this monitor.
        if (receiver != null) {
            return;
        }
        receiver = new ConnectivityReceiver(appUtils);

        IntentFilter filters = new IntentFilter();
        filters.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        context.registerReceiver(receiver, filters);
    }

    private void unregisterReceiver() {
        ConnectivityReceiver r = receiver;
        // The field is cleared first, so getLatestInfo returns null from here on; a disable with
        // nothing registered ends at the null check.
        receiver = null;
        if (r == null) {
            return;
        }
        context.unregisterReceiver(r);
    }

    @Override
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            registerReceiver();
        } else {
            unregisterReceiver();
        }
    }

    public NetworkChangeEvent getLatestInfo() {
        ConnectivityReceiver r = receiver;
        if (r != null) {
            return r.getLatest();
        }

        return null;
    }

    public void registerWith(NetworkStateSource source) {
        source.addListener(this);
    }

    protected class ConnectivityReceiver extends BroadcastReceiver {
        private final Clock utils;
        private NetworkChangeEvent latest;

        public NetworkChangeEvent getLatest() {
            return latest;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Each broadcast replaces the previous event; earlier ones are dropped.
            latest = new NetworkChangeEvent(utils.currentTimeMillis(), info);
        }

        private ConnectivityReceiver(Clock utils) {
            this.utils = utils;
        }
    }
}

/*
 * Merges two inputs, app visibility and an override flag, into one on/off state and pushes it to a
 * single listener whenever either input actually changes.
 */
package com.dranenor.manufacturers.samsung;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.manufacturers.NetworkStateSource;
import com.dranenor.speedtest.SpeedtestCallback;

public class SamsungNetworkState implements NetworkStateSource,
        ActivityMonitor.VisibilityListener, SpeedtestCallback {

    /**
     * Only one listener is kept; addListener replaces any earlier one, and changes made before one
     * is set are not replayed to it.
     */
    private NetworkStateSource.NetworkStateListener listener;
    @VisibleForTesting
    boolean overrideFlag = false;
    @VisibleForTesting
    boolean connectedFlag = false;

    private void notifyListener() {
        if (listener != null) {
            // Example: app in background with override on gives true; the state is false only when
            // both flags are false.
            listener.onStateChanged(connectedFlag || overrideFlag);
        }
    }

    private void setOverride(boolean value) {
        if (value != overrideFlag) {
            overrideFlag = value;
            notifyListener();
        }
    }

    @Override
    public void onVisibilityChanged(boolean appInForeground) {
        if (appInForeground != connectedFlag) {
            connectedFlag = appInForeground;
            notifyListener();
        }
    }

    @Override
    public void onOverrideChanged(boolean enabled) {
        setOverride(enabled);
    }

    @Override
    public void addListener(NetworkStateSource.NetworkStateListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void registerWith(ActivityMonitor appObserverImpl) {
        appObserverImpl.addListenerAndNotify(this);
    }
}

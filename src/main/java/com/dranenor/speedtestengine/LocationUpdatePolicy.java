package com.dranenor.speedtestengine;

import com.dranenor.app.AppVisibilityMonitor;

/**
 * Keeps the current location's updates running while the app is visible and stops them when it
 * goes to the background.
 */
public class LocationUpdatePolicy implements AppVisibilityMonitor.AppVisibilityListener
{
    private final CurrentLocationManager currentLocationManager;

    public LocationUpdatePolicy(CurrentLocationManager currentLocationManager)
    {
        this.currentLocationManager = currentLocationManager;
    }

    /** Starts following the monitor; the current visibility applies at once. */
    public void observeDependencies(AppVisibilityMonitor monitor)
    {
        monitor.addListener(this, true);
    }

    @Override
    public void onAppVisibleStateChange(boolean isVisible)
    {
        if (isVisible) {
            currentLocationManager.startUpdates();
        } else {
            currentLocationManager.stopUpdates();
        }
    }
}

/*
 * requestUpdates registers a listener with the best enabled provider, trying coarse low-power
 * criteria before empty criteria that accept any provider, and removeUpdates unregisters it; a
 * null manager or listener makes both do nothing, with requestUpdates returning false.
 */
package com.dranenor.zwanooutils;

import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;

/**
 * Requests and removes location updates on a LocationManager, only while a location permission is
 * granted. Updates are delivered on the main thread.
 */
public class LocationRequester
{
    private static final String TAG = "LocationRequester";

    /** The provider criteria: a coarse, low-power provider first, then any provider. */
    public static final class CriteriaFactory
    {
        private CriteriaFactory()
        {
        }

        public static Criteria primary()
        {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            return criteria;
        }

        public static Criteria fallback()
        {
            return new Criteria();
        }
    }

    private final LocationManager manager;
    private final PermissionsChecker permissions;

    /**
     * The permission is checked again on each request, so a permission granted later takes effect
     * on the next call.
     */
    public LocationRequester(LocationManager manager, PermissionsChecker permissions)
    {
        this.manager = manager;
        this.permissions = permissions;
    }

    /**
     * @return true if updates were requested from an enabled provider
     */
    public boolean requestUpdates(LocationListener listener, long minTimeMs, float minDistanceMeters)
    {
        if (manager == null || listener == null || !permissions.isLocationPermissionGranted()) {
            return false;
        }
        // With enabledOnly true, getBestProvider returns null when no enabled provider meets the
        // criteria, which sends the lookup to the fallback; null again means no update is
        // requested.
        String provider = manager.getBestProvider(CriteriaFactory.primary(), true);
        if (provider == null) {
            provider = manager.getBestProvider(CriteriaFactory.fallback(), true);
        }
        if (provider == null) {
            return false;
        }
        try {
            manager.requestLocationUpdates(provider, minTimeMs, minDistanceMeters, listener, Looper.getMainLooper());
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "Location updates refused", e);
            return false;
        }
    }

    public void removeUpdates(LocationListener listener)
    {
        if (manager != null && listener != null) {
            manager.removeUpdates(listener);
        }
    }
}

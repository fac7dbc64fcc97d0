/*
 * Checks that LocationUpdatePolicy, once given an AppVisibilityMonitor through
 * observeDependencies, turns the CurrentLocationManager's updates on while the app is visible and
 * off when it is hidden, and requests none without permission. The monitor is a proxy that keeps
 * the listener it is handed. The test later calls that listener itself to mark the app hidden.
 * Fixes are pushed through the LocationManager shadow, and the main looper is idled so they reach
 * the current location.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

/** The current location follows the device while the app is visible, and only with permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationUpdatePolicyTest {

    private static PermissionsChecker permissions(boolean granted) {
        return (PermissionsChecker) Proxy.newProxyInstance(
                PermissionsChecker.class.getClassLoader(),
                new Class<?>[]{PermissionsChecker.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? granted : null);
    }

    /** A visibility monitor whose state the test sets; it tells its listener like the real one. */
    private static AppVisibilityMonitor monitor(AtomicReference<AppVisibilityMonitor.AppVisibilityListener> listener,
            boolean visible) {
        // Keeps the last listener passed to addListener. When a true second argument is given, it
        // tells that listener the visible state at once, so the policy learns it either that way
        // or by a boolean query.
        return (AppVisibilityMonitor) Proxy.newProxyInstance(
                AppVisibilityMonitor.class.getClassLoader(),
                new Class<?>[]{AppVisibilityMonitor.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("addListener")) {
                        listener.set((AppVisibilityMonitor.AppVisibilityListener) args[0]);
                        // A call with no second argument, or with false, only records the
                        // listener.
                        if (args.length > 1 && (Boolean) args[1]) {
                            listener.get().onAppVisibleStateChange(visible);
                        }
                    }
                    // Every boolean-returning method answers the visible flag, so any boolean
                    // query on the monitor agrees with what the listener was told.
                    return method.getReturnType() == boolean.class ? visible : null;
                });
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // Each fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static LocationManager locationManager() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled so simulated fixes arrive from that provider, which the first test
        // expects as LocationSource.Gps.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return manager;
    }

    @Test
    public void updatesRunWhileTheAppIsVisibleAndStopWhenHidden() {
        LocationManager manager = locationManager();
        // Runnable::run is an executor that runs each task on the submitting thread, so the
        // manager's work is done before the next line.
        CurrentLocationManager current = new CurrentLocationManager(Runnable::run, manager, permissions(true));
        AtomicReference<AppVisibilityMonitor.AppVisibilityListener> listener = new AtomicReference<>();

        new LocationUpdatePolicy(current).observeDependencies(monitor(listener, true));
        assertTrue(current.isUpdatesActive());

        shadowOf(manager).simulateLocation(fix(40.71, -74.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40.71, current.getCurrentLocation().getLatitude(), 1e-9);
        assertEquals(LocationSource.Gps, current.getSource());
        CurrentLocationManager.LocationResult2 refreshed =
                current.getBackgroundLocationRefresher().refreshAndUpdateCurrentLocation();
        assertEquals(-74.0, refreshed.getLocation().getLongitude(), 1e-9);

        // Calls the kept listener directly to mark the app hidden.
        listener.get().onAppVisibleStateChange(false);
        assertFalse(current.isUpdatesActive());
        shadowOf(manager).simulateLocation(fix(51.5, -0.12));
        shadowOf(Looper.getMainLooper()).idle();
        // The fix at 51.5 arrives after updates stopped, so the latitude stays 40.71.
        assertEquals(40.71, current.getCurrentLocation().getLatitude(), 1e-9);
    }

    @Test
    public void withoutLocationPermissionNoUpdatesAreRequested() {
        LocationManager manager = locationManager();
        CurrentLocationManager current = new CurrentLocationManager(Runnable::run, manager, permissions(false));

        new LocationUpdatePolicy(current).observeDependencies(monitor(new AtomicReference<>(), true));

        assertFalse(current.isUpdatesActive());
        shadowOf(manager).simulateLocation(fix(40.71, -74.0));
        shadowOf(Looper.getMainLooper()).idle();
        // No updates were registered, so the simulated fix never reaches the manager and the
        // current location stays null.
        assertNull(current.getCurrentLocation());
    }
}

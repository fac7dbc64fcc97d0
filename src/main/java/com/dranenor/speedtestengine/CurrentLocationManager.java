package com.dranenor.speedtestengine;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.lang.Copyable;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.zwanooutils.LocationRequester;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Manager for the device location.
 */
public class CurrentLocationManager
{
    /**
     * Interface for receiving updates with the device's current location.
     */
    public interface LocationObserver
    {
        /**
         * @param location the new location
         * @param source where the new location comes from
         */
        void onLocationUpdate(Location location, LocationSource source);
    }

    /**
     * Coordinates the resolution of the user's current best location
     */
    /**
     * The graph's name for the resolver: refreshes the current location from the last known fixes
     * and answers it with its source.
     */
    public interface BackgroundLocationRefresher
    {
        LocationResult2 refreshAndUpdateCurrentLocation();
    }

    public static class LocationResolver implements BackgroundLocationRefresher
    {
        /**
         * cachedResult is read and written only under this resolver's monitor. It is never null
         * and starts as the empty result.
         */
        private LocationResult2               cachedResult;
        private final LastKnownLocationFinder finder;
        /**
         * Stays empty until attach is called. While it is empty, dispatchResult drops every
         * result.
         */
        private final AtomicReference<CurrentLocationManager> viewRef = new AtomicReference<>();
        private final Executor executor;

        /**
         * @param executor runs the notification of the attached manager
         * @param finder looks up the last known location
         */
        public LocationResolver(
                Executor executor,
                LastKnownLocationFinder finder)
        {
            this.executor = executor;
            this.finder = finder;
            cachedResult = LocationResult2.empty();
        }

        /**
         * Every non-null location is tagged Gps, so isBetterResult accepts any location found by
         * resolve.
         */
        private LocationResult2 toResult(Location location)
        {
            if (location == null) {
                return LocationResult2.empty();
            } else {
                return LocationResult2.of(location, LocationSource.Gps);
            }
        }

        private void dispatchResult(LocationResult2 result)
        {
            final CurrentLocationManager manager = viewRef.get();
            if (manager == null) {
                return;
            }

            // Copied before it goes to the executor, so the dispatched Location is a different
            // object from the one resolve returns.
            final LocationResult2 copy = result.copy();
            executor.execute(new Runnable() {
                @Override
                public void run()
                {
                    // The caller (resolve) will make sure we don't notify listeners
                    // on an empty location result
                    manager.updateLocation(copy.getLocation(), copy.getSource());
                }
            });
        }

        /**
         * coordinates finding a location according to the semantics of this class's comments.
         *
         * @return non-null, maybe empty result. This LocationResult could contain a null Location,
         * this is used as a null object for a user's location.
         */
        public LocationResult2 resolve()
        {
            // The lock covers only this read. The provider lookups below run unlocked, so two
            // concurrent resolve calls may both store and dispatch a newer location.
            final LocationResult2 cached;
            synchronized (this) {
                cached = cachedResult;
            }

            final Location existing = cached.getLocation();
            final Location latestLocation = finder.findBestLocation();

            // Early exit if the resulting location are the same to avoid allocations. The
            // first parameter, the cached location, is a puposeful bias to avoid the assignment
            // below altogether.
            if (GeoMath.betterLocation(existing, latestLocation) == existing) {
                // The check compares references. Nothing is stored or dispatched only when
                // betterLocation hands back the cached instance itself.
                return cached.copy();
            }

            final LocationResult2 result = toResult(latestLocation);
            if (!finder.isBetterResult(existing, result)) {
                return cached.copy();
            }

            // Written before dispatch, so a resolve call on another thread already sees this
            // result.
            synchronized (this) {
                cachedResult = result;
            }

            // The manager runs updateLocation on the executor. If that update is accepted, it
            // stores into this resolver again.
            dispatchResult(result);

            // Don't return the cached result here, it might have changed since we set it above
            return result.copy();
        }

        /**
         * Stores the result in the LocationResolver.
         * @param res the result to store
         */
        @Override
        public LocationResult2 refreshAndUpdateCurrentLocation()
        {
            return resolve();
        }

        void store(LocationResult2 res)
        {
            // Called by updateLocation after it accepts a location. This keeps resolve in step
            // with the manager's current location.
            synchronized (this) {
                cachedResult = res;
            }
        }

        void attach(CurrentLocationManager manager)
        {
            viewRef.set(manager);
        }
    }

    /**
     * Finds last known fixes through LocationManager and decides when one location replaces
     * another.
     */
    static class LastKnownLocationFinder
    {
        // Max age before we consider a cached location to be unusable for straight resolution.
        static private final long MAX_AGE_MS = 1000 * 60 * 60; // 1hr

        private final LocationManager locationManager;
        private final PermissionsChecker permissions;

        private final boolean isRecent(Location location)
        {
            if (location == null) {
                return false;
            }

            Date d = new Date();
            long now = d.getTime();
            long locTime = location.getTime();

            // A fix counts as recent when it is under one hour old. With MAX_AGE_MS = 3,600,000, a
            // 59-minute-old fix passes and a 61-minute-old one fails. A fix stamped in the future
            // also passes.
            return locTime + MAX_AGE_MS > now;
        }


        /**
         * Note: this is not always the *best* recent location, it's just a recent location.
         * @return a recent location, or null
         */
        Location findBestLocation()
        {
            // Without coarse location permission, no provider is queried and the result is null.
            if (!permissions.isCoarseLocationPermissionGranted()) {
                return null;
            }

            Location lastKnownLocation = null;
            // The true argument limits the choice to enabled providers. A null result means no
            // enabled provider fits the primary criteria.
            String bestNet = locationManager.getBestProvider(LocationRequester.CriteriaFactory.primary(), true);

            if (bestNet != null) {
                lastKnownLocation = locationManager.getLastKnownLocation(bestNet);
                if (isRecent(lastKnownLocation)) {
                    return lastKnownLocation;
                }
            }

            String bestAll = locationManager.getBestProvider(LocationRequester.CriteriaFactory.fallback(), true);

            if (bestAll != null) {
                lastKnownLocation = locationManager.getLastKnownLocation(bestAll);
                if (isRecent(lastKnownLocation)) {
                    return lastKnownLocation;
                }
            }

            // All candidates are stale, compare the locations of every provider
            List<String> providers = locationManager.getAllProviders();

            // The loop starts from the stale fix left by the last lookup above, which may be null.
            // The returned fix may therefore be older than MAX_AGE_MS.
            for (String provider : providers) {
                if (provider == null) {
                    continue;
                }
                lastKnownLocation = GeoMath.betterLocation(
                        lastKnownLocation,
                        locationManager.getLastKnownLocation(provider));
            }

            // Null when no provider holds any fix.
            return lastKnownLocation;
        }

        /**
         * Decides if possible is a better form of l1.
         * @param l1 the current location
         * @param possible the candidate location
         * @return true if the candidate should replace the current location
         */
        boolean isBetterLocation(
                Location l1,
                Location possible,
                LocationSource source)
        {
            // A null candidate never wins. Any candidate wins over a null current location or an
            // "dranenor" current location. Otherwise only a Gps source, or a candidate that adds
            // altitude, wins. So an Ip update displaces a current fix that has altitude only when
            // that fix is from "dranenor".
            if (possible == null) {
                return false;
            }

            // Never replace an existing location with null
            if (l1 == null) {
                // possible is not null, but l1 is
                return true;
            }

            // Same string as DRANENOR_PROVIDER.
            if ("dranenor".equals(l1.getProvider())) {
                // The dranenor provider is not worthy of comparison.
                return true;
            }

            // Only altitude and GPS updates replace an existing location.
            return (!l1.hasAltitude() && possible.hasAltitude())
                    || source == LocationSource.Gps;
        }

        boolean isBetterResult(Location l1, LocationResult2 r2)
        {
            if (r2 == null) {
                return false;
            }

            return isBetterLocation(l1, r2.getLocation(), r2.getSource());
        }

        private LastKnownLocationFinder(LocationManager manager, PermissionsChecker permissions)
        {
            this.locationManager = manager;
            this.permissions = permissions;
        }
    }

    /**
     * Location info with a marked "source"
     */
    public static class LocationResult2 implements Copyable<LocationResult2> {
        private final Location location;
        private final LocationSource source;

        public LocationResult2(Location location, LocationSource source)
        {
            this.location = location;
            this.source = source;
        }

        public boolean isEmpty()
        {
            return location == null;
        }

        public Location getLocation()
        {
            return location;
        }

        public LocationSource getSource()
        {
            return source;
        }

        public static LocationResult2 empty()
        {
            return new LocationResult2(null, null);
        }

        public static LocationResult2 of(Location location, LocationSource source)
        {
            // Stores a copy of the Location, so later changes to the caller's object do not reach
            // the result. Callers here pass only non-null locations; use empty() for a result
            // without one.
            return new LocationResult2(new Location(location), source);
        }

        @Override
        public LocationResult2 copy() {
            // The Location is deep-copied; the source enum value is shared.
            return new LocationResult2(location == null ? null : new Location(location), source);
        }
    }


    private static class LocationObserverSet extends ListenerCollection.SetOfListeners<LocationObserver>
    {
        public void notifyObservers(Location location, LocationSource source)
        {
            // endIteration runs in finally, so an observer that throws still ends the iteration.
            Set<LocationObserver> listeners = beginIteration();
            try {
                for (LocationObserver listener : listeners) {
                    listener.onLocationUpdate(location, source);
                }
            } finally {
                endIteration(listeners);
            }
        }
    }


    public static final String DRANENOR_PROVIDER = "dranenor";

    private Location currentLocation = null;
    private LocationListener gpsListener = null;
    private final LocationObserverSet delegates = new LocationObserverSet();
    private int minDistance;
    private volatile boolean updatesActive = false;
    private Location ipLocation = null;

    /**
     * The listener removes updates once the count exceeds this value. With 5, removal happens on
     * the sixth update.
     */
    private static int maxGpsUpdates = 5;

    // NOTE: how quickly we receive updates is entirely controlled by Android. We just say how
    //       often we'd like updates and then the provider (GPS/Network) responds to that.
    private static final int UPDATE_INTERVAL_MS = 1000;
    private static final int UPDATE_DELAY_MS = 1000;

    /**
     * 100 miles = 160,934.4 meters. This is the default ignore radius and also the accuracy
     * cut-off in GpsListener.
     */
    private static final float HUNDRED_MILES_METERS = 1609.344f * 100f;

    private float ignoreRadiusMeters;
    private final LastKnownLocationFinder lastKnownFinder;
    private final LocationRequester locationRequester;
    private final LocationResolver resolver;

    private LocationSource source = LocationSource.Unknown;

    public static final String TAG = "CurrentLocationManager";

    private class GpsListener implements LocationListener
    {
        private static final String LOG_TAG = "MyLocationListener";
        /**
         * Never reset, because startUpdates reuses the same listener. The last known location that
         * startUpdates feeds in also counts.
         */
        protected int updateCount = 0;

        /**
         * triggers location manager and tasks on location update
         *
         * @param location the new location
         */
        @Override
        public void onLocationChanged(Location location)
        {
            CurrentLocationManager.this.updateLocation(location, LocationSource.Gps);

            // With the limit at 5, the sixth call removes updates. The accuracy branch below
            // applies only when the limit is Integer.MAX_VALUE.
            if (++updateCount > getMaxGpsUpdates()) {
                Log.v(LOG_TAG, "Removing GPS updates as threshold has been reached");
                getLocationRequester(CurrentLocationManager.this).removeUpdates(getGpsListener(CurrentLocationManager.this));
                updatesActive = false;
            } else if (getMaxGpsUpdates() == Integer.MAX_VALUE && location != null && location.getAccuracy() < HUNDRED_MILES_METERS)  {
                // Turn off when we have *any* location within 100 miles, otherwise
                // leave GPS updates on.
                Log.v(LOG_TAG, "Removing GPS updates as accuracy within 100 miles");
                getLocationRequester(CurrentLocationManager.this).removeUpdates(getGpsListener(CurrentLocationManager.this));
            }
        }

        @Override
        public void onProviderDisabled(String provider)
        {
            Log.v(LOG_TAG, "onProviderDisabled: " + provider);
        }

        @Override
        public void onProviderEnabled(String provider)
        {
            Log.v(LOG_TAG, "onProviderEnabled: " + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
            Log.v(LOG_TAG, "onStatusChanged: " + provider);
        }
    }

    static LocationListener getGpsListener(CurrentLocationManager current)
    {
        return current.gpsListener;
    }

    static LocationRequester getLocationRequester(CurrentLocationManager current)
    {
        return current.locationRequester;
    }

    static int getMaxGpsUpdates()
    {
        return maxGpsUpdates;
    }

    // State changers

    /**
     * Publishes the location under the GPS location key.
     * @param location The location to be published.
     */
    private void publishGpsLocation(Location location)
    {
        double lat  = location.getLatitude();
        double lon =  location.getLongitude();
        // Runs for every accepted location whatever its source, including Ip. updateLocation calls
        // it only with non-null locations.
        Analytics2.setValue("myCurrentGpsLocation", new Location2(Location2.LocationSource.GPS, lat, lon));
    }

    public void addObserver(LocationObserver del)
    {
        delegates.addListener(del);
    }

    /** The distance within which a new fix does not count as a move (ConfigurationManager refetches beyond it). */
    public float getIgnoreRadiusMeters()
    {
        return ignoreRadiusMeters;
    }

    public LocationResolver getResolver()
    {
        return resolver;
    }

    public BackgroundLocationRefresher getBackgroundLocationRefresher()
    {
        return resolver;
    }

    // accessors

    /**
     * The last location received from IP.
     * @return null maybe
     */
    public Location getIpLocation()
    {
        return ipLocation;
    }

    /**
     *
     * @return the location, most preferred
     */
    public Location getCurrentLocation()
    {
        return currentLocation;
    }

    /**
     *
     * @return The refresh rate for location updates, in milliseconds
     */
    public int getUpdateIntervalMs()
    {
        return UPDATE_DELAY_MS;
    }

    public LocationSource getSource()
    {
        return source;
    }

    /**
     *
     * @return true if updates are currently running
     */
    public boolean isUpdatesActive()
    {
        return updatesActive;
    }

    public void removeObserver(LocationObserver observer)
    {
        delegates.removeListener(observer);
    }

    public void setIpLocation(Location loc)
    {
        this.ipLocation = loc;
        // Passing the same reference lets updateLocation recognise the IP location. It can still
        // become current, but observers are not notified.
        updateLocation(loc, LocationSource.Ip);
    }

    public void updateLocation(Location location, LocationSource newSource)
    {
        boolean isWithinRadius = false;

        // A rejected update returns early: no state changes and no observer is notified.
        if (lastKnownFinder.isBetterLocation(currentLocation, location, newSource)) {
            if (location != null) Log.v(TAG, String.format("Location update: lat=%f  long=%f", location.getLatitude(), location.getLongitude()));

            if (currentLocation != null && location != null) {
                float distance = currentLocation.distanceTo(location);

                // once the distance is within a certain point, update notifications will stop
                if (distance < this.ignoreRadiusMeters) {
                    Log.v(TAG, String.format("GPS updates within %.2f meters so ignoring", this.ignoreRadiusMeters));
                    isWithinRadius = true;
                }
            }

            // The current location is replaced even inside the ignore radius; only the
            // notification is suppressed.
            currentLocation = location;
            source = newSource;
            resolver.store(LocationResult2.of(location, newSource));
            publishGpsLocation(location);
        } else {
            if (location != null) Log.v(TAG, String.format("Ignoring location update: lat=%f  long=%f", location.getLatitude(), location.getLongitude()));
            return;
        }

        // Compares references, not equals. Only the exact object given to setIpLocation is
        // suppressed.
        if (location != ipLocation && !isWithinRadius) {
            // new location found
            delegates.notifyObservers(location, newSource);
        } else {
            // new location from config feed so nothing to do
            Log.v(TAG, "Not notifying delegates of new location because it comes from the config feed or within 100 miles of eachother.");
        }
    }


    /**
     * Starts listening for user's current location information
     */
    public void startUpdates()
    {
        try {
            // Calls made while updates are active do nothing.
            if (!updatesActive) {
                if (gpsListener == null) {
                    gpsListener = new GpsListener();
                }

                Location lastKnown = lastKnownFinder.findBestLocation();

                // Report the last known location right away, as if the location manager
                // had delivered it.
                if (lastKnown != null) {
                    // Routed through the listener, so it counts toward the GPS update limit.
                    gpsListener.onLocationChanged(lastKnown);
                }

                // request updates; the listener removes them once the threshold has been reached
                updatesActive = locationRequester.requestUpdates(gpsListener, UPDATE_DELAY_MS, minDistance);

                if (!updatesActive) {
                    Log.w(TAG, "Could not start location updates");
                }
            }
        } catch (Exception e) {
            // Any failure leaves updatesActive unchanged, which is false if the request was not
            // reached.
            Log.v(TAG, "Cannot find location", e);
        }
    }

    /**
     * Stops listening for user's current location information
     */
    public void stopUpdates()
    {
        LocationRequester locationRequester = this.locationRequester;
        if (locationRequester != null) {
            locationRequester.removeUpdates(gpsListener);
        }
        // Cleared even when there is no requester.
        updatesActive = false;
    }

    @VisibleForTesting
    protected CurrentLocationManager(
            LocationRequester locationRequester,
            LastKnownLocationFinder finder,
            LocationResolver resolver,
            int updateIntervalMs,
            float ignoreRadiusMeters
    ){
        lastKnownFinder = finder;
        this.locationRequester = locationRequester;
        this.resolver = resolver;
        minDistance = updateIntervalMs;
        this.ignoreRadiusMeters = ignoreRadiusMeters;
        // Until this runs, resolve has no manager to dispatch to.
        resolver.attach(this);
    }

    public CurrentLocationManager(
            Executor executor,
            LocationManager manager,
            PermissionsChecker permissions)
    {
        // The resolver gets its own LastKnownLocationFinder over the same LocationManager. The
        // defaults are 1000 as minDistance and a 100-mile ignore radius.
        this(
                new LocationRequester(manager, permissions),
                new LastKnownLocationFinder(manager, permissions),
                new LocationResolver(executor, new LastKnownLocationFinder(manager, permissions)),
                UPDATE_INTERVAL_MS,
                HUNDRED_MILES_METERS
        );
    }

    /**
     * @param minimumDistanceMeters minimum distance passed along when requesting updates
     * @param ignoreRadiusMeters number of meters within that an update won't be sent
     */
    public CurrentLocationManager(
            Executor executor,
            LocationManager manager,
            PermissionsChecker permissions,
            int minimumDistanceMeters,
            float ignoreRadiusMeters
    ){
        this(
                new LocationRequester(manager, permissions),
                new LastKnownLocationFinder(manager, permissions),
                new LocationResolver(executor, new LastKnownLocationFinder(manager, permissions)),
                minimumDistanceMeters,
                ignoreRadiusMeters
        );
    }

}

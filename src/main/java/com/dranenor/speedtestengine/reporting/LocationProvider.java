/*
 * Wraps Android LocationManager updates in an RxJava Observable of Location for one of the
 * providers in PROVIDERS. observeLocation first checks that no listener is active, that location
 * permission is granted and that the provider name is supported. It returns a failing Observable
 * as soon as one check fails. On subscribe, it registers a LocationListener on the main looper
 * that forwards non-null fixes, and disposal removes the updates and clears the listener. The
 * listener field is the shared state that limits the provider to one active subscription.
 * ProviderReceiver forwards locations carried in broadcast intents.
 */
package com.dranenor.speedtestengine.reporting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranenor.framework.Stable;
import com.dranenor.speedtest.app.permissions.PermissionChecker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

public class LocationProvider {

    /**
     * Declares no members or retention, so it checks nothing itself; provider names are checked
     * against PROVIDERS at runtime.
     */
    public @interface ProviderType {
    }

    @Stable
    final Context appContext;
    /**
     * Non-null while a subscription is registered. Both observeLocation and the subscribe callback
     * refuse a second listener while it is set.
     */
    @Stable
    LocationListener listener;

    @Stable
    ProviderReceiver receiver;

    private final PermissionChecker permissions;

    static final String ACTION_LOCATION = "com.dranenor.speedtestengine.reporting.ACTION_LOCATION";
    static final String ACTION_LOCATION_LOCAL = "com.dranenor.speedtestengine.reporting.ACTION_LOCATION_LOCAL";

    private static final int MIN_DISTANCE = 10;

    static final String[] PROVIDERS = new String[]{"passive", "gps", "network"};
    /**
     * Keeping the application context means this object does not hold the caller's Activity or
     * Service context alive.
     */
    public LocationProvider(Context context, PermissionChecker permissions) {
        appContext = context.getApplicationContext();
        this.permissions = permissions;
    }

    @Stable
    LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(appContext);
    }

    @Stable
    LocationManager getLocationManager() {
        return (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * refresh and distance go straight to requestLocationUpdates as its minimum time and minimum
     * distance. Failed checks are reported as an error Observable rather than thrown.
     */
    public Observable<Location> observeLocation(long refresh, float distance, @ProviderType String provider) {
        if (listener != null) {
            return Observable.error(new Exception("multiple simultaneous listeners not supported"));
        }

        if (!permissions.hasLocation()) {
            return Observable.error(new Exception("location permissions not granted"));
        }

        // Exact string match against PROVIDERS; any name not in that list, such as "fused", is
        // rejected.
        if (!com.google.android.gms.common.util.ArrayUtils.contains(PROVIDERS, provider)) {
            return Observable.error(new Exception("Unsupported android provider. See javadoc"));
        }

        return Observable.<Location>create(new ObservableOnSubscribe<Location>() {

            @Override
            public void subscribe(final ObservableEmitter<Location> emitter) throws Exception {
                // Checked again here because the returned Observable may be subscribed later, or
                // more than once, after the first check passed.
                if (listener != null) {
                    emitter.onError(new Exception("multiple simultaneous listeners not supported"));
                    return;
                }
                listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Null fixes are dropped, so subscribers only ever receive real locations.
                        if (location != null) {
                            emitter.onNext(location);
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };

                // If registration throws, for example for a provider the device lacks, the
                // listener is cleared so a later call can try again, and the error goes to the
                // subscriber.
                try {
                    LocationManager locationManager = getLocationManager();
                    String providerName = provider;
                    Context appContext = LocationProvider.this.appContext;
                    // Passing the main looper means location callbacks run on the main thread.
                    locationManager.requestLocationUpdates(providerName, refresh, distance, listener, appContext.getMainLooper());
                } catch (Exception e) {
                    listener = null;
                    emitter.onError(e);
                }
            }
        }).doOnDispose(new Action() {

            @Override
            public void run() throws Exception {
                // Disposal frees the single-listener slot so a new observeLocation call can
                // succeed.
                getLocationManager().removeUpdates(listener);
                listener = null;
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards locations from location broadcast intents to an emitter it is given.
     */
    private static class ProviderReceiver extends BroadcastReceiver {
        final ObservableEmitter<Location> emitter;

        ProviderReceiver(ObservableEmitter<Location> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent that says the provider is disabled is ignored, even if it also carries a
            // location. Intents without that extra go on to the location check.
            if (intent.hasExtra(LocationManager.KEY_PROVIDER_ENABLED)) {
                boolean providerEnabled = intent.getBooleanExtra(LocationManager.KEY_PROVIDER_ENABLED, false);
                if (!providerEnabled) {
                    return;
                }
            }
            if (intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
                Location loc = (Location) intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
                if (loc != null) {
                    emitter.onNext(loc);
                }
            }
        }

    }

}

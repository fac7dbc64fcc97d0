/*
 * Turns passive-provider location fixes into RxJava Observables in one of two ways: a
 * LocationListener called on the main looper, or a PendingIntent broadcast to
 * PassiveLocationReceiver, which re-sends it as a local broadcast to a LocationBroadcastReceiver
 * that feeds the emitter. The locationListener and localReceiver fields mark an active
 * subscription for each way. Each observe method returns an error Observable while its field is
 * non-null. Disposing clears the field again.
 */
package com.dranenor.speedtestengine.reporting;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranenor.framework.Inject;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

public class PassiveLocationMonitor
{
    /**
     * Action LocationManager fires on the PendingIntent; PassiveLocationReceiver re-sends it under
     * ACTION_LOCATION_LOCAL.
     */
    static final String ACTION_LOCATION = "com.dranenor.speedtestengine.reporting.ACTION_LOCATION";
    static final String ACTION_LOCATION_LOCAL = "com.dranenor.speedtestengine.reporting.ACTION_LOCATION_LOCAL";

    @SuppressWarnings("WeakerAccess") // Synthetic accessor
    @Inject
    final Context context;
    /**
     * Consulted on each observe call before anything is registered.
     */
    private final PermissionsChecker permissionChecker;

    @Inject
    LocationBroadcastReceiver localReceiver;

    @Inject
    LocationListener locationListener;

    /**
     * Fixed request code, so every observeLocationWithIntent call builds a PendingIntent for the
     * same request code and Intent.
     */
    private static final int REQUEST_CODE = 10;

    @Inject
    LocalBroadcastManager getLocalBroadcastManager()
    {
        // LocalBroadcastManager.getInstance returns one instance per process, so the register and
        // unregister calls reach the same manager.
        return LocalBroadcastManager.getInstance(context);
    }

    @Inject
    LocationManager getLocationManager()
    {
        return (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    }

    public PassiveLocationMonitor(Context context, PermissionsChecker permissionChecker)
    {
        // Keeps the application context, so this object holds no reference to the caller's
        // Activity or Service.
        this.context = context.getApplicationContext();
        this.permissionChecker = permissionChecker;
    }

    Observable<Location> observeLocationWithListener(
            final long minTimeMs,
            final float minDistanceM)
    {

        // Runs when the method is called, not when the result is subscribed to.
        if (locationListener != null) {
            // TODO probably need to complain about exceptions
            return Observable.error(new Exception("multiple simultaneous listeners not supported"));
        }

        // A missing permission comes back as an error Observable, not a thrown exception.
        if (!permissionChecker.isLocationPermissionGranted()) {
            // TODO probably need to complain about exceptions, or at least pass this to the
            //  observer
            return Observable.error(new Exception("location permissions not granted"));
        }

        // Registration is deferred until subscription; subscribeOn makes subscribe run on the main
        // thread, matching the main looper given for callbacks.
        return Observable.create(new ObservableOnSubscribe<Location>()
        {
            @Override
            public void subscribe(final ObservableEmitter<Location> emitter) throws Exception
            {
                locationListener = new LocationListener()
                {
                    @Override
                    public void onLocationChanged(Location location)
                    {
                        // Null fixes are dropped rather than passed to onNext.
                        if (location != null) {
                            emitter.onNext(location);
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras)
                    {}

                    @Override
                    public void onProviderEnabled(String provider)
                    {}

                    @Override
                    public void onProviderDisabled(String provider)
                    {}
                };
                try {
                    // If registration fails, the locationListener doesn't get registered
                    // but it would still be stored by PassiveLocationMonitor, which would
                    // then look registered, so it is cleared again below.
                    getLocationManager().requestLocationUpdates(
                            LocationManager.PASSIVE_PROVIDER,
                            minTimeMs,
                            minDistanceM,
                            locationListener,
                            context.getMainLooper());
                }
                catch (Exception e) {
                    locationListener = null;
                    // Reports the registration failure to the subscriber instead of leaving it
                    // waiting with no updates.
                    emitter.onError(e);
                }
            }
        }).doOnDispose(new Action()
        {
            @Override
            public void run() throws Exception
            {
                // Unregisters the instance stored in the field, then clears the field so the guard
                // at the top lets a new call through.
                getLocationManager().removeUpdates(locationListener);
                locationListener = null;
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    Observable<Location> observeLocationWithIntent(
            final long minTimeMs,
            final float minDistanceM
    )
    {
        if (localReceiver != null) {
            // TODO probably need to complain about exceptions
            return Observable.error(new Exception("multiple simultaneous listeners not supported"));
        }

        if (!permissionChecker.isLocationPermissionGranted()) {
            // TODO probably need to complain about exceptions, or at least pass this to the
            //  observer
            return Observable.error(new Exception("location permissions not granted"));
        }

        // Built at call time with an explicit component, so the broadcast goes only to
        // PassiveLocationReceiver.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                new Intent(ACTION_LOCATION).setClass(context, PassiveLocationReceiver.class),
                0);

        return Observable.create(new ObservableOnSubscribe<Location>()
        {
            @Override
            public void subscribe(ObservableEmitter<Location> emitter)
            {
                // The system delivers each fix as a broadcast on the PendingIntent. The local
                // receiver is registered next in the same main-thread call, before any forwarded
                // local broadcast can be dispatched.
                getLocationManager().requestLocationUpdates(
                        LocationManager.PASSIVE_PROVIDER,
                        minTimeMs,
                        minDistanceM,
                        pendingIntent);

                localReceiver = new LocationBroadcastReceiver(emitter);
                getLocalBroadcastManager().registerReceiver(
                        localReceiver,
                        new IntentFilter(ACTION_LOCATION_LOCAL));
            }
        }).doOnDispose(new Action()
        {
            @Override
            public void run() throws Exception
            {
                // Undoes both registrations from subscribe: the system request, then the local
                // receiver.
                getLocationManager().removeUpdates(pendingIntent);
                getLocalBroadcastManager().unregisterReceiver(localReceiver);
                localReceiver = null;
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Receives the forwarded local broadcasts and passes each location they carry to the emitter
     * of the subscription that created it.
     */
    private static class LocationBroadcastReceiver extends BroadcastReceiver
    {
        @SuppressWarnings("WeakerAccess") // Synthetic accessor
        final ObservableEmitter<Location> emitter;
        LocationBroadcastReceiver(ObservableEmitter<Location> emitter)
        {
            this.emitter = emitter;
        }
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only an explicit false stops here. With KEY_PROVIDER_ENABLED=false the method
            // returns; with the extra absent it goes on to look for a location.
            if (intent.hasExtra(LocationManager.KEY_PROVIDER_ENABLED) &&
                    !intent.getBooleanExtra(LocationManager.KEY_PROVIDER_ENABLED, false)) {
                // do not report locations when provider is not enabled
                return;
            }
            // Broadcasts without a location extra, such as provider-status ones, emit nothing.
            if (!intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
                return;
            }
            Location location = (Location) intent.getParcelableExtra(
                    LocationManager.KEY_LOCATION_CHANGED);
            if (location == null) {
                return;
            }
            emitter.onNext(location);
        }
    }

    // This receiver is used by android and forwards the Intent to a local broadcast so it isn't
    // visible to other applications.
    public static class PassiveLocationReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Copies the incoming Intent with its extras and changes only the action, so the
            // IntentFilter registered in observeLocationWithIntent matches it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    new Intent(intent).setAction(ACTION_LOCATION_LOCAL));
        }
    }
}

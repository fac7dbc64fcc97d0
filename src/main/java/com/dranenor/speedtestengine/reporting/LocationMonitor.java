/*
 * Wraps Android location updates for one provider as an RxJava Observable of Location fixes.
 * startMonitoringViaCallback rejects the call up front if a listener is already registered,
 * location permission is missing or the provider is not supported. On subscribe, which runs on the
 * main thread, it builds a LocationListener, stores it in mLocationListener and registers it on
 * the main looper. Disposing removes the updates and clears the field, so mLocationListener is the
 * shared state that allows one registration at a time. LocalLocationBroadcastReceiver separately
 * forwards location extras from broadcast intents to an emitter.
 */
package com.dranenor.speedtestengine.reporting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.StringDef;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.util.ArrayUtils;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

/**
 * Monitors Android location callbacks.
 */

public class LocationMonitor {

  private static final int PENDING_INTENT_REQUEST_CODE = 10;

  final static String ACTION_LOCATION = "com.dranenor.speedtestengine.reporting.ACTION_LOCATION";
  final static String ACTION_LOCATION_LOCAL = "com.dranenor.speedtestengine.reporting.ACTION_LOCATION_LOCAL";

  /**
   * The only provider names startMonitoringViaCallback accepts; any other string yields an error
   * Observable before anything is registered.
   */
  static final String[] SUPPORTED_PROVIDERS = new String[]{
      LocationManager.PASSIVE_PROVIDER,
      LocationManager.GPS_PROVIDER,
      LocationManager.NETWORK_PROVIDER
  };

  @VisibleForInnerAccess
  final Context mAppContext;
  private final PermissionsChecker mPermissionsChecker;

  @VisibleForInnerAccess
  LocalLocationBroadcastReceiver mLocalReceiver;

  @VisibleForInnerAccess
  LocationListener mLocationListener;

  public LocationMonitor(Context context, PermissionsChecker permissionsChecker) {
    // Keeping the application context, not the one passed in, avoids holding a shorter-lived
    // context such as an Activity.
    mAppContext = context.getApplicationContext();
    mPermissionsChecker = permissionsChecker;
  }

  @VisibleForInnerAccess
  LocalBroadcastManager localBroadcastManager() {
    return LocalBroadcastManager.getInstance(mAppContext);
  }

  @VisibleForInnerAccess
  LocationManager locationManager() {
    return (LocationManager)mAppContext.getSystemService(Context.LOCATION_SERVICE);
  }

  private static class LocalLocationBroadcastReceiver extends BroadcastReceiver {

    final ObservableEmitter<Location> mEmitter;

    LocalLocationBroadcastReceiver(ObservableEmitter<Location> emitter) {
      mEmitter = emitter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      // A broadcast that says the provider is disabled is dropped; an intent with no enabled extra
      // at all goes on to the location check.
      if (intent.hasExtra(LocationManager.KEY_PROVIDER_ENABLED) &&
          !intent.getBooleanExtra(LocationManager.KEY_PROVIDER_ENABLED, false)) {
        return;
      }
      if (!intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
        return;
      }
      // A null parcel under the location key is skipped, so the emitter only sees non-null fixes.
      Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
      if (location != null) {
        mEmitter.onNext(location);
      }
    }
  }

  // Emits the location updates of the given provider.
  // Multiple simultaneous local listeners are not supported.
  public Observable<Location>  startMonitoringViaCallback(
      final long minimumIntervalMilliseconds,
      final float minimumDistanceMeters,
      @LocationMonitorProvider
      final String androidLocationProvider)
  {
    // One listener field serves all calls, so a second call fails while the first subscription is
    // still registered. These checks run when this method is called; the listener check is also
    // repeated on subscribe.
    if (mLocationListener != null) {
      return Observable.error(new Exception("multiple simultaneous listeners not supported"));
    }
    if (!mPermissionsChecker.isLocationPermissionGranted()) {
      return Observable.error(new Exception("location permissions not granted"));
    }
    if (!ArrayUtils.contains(SUPPORTED_PROVIDERS, androidLocationProvider)) {
      return Observable
          .error(new Exception("Unsupported android provider. See javadoc"));
    }

    return Observable.<Location>create( emitter -> {
      // Subscription can happen later than the call, or more than once on the same Observable, so
      // the listener check is repeated here; a second concurrent subscriber gets this error.
      if (mLocationListener != null) {
        emitter.onError(new Exception("multiple simultaneous listeners not supported"));
        return;
      }
      final LocationListener listener = new LocationListener() {
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
          // Intentionally ignore
        }

        @Override
        public void onProviderEnabled(String s) {
          // Intentionally ignore
        }

        @Override
        public void onProviderDisabled(String s) {
          // Intentionally ignore
        }

        @Override
        public void onLocationChanged(Location location) {
          if (location != null) {
            emitter.onNext(location);
          }
        }
      };
      // The field is set before requesting updates so that an overlapping subscribe sees it; it is
      // reset in the catch below if registration throws.
      mLocationListener = listener;

      try {
        locationManager().requestLocationUpdates(
            androidLocationProvider,
            minimumIntervalMilliseconds,
            minimumDistanceMeters,
            listener,
            mAppContext.getMainLooper());
        // Runs on dispose: updates stop, and the field is cleared only if it still refers to this
        // listener, so a listener registered later is not cleared.
        emitter.setCancellable(() -> {
          locationManager().removeUpdates(listener);
          if (mLocationListener == listener) {
            mLocationListener = null;
          }
        });
      } catch (Exception ex) {
        // Clearing the field lets a later call register again after a failed registration.
        mLocationListener = null;
        emitter.onError(ex);
      }
    }).subscribeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Lint-level restriction on the provider parameter to the same three names that
   * SUPPORTED_PROVIDERS enforces at runtime.
   */
  @StringDef(value = {
      LocationManager.NETWORK_PROVIDER,
      LocationManager.GPS_PROVIDER,
      LocationManager.PASSIVE_PROVIDER
  })
  public @interface LocationMonitorProvider { }
}

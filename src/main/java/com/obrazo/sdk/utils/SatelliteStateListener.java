/*
 * Tracks whether satellite connectivity is enabled on the BAKLAVA release and newer. start
 * registers a listener with SatelliteManager, stop removes it, and each callback writes the new
 * enabled state into the shared SatelliteSupport. On older versions, or without satellite support
 * or a phone-state permission, start does nothing.
 */
package com.obrazo.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.telephony.satellite.SatelliteManager;
import android.telephony.satellite.SatelliteStateChangeListener;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * Listener for satellite state changes, using SatelliteManager on API 36 and above.
 */
public final class SatelliteStateListener {
  @RequiresApi(api = VERSION_CODES.BAKLAVA)
  private SatelliteStateChangeListener listener;

  @RequiresApi(api = VERSION_CODES.BAKLAVA)
  private SatelliteManager satelliteManager;

  private final Context context;
  private final SatelliteSupport satelliteSupport;

  public SatelliteStateListener(Context context, SatelliteSupport satelliteSupport) {
    // The application context keeps this object from holding an Activity for the listener's
    // lifetime.
    this.context = context.getApplicationContext();
    this.satelliteSupport = satelliteSupport;
  }

  private boolean hasPhoneStatePermission() {
    // Either the basic or the full phone-state permission is enough.
    int basicPhoneStatePermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_BASIC_PHONE_STATE);
    int phoneStatePermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
    return basicPhoneStatePermissionResult == PackageManager.PERMISSION_GRANTED ||
      phoneStatePermissionResult == PackageManager.PERMISSION_GRANTED;
  }

  public void start() {
    if (Build.VERSION.SDK_INT < VERSION_CODES.BAKLAVA) return;
    if (!satelliteSupport.getIsSatelliteSupported() || !hasPhoneStatePermission()) return;

    satelliteManager = ContextCompat.getSystemService(context, SatelliteManager.class);
    if (satelliteManager == null) return;

    // Callbacks are delivered on the main thread.
    Executor executor = ContextCompat.getMainExecutor(context);
    listener = new StateChangeListenerImpl();

    try {
      satelliteManager.registerStateChangeListener(executor, listener);
    } catch (SecurityException e) {
      // Clearing the listener makes a later stop return early instead of unregistering a listener
      // that was never registered.
      listener = null;
    }
  }

  public void stop() {
    if (Build.VERSION.SDK_INT < VERSION_CODES.BAKLAVA) return;
    if (satelliteManager == null || listener == null) return;

    try {
      satelliteManager.unregisterStateChangeListener(listener);
    } catch (SecurityException e) {
      TimberUtils.logThrowable(e);
    } finally {
      // Both fields are cleared even when unregistering fails, so a repeated stop is a no-op and
      // start can register afresh.
      listener = null;
      satelliteManager = null;
    }
  }

  @RequiresApi(api = VERSION_CODES.BAKLAVA)
  public final class StateChangeListenerImpl implements SatelliteStateChangeListener {
    @Override
    public void onEnabledStateChanged(boolean isEnabled) {
      satelliteSupport.setIsSatelliteEnabled(isEnabled);
    }

    /**
     * Private, so only the enclosing class can create instances.
     */
    private StateChangeListenerImpl() {
    }
  }
}

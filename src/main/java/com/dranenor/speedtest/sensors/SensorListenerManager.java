/*
 * Registers sensor and trigger-sensor listeners with the SensorManager, each with a timeout timer
 * from SafeTimerManager. Each registration pairs an internal wrapper with its timer in
 * mActiveListeners. The wrapper forwards events to the caller's listener and is itself the timer's
 * Runnable. When the timeout fires, the registration is dropped, the wrapper unregisters from the
 * system and the caller gets onTerminated. unregisterListener instead cancels the timer and
 * unregisters without calling onTerminated. A trigger listener ends its own registration on its
 * first event, before forwarding it. Caller listeners are matched by reference and can be
 * registered only once at a time.
 */
package com.dranenor.speedtest.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import androidx.core.util.Pair;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.framework.concurrent.O2Executors;
import com.dranenor.speedtest.safetimer.SafeTimerManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SensorListenerManager {

  private final SensorManager mSensorManager;
  private final Set<Pair<InternalListener, SafeTimerManager.Timer>> mActiveListeners =
      new HashSet<>();
  private final SafeTimerManager mSafeTimerManager;

  public interface ManagedListener {
    void onTerminated();
  }

  public SensorListenerManager(
      SafeTimerManager safeTimerManager,
      SensorManager sensorManager
  ) {
    mSafeTimerManager = safeTimerManager;
    mSensorManager = sensorManager;
  }

  /**
   * run() is the timeout action handed to SafeTimerManager. unregisterFromManager drops only the
   * system registration, not the entry in the manager's set.
   */
  protected interface InternalListener extends Runnable, ManagedListener {
    ManagedListener getWrappedListener();

    void unregisterFromManager();
  }

  @VisibleForInnerAccess protected void removeRegistrationForInternalListener(InternalListener listener) {
    for (Iterator<Pair<InternalListener, SafeTimerManager.Timer>> eli = mActiveListeners.iterator();
         eli.hasNext(); ) {
      // Entries are matched by wrapper reference, and the scan stops at the first match.
      if (eli.next().first == listener) {
        eli.remove();
        break;
      }
    }
  }

  private Pair<InternalListener, SafeTimerManager.Timer> findRegistrationForExternalListener(
      ManagedListener managedListener
  ) {
    for (Pair<InternalListener, SafeTimerManager.Timer> registration : mActiveListeners) {
      // The caller's listener is compared by identity, not equals, in a linear scan of every
      // registration.
      if (registration.first.getWrappedListener() == managedListener) {
        return registration;
      }
    }
    return null;
  }

  private boolean isListenerManaged(ManagedListener managedListener) {
    return (findRegistrationForExternalListener(managedListener) != null);
  }

  protected Set<Pair<InternalListener, SafeTimerManager.Timer>> getActiveListeners() {
    // Returns a copy, so changes a caller makes to the result do not touch the live set.
    return new HashSet<>(mActiveListeners);
  }

  /**
   * This is the timeout path. The timer has already fired, so it is not cancelled here; the entry
   * is removed, then the wrapper is told to terminate.
   */
  @VisibleForInnerAccess protected void onInternalListenerTimedOut(InternalListener listener) {
    removeRegistrationForInternalListener(listener);
    listener.onTerminated();
  }

  protected static class InternalSensorListener
      implements InternalListener, ManagedSensorListener, SensorEventListener {

    private final SensorListenerManager mOwner;
    private final SensorManager mSensorManager;
    private final ManagedSensorListener mWrappedListener;

    public InternalSensorListener(
        SensorListenerManager owner,
        SensorManager sensorManager,
        ManagedSensorListener listener
    ) {
      mOwner = owner;
      mSensorManager = sensorManager;
      mWrappedListener = listener;
    }

    @Override public ManagedListener getWrappedListener() {
      return mWrappedListener;
    }

    /**
     * The system registration is dropped before the caller is notified of termination.
     */
    @Override public void onTerminated() {
      unregisterFromManager();
      mWrappedListener.onTerminated();
    }

    @Override public void run() {
      mOwner.onInternalListenerTimedOut(this);
    }

    @Override public void unregisterFromManager() {
      mSensorManager.unregisterListener(this);
    }

    @Override public void onSensorChanged(SensorEvent event) {
      mWrappedListener.onSensorChanged(event);
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
      mWrappedListener.onAccuracyChanged(sensor, accuracy);
    }
  }

  /**
   * Register a sensor listener with the system with a timer for timeouts. All event callbacks pass through
   * to the passed listener; on timeout the listener is unregistered and notified through onTerminated.
   * Returns false if the system registration fails.
   */
  public boolean registerSensorListener(
      Sensor sensor,
      ManagedSensorListener sensorListener,
      long msTimeout
  ) {

    // The same listener object is rejected even when it is registered for a different sensor.
    if (isListenerManaged(sensorListener)) {
      throw new IllegalArgumentException("Listener already registered");
    }

    InternalSensorListener internalSensorListener = new InternalSensorListener(this, mSensorManager, sensorListener);
    boolean result = mSensorManager.registerListener(internalSensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    // On failure nothing is stored and no timer is scheduled, so the caller may try again.
    if (!result) {
      return false;
    }
    // The wrapper is the timer action and runs on the main-thread executor, so the timeout reaches
    // onInternalListenerTimedOut there.
    SafeTimerManager.Timer timeoutTimer = mSafeTimerManager.scheduleTimer(
        msTimeout,
        O2Executors.mainThreadExecutor(),
        internalSensorListener
        );
    mActiveListeners.add(Pair.create(internalSensorListener, timeoutTimer));
    return true;
  }

  protected static class InternalTriggerListener extends TriggerEventListener
      implements InternalListener, ManagedTriggerListener {

    private final SensorListenerManager mOwner;
    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private final ManagedTriggerListener mWrappedListener;

    public InternalTriggerListener(
        SensorListenerManager owner,
        SensorManager sensorManager,
        Sensor sensor,
        ManagedTriggerListener listener
    ) {
      mOwner = owner;
      mSensorManager = sensorManager;
      mSensor = sensor;
      mWrappedListener = listener;
    }

    @Override public ManagedListener getWrappedListener() {
      return mWrappedListener;
    }

    @Override public void onTerminated() {
      unregisterFromManager();
      mWrappedListener.onTerminated();
    }

    @Override public void run() {
      mOwner.onInternalListenerTimedOut(this);
    }

    @Override public void unregisterFromManager() {
      mSensorManager.cancelTriggerSensor(this, mSensor);
    }

    @Override public void onTrigger(TriggerEvent event) {
      // Unregistering first removes the entry, cancels the timeout and cancels the trigger
      // request. Because of that, the caller can register the same listener again from inside
      // onTrigger without getting the duplicate error.
      mOwner.unregisterListener(mWrappedListener);
      mWrappedListener.onTrigger(event);
    }
  }

  /**
   * Register a trigger sensor listener with the system with additional functionality to support
   * clearing of the listener upon timeout. Returns false if the system registration fails.
   */
  public boolean registerTriggerListener(
      Sensor sensor,
      ManagedTriggerListener sensorListener,
      long msTimeout
  ) {
    if (isListenerManaged(sensorListener)) {
      throw new IllegalArgumentException("Listener already registered");
    }
    InternalTriggerListener internalTriggerListener = new InternalTriggerListener(
        this, mSensorManager, sensor, sensorListener);
    // requestTriggerSensor delivers at most one event, after which the system drops the request.
    boolean result = mSensorManager.requestTriggerSensor(internalTriggerListener, sensor);
    if (!result) {
      return false;
    }

    SafeTimerManager.Timer timeoutTimer = mSafeTimerManager.scheduleTimer(
        msTimeout,
        O2Executors.mainThreadExecutor(),
        internalTriggerListener
        );
    mActiveListeners.add(Pair.create(internalTriggerListener, timeoutTimer));
    return true;
  }

  public void unregisterListener(ManagedListener listener) {
    Pair<InternalListener, SafeTimerManager.Timer> registration = findRegistrationForExternalListener(listener);
    // A listener that is unknown, has timed out or was already unregistered is ignored.
    if (registration == null) {
      return;
    }
    mActiveListeners.remove(registration);
    // Cancelling the timer keeps the timeout from firing later. onTerminated is not called on this
    // path.
    registration.second.cancel();
    registration.first.unregisterFromManager();
  }
}

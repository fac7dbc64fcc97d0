/*
 * Publishes significant-motion events as a stream of true values. The one-shot trigger sensor
 * stays requested only while that stream has subscribers. Each subscribe sends +1 and each dispose
 * sends -1 through mMotionRequestChangedStream, which is observed on the main thread, so the count
 * and the listener swaps are handled there. The active listener re-requests the sensor after every
 * event and reports to onSignificantMotion, which ignores any listener that is not the current
 * one. A change of 0 keeps the count but forces the listener to be replaced while requests remain.
 */
package com.dranenor.speedtest.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

class SignificantMotionMonitorImpl {

  /**
   * A change of zero leaves the count as it is and is read as a request to replace the listener.
   */
  private static final int FORCE_REREGISTGER_EVENT_TRIGGER = 0;

  private final Context mAppContext;
  /**
   * Emits true for each motion event and never emits false.
   */
  private final PublishSubject mSignificantMotionStream = PublishSubject.create();
  private final PublishSubject mMotionRequestChangedStream = PublishSubject.create();
  private final Scheduler mSerialWorkerScheduler;
  private int mMotionRequestCount = 0;

  public SignificantMotionMonitorImpl(
      Context appContext
  ) {
    mAppContext = appContext;
    mSerialWorkerScheduler = AndroidSchedulers.mainThread();
    mMotionRequestChangedStream
        .observeOn(mSerialWorkerScheduler)
        .subscribe(mMotionRequestChangedObserver);
  }

  public boolean canMonitor() {
    return true;
  }

  private class ContinuousSignificantMotionTriggerListener extends TriggerEventListener {

    private final Context mAppContext;
    private final Sensor mSignificantMotionSensor;
    /**
     * The flag is set before the sensor is requested and cleared before it is cancelled, so
     * callbacks that arrive while unregistered are dropped in onTrigger.
     */
    private boolean mIsRegistered = false;

    public ContinuousSignificantMotionTriggerListener(Context appContext, Sensor sensor) {
      mAppContext = appContext.getApplicationContext();
      mSignificantMotionSensor = sensor;
    }

    private boolean registerWithSensorManager() {
      SensorManager sensorManager = acquireSensorManager(mAppContext);
      boolean registerResult = sensorManager.requestTriggerSensor(this, mSignificantMotionSensor);
      // A failed request is only logged. mIsRegistered stays true and the listener stays active
      // until it is replaced or removed.
      if (!registerResult) {
        O2DevMetrics.info("Reporting", "SignificantMotionMonitor",
                          "Failed to register trigger listener");
      }
      return registerResult;
    }

    @Override public void onTrigger(TriggerEvent event) {

      if (!mIsRegistered) {
        // Filter out false positive callbacks
        return;
      }

      // Trigger sensors fire only once, so register again to keep receiving motion events
      registerWithSensorManager();
      // The listener passes itself so the monitor can reject events from a listener it has already
      // replaced.
      SignificantMotionMonitorImpl.this.onSignificantMotion(this);
    }

    public void register() {
      if (mIsRegistered) {
        throw new IllegalStateException("Already registered");
      }
      mIsRegistered = true;
      registerWithSensorManager();
    }

    public void unregister() {
      if (!mIsRegistered) {
        throw new IllegalStateException("Not currently registered");
      }
      mIsRegistered = false;
      SensorManager sensorManager = acquireSensorManager(mAppContext);
      sensorManager.cancelTriggerSensor(this, mSignificantMotionSensor);
    }

    /**
     * unregister throws when the listener is not registered. This variant reports the exception
     * instead, so replacing a listener continues either way.
     */
    void unregisterSafely() {
      try {
        unregister();
      } catch (Exception e) {
        O2DevMetrics.alarm(e);
      }
    }
  }

  private static class SensorManagerOps {

    public static Sensor getSensor(SensorManager sensorManager) {
      // Passing true asks for the wake-up variant of the significant-motion sensor. The result is
      // null when the device has none.
      return sensorManager.getDefaultSensor(
          Sensor.TYPE_SIGNIFICANT_MOTION, true);
    }
  }

  ContinuousSignificantMotionTriggerListener mActiveListener;

  @VisibleForInnerAccess static SensorManager acquireSensorManager(Context context) {
    context = context.getApplicationContext();
    return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  private void ensureMonitoringTriggerEvents(boolean forceRegisterNewListener) {
    if (mActiveListener != null) {
      // Forcing tears down the current listener and registers a new one even if the current one
      // looks registered.
      if (forceRegisterNewListener) {
        mActiveListener.unregisterSafely();
        mActiveListener = null;
      } else {
        // Already registered
        return;
      }
    }
    SensorManager sensorManager = acquireSensorManager(mAppContext);
    Sensor sensor = SensorManagerOps.getSensor(sensorManager);
    // With no sensor, mActiveListener stays null, so the next request looks the sensor up again.
    if (sensor == null) {
      return;
    }
    mActiveListener = new ContinuousSignificantMotionTriggerListener(mAppContext, sensor);
    mActiveListener.register();
  }

  private void ensureNotMonitoringTriggerEvents() {
    if (mActiveListener == null) {
      return;
    }
    ContinuousSignificantMotionTriggerListener listener = mActiveListener;
    // The field is cleared before unregister, so it stays null even if unregister throws.
    mActiveListener = null;
    listener.unregister();
  }

  private final Observer<Integer> mMotionRequestChangedObserver = new Observer<Integer>() {
    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(Integer integer) {
      onMotionRequestChangeCount(integer);
    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onComplete() {

    }
  };

  public Observable<Boolean> getSignificantMotionObservable() {
    return mSignificantMotionStream
        // Count subscribers so that motion is only monitored while observed
        .doOnSubscribe(subscription -> {
          mMotionRequestChangedStream.onNext(1);
        })
        .doOnDispose(() -> {
          mMotionRequestChangedStream.onNext(-1);
        });
  }

  @VisibleForInnerAccess protected void onMotionRequestChangeCount(int diffCount) {
    mMotionRequestCount += diffCount;
    // For example, a count of 1 with a change of 0 forces a new listener, while a count of 0 with
    // a change of 0 makes sure nothing is registered.
    if (mMotionRequestCount > 0) {
      ensureMonitoringTriggerEvents(diffCount == FORCE_REREGISTGER_EVENT_TRIGGER);
    } else {
      ensureNotMonitoringTriggerEvents();
    }
  }

  public void onSensorRegisterRetryOpportunity() {
    // This calls the observer directly, so the count update runs on the caller's thread instead of
    // passing through the main-thread stream.
    mMotionRequestChangedObserver.onNext(FORCE_REREGISTGER_EVENT_TRIGGER);
  }

  @VisibleForInnerAccess protected void onSignificantMotion(
      ContinuousSignificantMotionTriggerListener significantMotionTriggerListener
  ) {
    // Events from a listener that is no longer current are reported and dropped, not emitted.
    if (mActiveListener != significantMotionTriggerListener) {
      O2DevMetrics.alarm(new IllegalStateException("Motion event received from unknown source"));
      return;
    }
    mSignificantMotionStream.onNext(true);
  }
}

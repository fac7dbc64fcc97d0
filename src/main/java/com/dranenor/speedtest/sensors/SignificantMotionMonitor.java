package com.dranenor.speedtest.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import com.dranenor.framework.Stable;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Counts subscribers to observeSignificantMotion. It keeps a trigger listener on the wake-up
 * significant motion sensor while the count is above zero.
 */
public class SignificantMotionMonitor implements LocationSensor {
    private static final int INITIAL_COUNT = 0;

    private final Context context;
    private final Scheduler scheduler;
    private final io.reactivex.subjects.PublishSubject<Boolean> motionSubject = io.reactivex.subjects.PublishSubject.create();
    // Publishes adjustments to the number of active subscribers
    private final io.reactivex.subjects.PublishSubject<Integer> requestSubject = io.reactivex.subjects.PublishSubject.create();
    private final Observer<Integer> requestObserver = new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Integer delta) {
            handleRequest(delta);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }

        public void handleRequest(Integer delta) {
            adjustRequestCount(delta);
        }
    };

    private int requestCount = INITIAL_COUNT;
    SignificantMotionListener activeListener;

    public SignificantMotionMonitor(Context context) {
        this.context = context;
        scheduler = AndroidSchedulers.mainThread();
        // Count changes from subscribe and dispose are applied on the main thread.
        requestSubject.observeOn(scheduler).subscribe(requestObserver);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Each subscription adds 1 and each disposal subtracts 1.
     */
    @Override
    public Observable<Boolean> observeSignificantMotion() {
        return motionSubject
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        requestSubject.onNext(1);
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        requestSubject.onNext(-1);
                    }
                });
    }

    @Override
    public void retryRegistration() {
        Timber.d("onSensorRegisterRetryOpportunity");
        // A new request value of 0 will trigger an attempt at listening
        // for the sensor, but not increment the listener count.
        requestObserver.onNext(INITIAL_COUNT);
    }

    /**
     * With force, the current listener is stopped and dropped first. If no sensor is found,
     * activeListener is left as it was.
     */
    private void restartListener(boolean force) {
        if (activeListener != null && force) {
            Timber.w("Active listener exists. Unregistering and " +
                    "nullifying it.");
            activeListener.stopQuietly();
            activeListener = null;
        }

        if (activeListener != null) {
            return;
        }

        // Search on initial start or previous failed discovery attempts
        Sensor significantMotionSensor =
                SensorLookup.findSignificantMotionSensor(getSensorManager(context));
        if (significantMotionSensor != null) {
            activeListener = new SignificantMotionListener(context, significantMotionSensor);
            activeListener.start();
        } else {
            Timber.w("No significant motion sensor found");
        }
    }

    /**
     * No-op when nothing is listening.
     */
    public void stop() {
        if (activeListener == null) {
            return;
        }

        // When stopping the listener, change the sync'd state of this
        // object immediately in case of forced failure of the stop method.
        SignificantMotionListener listener = activeListener;
        activeListener = null;

        listener.stop();
    }

    /**
     * Any delta that leaves the count positive ensures listening. For example, +1 gives 1 and
     * starts, +1 gives 2, -1 gives 1, and -1 gives 0 and stops. A retry at count 0 only calls
     * stop, which does nothing.
     */
    @Stable
    protected void adjustRequestCount(int delta) {
        requestCount += delta;
        if (requestCount > 0) {
            // Only retryRegistration sends 0, and that forces the old listener out.
            boolean forceRestart = (delta == 0);
            restartListener(forceRestart);
        } else {
            stop();
        }
    }

    @Stable
    protected void onMotionDetected(SignificantMotionListener listener) {
        // Also drops late events from a listener already replaced by restartListener.
        if (activeListener != listener) {
            // We currently guarantee there will only be a single active listener active,
            // if something changes we want users of this class to notice immediately
            Logger.logException(
                    new IllegalStateException("Motion event received from unknown source"));
            return;
        }
        motionSubject.onNext(true);
    }

    @Stable
    static SensorManager getSensorManager(Context context) {
        return (SensorManager) context
                .getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
    }

    private static class SensorLookup {
        public static Sensor findSignificantMotionSensor(SensorManager sensorManager) {
            // Request the wake-up variant of the sensor
            return sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION, true);
        }
    }

    /**
     * registered tracks intent, not whether the request succeeded.
     */
    private class SignificantMotionListener extends TriggerEventListener {

        private final Context appContext;
        private final Sensor sensor;
        private boolean registered = false;

        public SignificantMotionListener(Context context, Sensor sensor) {
            appContext = context.getApplicationContext();
            this.sensor = sensor;
        }

        private boolean register() {
            Timber.i("Registering significant motion listener");
            boolean registered =
                    getSensorManager(appContext).requestTriggerSensor(this, sensor);
            if (!registered) {
                Logger.logEvent("Reporting", "SignificantMotionMonitor",
                        "Failed to register trigger listener");
            }

            return registered;
        }

        public void start() {
            if (registered) {
                throw new IllegalStateException("Already registered");
            }
            // Set even if register() fails, so stop() still works afterwards instead of throwing.
            registered = true;
            register();
        }

        public void stop() {
            if (!registered) {
                throw new IllegalStateException("Not currently registered");
            }
            // Cleared before cancelling so a trigger arriving afterwards is ignored.
            registered = false;
            getSensorManager(appContext).cancelTriggerSensor(this, sensor);
        }

        /**
         * Logs instead of throwing when the listener was never started or is already stopped.
         */
        void stopQuietly() {
            try {
                stop();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        @Override
        public void onTrigger(TriggerEvent event) {
            if (!registered) {
                // Ignore events arriving after the listener was stopped.
                return;
            }
            // Trigger sensors automatically unregister, so we immediately request a trigger
            // so we definitely won't miss movement between the event firing and to something
            // else having started a location scan.
            Timber.i("Significant motion detected");
            register();
            onMotionDetected(this);
        }
    }
}

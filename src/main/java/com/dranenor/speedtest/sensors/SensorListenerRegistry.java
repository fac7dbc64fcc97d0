/*
 * Pairs each caller listener with a sensor registration wrapper and a timeout timer. The register
 * and request methods wrap the listener and register the wrapper with SensorManager. Only on
 * success do they schedule the wrapper, as a Runnable, on the main executor and keep the pair.
 * When the timer fires, run leads to expireRegistration, which drops the pair, detaches from the
 * sensor and calls the listener's stop. unregister instead cancels the timer and detaches from the
 * sensor without calling stop on the listener.
 */
package com.dranenor.speedtest.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import androidx.core.util.Pair;

import com.dranenor.framework.Stable;
import com.dranenor.framework.concurrent.ExecutorFactory;
import com.dranenor.speedtest.safetimer.SafeTimerScheduler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SensorListenerRegistry {

    private final SafeTimerScheduler safeTimer;
    private final SensorManager sensorManager;

    public SensorListenerRegistry(SafeTimerScheduler safeTimer, SensorManager sensorManager) {
        this.safeTimer = safeTimer;
        this.sensorManager = sensorManager;
    }

    /**
     * Each entry pairs a wrapper with its timer handle. Entries are looked up by the caller's
     * listener instance, and the register methods refuse duplicates, so there is at most one entry
     * per listener.
     */
    private final Set<Pair<Registration, SafeTimerScheduler.Cancellable>> listeners = new HashSet<>();

    /**
     * Linear scan that compares with == rather than equals. Returns null when the listener has no
     * entry.
     */
    private Pair<Registration, SafeTimerScheduler.Cancellable> findRegistration(Stoppable listener) {
        for (Pair registration : listeners) {
            if (((Registration)registration.first).getListener() == listener) {
                return registration;
            }
        }
        return null;
    }

    private boolean isRegistered(Stoppable listener) {
        return (findRegistration(listener) != null);
    }

    /**
     * Returns a copy, so a caller can iterate it while entries are added or removed.
     */
    protected Set<Pair<Registration, SafeTimerScheduler.Cancellable>> snapshotRegistrations() {
        return new HashSet<>(listeners);
    }

    @Stable
    protected void expireRegistration(Registration registration) {
        removeRegistration(registration);
        registration.stop();
    }

    /**
     * Throws if this listener instance already has an entry. Returns false, keeping nothing, when
     * SensorManager refuses the registration.
     */
    public boolean registerSensorListener(Sensor sensor, SensorChangeListener listener, long timeOutMillis) {
        if (isRegistered(listener)) {
            throw new IllegalArgumentException("Listener already registered");
        }
        SensorEventRegistration registration = new SensorEventRegistration(this, sensorManager, listener);

        // Try to register the listener. If we can't, return immediately
        final boolean registered = sensorManager.registerListener(registration, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        if (!registered) {
            return false;
        }

        // The timeout is scheduled only after registration succeeds, so a refused request leaves
        // no timer behind. The wrapper itself is the timer task.
        SafeTimerScheduler.Cancellable timer = safeTimer.schedule(
                timeOutMillis,
                ExecutorFactory.mainExecutor(),
                registration);
        listeners.add(Pair.create(registration, timer));
        return true;
    }

    /**
     * Follows the same flow as registerSensorListener, but for one-shot trigger sensors.
     */
    public boolean requestTriggerListener(Sensor sensor, SensorTriggerListener listener, long timeOutMillis) {
        if (isRegistered(listener)) {
            throw new IllegalArgumentException("Listener already registered");
        }
        TriggerRegistration registration = new TriggerRegistration(this, sensorManager, sensor, listener);

        // Try to register the listener. If we can't, return immediately
        final boolean registered = sensorManager.requestTriggerSensor(registration, sensor);
        if (!registered) {
            return false;
        }

        SafeTimerScheduler.Cancellable timer = safeTimer.schedule(
                timeOutMillis,
                ExecutorFactory.mainExecutor(),
                registration);
        listeners.add(Pair.create(registration, timer));
        return true;
    }

    @Stable
    protected void removeRegistration(Registration registration) {
        Iterator<Pair<Registration, SafeTimerScheduler.Cancellable>> it = listeners.iterator();
        while (it.hasNext()) {
            Pair<Registration, SafeTimerScheduler.Cancellable> registeredListener = it.next();
            if (registeredListener.first == registration) {
                it.remove();
                return;
            }
        }
    }

    /**
     * Does nothing for unknown listeners. The entry is removed before the timer is cancelled, so a
     * timer that still fires finds nothing left to remove.
     */
    public void unregister(Stoppable listener) {
        Pair<Registration, SafeTimerScheduler.Cancellable> registeredListener = findRegistration(listener);
        if (registeredListener == null) {
            return;
        }

        listeners.remove(registeredListener);
        registeredListener.second.cancel();
        registeredListener.first.unregisterSensor();
    }

    /**
     * Stop hook that the registry calls on a caller's listener only when its registration times
     * out.
     */
    public interface Stoppable {
        void stop();
    }

    /**
     * Registered with SensorManager in place of the caller's listener and forwards both callbacks
     * to it. As a Runnable, it is also the task that the timeout runs.
     */
    protected static class SensorEventRegistration implements SensorEventListener, SensorChangeListener, Registration {

        private final SensorListenerRegistry owner;
        private final SensorManager sensorManager;
        private final SensorChangeListener listener;

        public SensorEventRegistration(
                SensorListenerRegistry owner,
                SensorManager sensorManager,
                SensorChangeListener listener) {
            this.owner = owner;
            this.sensorManager = sensorManager;
            this.listener = listener;
        }

        @Override
        public void run() {
            owner.expireRegistration(this);
        }

        @Override
        public void stop() {
            // Detaching from the sensor first means no further readings reach the listener after
            // its stop.
            unregisterSensor();
            listener.stop();
        }

        @Override
        public void unregisterSensor() {
            sensorManager.unregisterListener(this);
        }

        @Override
        public Stoppable getListener() {
            return listener;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            listener.onAccuracyChanged(sensor, accuracy);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            listener.onSensorChanged(event);
        }
    }

    /**
     * Trigger counterpart of SensorEventRegistration. It keeps the sensor, because cancelling a
     * trigger request needs the same sensor that was requested.
     */
    protected static class TriggerRegistration extends TriggerEventListener implements SensorTriggerListener, Registration {

        private final SensorListenerRegistry owner;
        private final SensorManager sensorManager;
        private final SensorTriggerListener listener;
        private final Sensor sensor;

        public TriggerRegistration(
                SensorListenerRegistry owner,
                SensorManager sensorManager,
                Sensor sensor,
                SensorTriggerListener listener) {
            this.owner = owner;
            this.sensorManager = sensorManager;
            this.sensor = sensor;
            this.listener = listener;
        }

        @Override
        public void run() {
            owner.expireRegistration(this);
        }

        @Override
        public void stop() {
            unregisterSensor();
            listener.stop();
        }

        @Override
        public void unregisterSensor() {
            // Cancels the request made with this wrapper and this sensor in
            // requestTriggerListener.
            sensorManager.cancelTriggerSensor(this, sensor);
        }

        @Override
        public Stoppable getListener() {
            return listener;
        }

        /**
         * Trigger sensors disarm after firing, so the entry is removed first. The listener can
         * then register again from its callback without "already registered". The timer is
         * cancelled along with the entry.
         */
        @Override
        public void onTrigger(TriggerEvent event) {
            owner.unregister(listener);
            listener.onTrigger(event);
        }
    }

    /**
     * run expires the registration through the owner. stop detaches and then stops the listener.
     * unregisterSensor only detaches from SensorManager.
     */
    protected interface Registration extends Runnable, Stoppable{
        void unregisterSensor();
        Stoppable getListener();
    }

}

/*
 * Supplies SensorListenerRegistry by passing a SafeTimerScheduler and a SensorManager to
 * AppModule.provideSensorListenerRegistry. Both are read from raw providers on every get(). ting2
 * must yield a SensorManager, the type that SensorManagerFactory produces.
 */
package com.dranenor.mobile4.app;

import android.hardware.SensorManager;

import com.dranenor.speedtest.safetimer.SafeTimerScheduler;
import com.dranenor.speedtest.sensors.SensorListenerRegistry;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class SensorFactory implements Factory<SensorListenerRegistry> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private SensorFactory(AppModule module, Provider ting, Provider ting2) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
    }

    @Override
    public SensorListenerRegistry get() {
        // ting is read before ting2. Swapping them in create() compiles but throws
        // ClassCastException here.
        return provideSensor(module, (SafeTimerScheduler) ting.get(), (SensorManager) ting2.get());
    }

    public static SensorFactory create(AppModule module, Provider ting, Provider ting2) {
        return new SensorFactory(module, ting, ting2);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static SensorListenerRegistry provideSensor(AppModule module, SafeTimerScheduler safeTimerScheduler, SensorManager sensorManager) {
        return Preconditions.checkNotNullFromProvides(module.provideSensorListenerRegistry(safeTimerScheduler, sensorManager));
    }
}

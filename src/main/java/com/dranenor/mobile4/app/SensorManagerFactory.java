/*
 * Supplies SensorManager by passing the Context from ting to AppModule.providesSensorManager. Each
 * get() reads the provider and calls the module again.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class SensorManagerFactory implements Factory<SensorManager> {
    private final AppModule module;

    private final Provider ting;

    private SensorManagerFactory(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public SensorManager get() {
        return provideSensorManager(module, (Context) ting.get());
    }

    public static SensorManagerFactory create(AppModule module, Provider ting) {
        return new SensorManagerFactory(module, ting);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
     * returning it.
     */
    public static SensorManager provideSensorManager(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.providesSensorManager(context));
    }
}

/*
 * Each get call reads the Application and the device ID from their providers, casts them and
 * passes both to the static method. That method has AppModule build the ObraZoManager and throws
 * NullPointerException if the module returns null. The factory keeps no result between calls.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ObraZoManager from the Application and a device ID string.
 */
public final class AppModule_ProvidesObraZoManagerFactory implements Factory {
    private final AppModule module;

    private final Provider applicationProvider;

    private final Provider deviceIdProvider;

    public AppModule_ProvidesObraZoManagerFactory(AppModule module, Provider applicationProvider, Provider deviceIdProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public ObraZoManager get() {
        // The device ID arrives through a raw provider as an Object and is cast to String, so a
        // provider bound to another type fails here with ClassCastException. A null value passes
        // the cast unchanged.
        return providesObraZoManager(module, (Application) applicationProvider.get(), (String) deviceIdProvider.get());
    }

    public static AppModule_ProvidesObraZoManagerFactory create(AppModule module, Provider applicationProvider, Provider deviceIdProvider) {
        return new AppModule_ProvidesObraZoManagerFactory(module, applicationProvider, deviceIdProvider);
    }

    /**
     * Callers that already hold an Application and a device ID can call this without any
     * providers.
     */
    public static ObraZoManager providesObraZoManager(AppModule instance, Application application, String deviceId) {
        return Preconditions.checkNotNullFromProvides(instance.providesObraZoManager(application, deviceId));
    }

}

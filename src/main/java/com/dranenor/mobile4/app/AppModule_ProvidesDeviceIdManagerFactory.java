/*
 * Supplies the DeviceIdManager from AppModule.providesDeviceIdManager; the device report factory
 * in this package also takes this type as an input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.DeviceIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDeviceIdManagerFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesDeviceIdManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesDeviceIdManagerFactory create(AppModule module) {
        return new AppModule_ProvidesDeviceIdManagerFactory(module);
    }

    public static DeviceIdManager providesDeviceIdManager(AppModule module) {
        // A null from the module is turned into a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.providesDeviceIdManager());
    }

    @Override // javax.inject.Provider
    public DeviceIdManager get() {
        return providesDeviceIdManager(this.module);
    }
}

/*
 * Supplies the DeviceSpecificConnectivityListenerPolicy from
 * AppModule.providesDeviceSpecificConnectivityListenerPolicy; it needs no other dependencies, so
 * the factory holds only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.manufacturers.DeviceSpecificConnectivityListenerPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory create(AppModule module) {
        return new AppModule_ProvidesDeviceSpecificConnectivityListenerPolicyFactory(module);
    }

    public static DeviceSpecificConnectivityListenerPolicy providesDeviceSpecificConnectivityListenerPolicy(AppModule module) {
        // Wraps the module call in checkNotNullFromProvides, so a null policy raises a
        // NullPointerException instead of reaching the code that injects it.
        return Preconditions.checkNotNullFromProvides(module.providesDeviceSpecificConnectivityListenerPolicy());
    }

    @Override // javax.inject.Provider
    public DeviceSpecificConnectivityListenerPolicy get() {
        return providesDeviceSpecificConnectivityListenerPolicy(this.module);
    }
}

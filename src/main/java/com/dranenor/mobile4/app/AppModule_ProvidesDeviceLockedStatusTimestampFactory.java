/*
 * Supplies a DeviceLockedStatusTimestamp by resolving a DeviceLockedStatusBroadcastReceiver and
 * passing it to AppModule.providesDeviceLockedStatusTimestamp. The receiver is resolved only
 * inside get, so creating this factory does not build a receiver.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.DeviceLockedStatusBroadcastReceiver;
import com.dranenor.speedtestengine.DeviceLockedStatusTimestamp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDeviceLockedStatusTimestampFactory implements Factory {
    private final AppModule module;
    /**
     * Source of the receiver passed to the module; the constructor stores it without a null check.
     */
    private final Provider receiverProvider;

    public AppModule_ProvidesDeviceLockedStatusTimestampFactory(AppModule module, Provider receiverProvider) {
        this.module = module;
        this.receiverProvider = receiverProvider;
    }

    public static AppModule_ProvidesDeviceLockedStatusTimestampFactory create(AppModule module, Provider receiverProvider) {
        return new AppModule_ProvidesDeviceLockedStatusTimestampFactory(module, receiverProvider);
    }

    public static DeviceLockedStatusTimestamp providesDeviceLockedStatusTimestamp(AppModule module, DeviceLockedStatusBroadcastReceiver receiver) {
        return Preconditions.checkNotNullFromProvides(module.providesDeviceLockedStatusTimestamp(receiver));
    }

    @Override // javax.inject.Provider
    public DeviceLockedStatusTimestamp get() {
        // Each call asks the receiver provider again; the provider, not this class, decides
        // whether that yields a new receiver or a shared one.
        return providesDeviceLockedStatusTimestamp(this.module, (DeviceLockedStatusBroadcastReceiver) this.receiverProvider.get());
    }
}

/*
 * Supplies a DeviceLockedStatusBroadcastReceiver that AppModule builds from the Android
 * KeyguardManager its provider returns. The locked-status timestamp factory in this package takes
 * this receiver type as its input.
 */
package com.dranenor.mobile4.app;

import android.app.KeyguardManager;

import com.dranenor.speedtestengine.DeviceLockedStatusBroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory implements Factory {
    private final AppModule module;
    private final Provider keyguardManagerProvider;

    public AppModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory(AppModule module, Provider keyguardManagerProvider) {
        this.module = module;
        this.keyguardManagerProvider = keyguardManagerProvider;
    }

    public static AppModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory create(AppModule module, Provider keyguardManagerProvider) {
        return new AppModule_ProvidesDeviceLockedStatusBroadcastReceiverFactory(module, keyguardManagerProvider);
    }

    public static DeviceLockedStatusBroadcastReceiver providesDeviceLockedStatusBroadcastReceiver(AppModule module, KeyguardManager keyguardManager) {
        // Static form used by get; callers may pass a KeyguardManager directly, and a null result
        // from the module ends in a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providesDeviceLockedStatusBroadcastReceiver(keyguardManager));
    }

    @Override // javax.inject.Provider
    public DeviceLockedStatusBroadcastReceiver get() {
        // The KeyguardManager is fetched anew on every get and cast from the raw provider result.
        return providesDeviceLockedStatusBroadcastReceiver(this.module, (KeyguardManager) this.keyguardManagerProvider.get());
    }
}

/*
 * Turns a KeyguardManager into a DeviceLockedStatusBroadcastReceiver by passing it to
 * AppModule.providesDeviceLockedStatusBroadcastReceiver. A null result is rejected by
 * checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import android.app.KeyguardManager;

import com.dranenor.speedtestengine.DeviceLockedStatusBroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns the KeyguardManager into a DeviceLockedStatusBroadcastReceiver through AppComponent.provideKeyguardHelper.
 */
public final class KeyguardHelperFactory implements Factory<DeviceLockedStatusBroadcastReceiver> {
    private final AppModule appComponent;
    private final Provider<KeyguardManager> keyguardManagerProvider;

    private KeyguardHelperFactory(AppModule appComponent, Provider<KeyguardManager> keyguardManagerProvider) {
        this.appComponent = appComponent;
        this.keyguardManagerProvider = keyguardManagerProvider;
    }

    public static KeyguardHelperFactory create(AppModule appComponent, Provider<KeyguardManager> keyguardManagerProvider) {
        return new KeyguardHelperFactory(appComponent, keyguardManagerProvider);
    }

    public static DeviceLockedStatusBroadcastReceiver provide(AppModule appComponent, KeyguardManager keyguardManager) {
        // If the module method returns null, a NullPointerException is thrown instead of returning
        // null.
        return Preconditions.checkNotNullFromProvides(appComponent.providesDeviceLockedStatusBroadcastReceiver(keyguardManager));
    }

    @Override
    public DeviceLockedStatusBroadcastReceiver get() {
        // The KeyguardManager is fetched from its provider on every call, and the module method
        // runs again each time. No receiver is cached here.
        return provide(this.appComponent, this.keyguardManagerProvider.get());
    }
}

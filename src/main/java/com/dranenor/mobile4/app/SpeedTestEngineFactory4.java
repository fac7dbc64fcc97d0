/*
 * Turns a DeviceLockedStatusBroadcastReceiver into a DeviceLockedStatusTimestamp through
 * AppModule.providesDeviceLockedStatusTimestamp. Its input is the type that KeyguardHelperFactory
 * produces.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.DeviceLockedStatusBroadcastReceiver;
import com.dranenor.speedtestengine.DeviceLockedStatusTimestamp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SpeedTestEngineFactory4 implements Factory<DeviceLockedStatusTimestamp> {
    private final AppModule appComponent;
    /**
     * Despite its name, this provider supplies a DeviceLockedStatusBroadcastReceiver, the type
     * KeyguardHelperFactory produces.
     */
    private final Provider<DeviceLockedStatusBroadcastReceiver> keyguardHelperProvider;

    private SpeedTestEngineFactory4(AppModule appComponent, Provider<DeviceLockedStatusBroadcastReceiver> keyguardHelperProvider) {
        this.appComponent = appComponent;
        this.keyguardHelperProvider = keyguardHelperProvider;
    }

    public static SpeedTestEngineFactory4 create(AppModule appComponent, Provider<DeviceLockedStatusBroadcastReceiver> keyguardHelperProvider) {
        return new SpeedTestEngineFactory4(appComponent, keyguardHelperProvider);
    }

    public static DeviceLockedStatusTimestamp provide(AppModule appComponent, DeviceLockedStatusBroadcastReceiver keyguardHelper) {
        // The receiver is handed to the module as is. A null result makes checkNotNullFromProvides
        // throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.providesDeviceLockedStatusTimestamp(keyguardHelper));
    }

    @Override
    public DeviceLockedStatusTimestamp get() {
        // The receiver is fetched from its provider on every call, so each get asks the module
        // again.
        return provide(this.appComponent, this.keyguardHelperProvider.get());
    }
}

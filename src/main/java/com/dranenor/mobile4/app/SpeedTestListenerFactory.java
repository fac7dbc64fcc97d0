/*
 * Produces a CurrentLocationManager.LocationResolver from a CurrentLocationManager by calling
 * AppModule.provideLocationResolver. A null result is rejected.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.CurrentLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SpeedTestListenerFactory implements Factory<CurrentLocationManager.LocationResolver> {
    private final AppModule appComponent;
    private final Provider<CurrentLocationManager> currentLocationManagerProvider;

    private SpeedTestListenerFactory(AppModule appComponent, Provider<CurrentLocationManager> currentLocationManagerProvider) {
        this.appComponent = appComponent;
        this.currentLocationManagerProvider = currentLocationManagerProvider;
    }

    public static SpeedTestListenerFactory create(AppModule appComponent, Provider<CurrentLocationManager> currentLocationManagerProvider) {
        return new SpeedTestListenerFactory(appComponent, currentLocationManagerProvider);
    }

    public static CurrentLocationManager.LocationResolver provide(AppModule appComponent, CurrentLocationManager currentLocationManager) {
        // The manager goes to the module unchanged. If the module returns null,
        // checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideLocationResolver(currentLocationManager));
    }

    @Override
    public CurrentLocationManager.LocationResolver get() {
        // Every call fetches the manager again and invokes the module, so this class keeps no
        // resolver of its own.
        return provide(this.appComponent, this.currentLocationManagerProvider.get());
    }
}

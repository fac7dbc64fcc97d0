/*
 * Wraps AppModule's BackgroundLocationRefresher binding, a type nested in CurrentLocationManager,
 * in a Factory. Each get call fetches a CurrentLocationManager from the stored provider and passes
 * it to the static method. That method calls the module and throws NullPointerException on a null
 * result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.CurrentLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesBackgroundLocationRefresherFactory implements Factory {
    private final AppModule module;

    private final Provider currentLocationManagerProvider;

    public AppModule_ProvidesBackgroundLocationRefresherFactory(AppModule module, Provider currentLocationManagerProvider) {
        this.module = module;
        this.currentLocationManagerProvider = currentLocationManagerProvider;
    }

    @Override
    public CurrentLocationManager.BackgroundLocationRefresher get() {
        // The provider is a raw type, so this cast throws ClassCastException if it yields anything
        // other than a CurrentLocationManager.
        return providesBackgroundLocationRefresher(module, (CurrentLocationManager) currentLocationManagerProvider.get());
    }

    public static AppModule_ProvidesBackgroundLocationRefresherFactory create(AppModule module, Provider currentLocationManagerProvider) {
        return new AppModule_ProvidesBackgroundLocationRefresherFactory(module, currentLocationManagerProvider);
    }

    /**
     * Callers that already hold a CurrentLocationManager can get the refresher here without going
     * through a provider.
     */
    public static CurrentLocationManager.BackgroundLocationRefresher providesBackgroundLocationRefresher(AppModule instance, CurrentLocationManager currentLocationManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesBackgroundLocationRefresher(currentLocationManager));
    }

}

/*
 * Supplies an IntentFactory from a Context by calling AppModule.providesIntentFactory. A null
 * result is rejected by checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the IntentFactory from a Context through AppModule.provideIntentFactory. The class
 * name does not reflect the type it provides.
 */
public final class ScreenNavigatorFactory implements Factory<IntentFactory> {
    private final AppModule appComponent;
    private final Provider<Context> contextProvider;

    private ScreenNavigatorFactory(AppModule appComponent, Provider<Context> contextProvider) {
        this.appComponent = appComponent;
        this.contextProvider = contextProvider;
    }

    public static ScreenNavigatorFactory create(AppModule appComponent, Provider<Context> contextProvider) {
        return new ScreenNavigatorFactory(appComponent, contextProvider);
    }

    public static IntentFactory provide(AppModule appComponent, Context context) {
        // If the module returns null, a NullPointerException is thrown instead of returning null.
        return Preconditions.checkNotNullFromProvides(appComponent.providesIntentFactory(context));
    }

    @Override
    public IntentFactory get() {
        // The Context is fetched and the module method runs on every call. This factory keeps no
        // IntentFactory.
        return provide(this.appComponent, this.contextProvider.get());
    }
}

package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the IntentFactory from a Context through AppComponent.provideIntentFactory. The class
 * name does not reflect the type it provides.
 */
public final class ScreenNavigatorFactory implements Factory<IntentFactory> {
    private final AppComponent appComponent;
    private final Provider<Context> contextProvider;

    private ScreenNavigatorFactory(AppComponent appComponent, Provider<Context> contextProvider) {
        this.appComponent = appComponent;
        this.contextProvider = contextProvider;
    }

    public static ScreenNavigatorFactory create(AppComponent appComponent, Provider<Context> contextProvider) {
        return new ScreenNavigatorFactory(appComponent, contextProvider);
    }

    public static IntentFactory provide(AppComponent appComponent, Context context) {
        return (IntentFactory) Preconditions.checkNotNullFromProvides(appComponent.provideIntentFactory(context));
    }

    /**
     * The Context provider is resolved on every call.
     */
    @Override
    public IntentFactory get() {
        return provide(this.appComponent, this.contextProvider.get());
    }
}

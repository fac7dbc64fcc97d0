package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.IntentFactory;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds an IntentFactory from the Context given by contextProvider. Each get() fetches the
 * Context again, and this class never holds an IntentFactory itself.
 */
public final class AppModule_ProvidesIntentFactoryFactory implements c {
    private final AppModule module;
    private final f contextProvider;

    public AppModule_ProvidesIntentFactoryFactory(AppModule module, f contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesIntentFactoryFactory create(AppModule module, f contextProvider) {
        return new AppModule_ProvidesIntentFactoryFactory(module, contextProvider);
    }

    public static IntentFactory providesIntentFactory(AppModule instance, Context context) {
        return (IntentFactory) e.e(instance.providesIntentFactory(context));
    }

    @Override
    public IntentFactory get() {
        return providesIntentFactory(module, (Context) contextProvider.get());
    }
}

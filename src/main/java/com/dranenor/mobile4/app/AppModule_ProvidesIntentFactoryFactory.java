/*
 * Provides an IntentFactory by passing a Context from contextProvider to
 * AppModule.providesIntentFactory. get() fetches the Context anew on every call, and the static
 * helper throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesIntentFactoryFactory implements Factory {
    private final AppModule module;
    /**
     * This is a raw provider whose result get() casts to Context, so a wrong binding fails there
     * with ClassCastException.
     */
    private final Provider contextProvider;

    public AppModule_ProvidesIntentFactoryFactory(AppModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesIntentFactoryFactory create(AppModule module, Provider contextProvider) {
        return new AppModule_ProvidesIntentFactoryFactory(module, contextProvider);
    }

    public static IntentFactory providesIntentFactory(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesIntentFactory(context));
    }

    @Override
    public IntentFactory get() {
        return providesIntentFactory(module, (Context) contextProvider.get());
    }
}

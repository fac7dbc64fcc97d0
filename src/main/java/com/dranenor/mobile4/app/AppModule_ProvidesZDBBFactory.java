/*
 * Builds a MobileTracker for Dagger from a Context, ApiKeys and an Executor. get() pulls each
 * argument from its provider, casts it, and passes all three with the module to the static
 * providesZDBB. That method calls the module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.ziffdavis.zdbbmobiletracker.MobileTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

/**
 * Supplies the MobileTracker by delegating to AppModule.providesZDBB. No instance is kept here, so
 * each get() asks the module again.
 */
public final class AppModule_ProvidesZDBBFactory implements Factory<MobileTracker> {
    private final AppModule module;
    /**
     * The three providers are untyped, so the casts in get() are what fix their types; a provider
     * that supplies another type fails there with ClassCastException.
     */
    private final Provider ctxProvider;
    private final Provider apiKeysProvider;
    private final Provider executorProvider;

    public AppModule_ProvidesZDBBFactory(AppModule module, Provider ctxProvider, Provider apiKeysProvider, Provider executorProvider) {
        this.module = module;
        this.ctxProvider = ctxProvider;
        this.apiKeysProvider = apiKeysProvider;
        this.executorProvider = executorProvider;
    }

    public static AppModule_ProvidesZDBBFactory create(AppModule module, Provider ctxProvider, Provider apiKeysProvider, Provider executorProvider) {
        return new AppModule_ProvidesZDBBFactory(module, ctxProvider, apiKeysProvider, executorProvider);
    }

    @Override
    public MobileTracker get() {
        return providesZDBB(module, (Context) ctxProvider.get(), (ApiKeys) apiKeysProvider.get(), (Executor) executorProvider.get());
    }

    public static MobileTracker providesZDBB(AppModule instance, Context ctx, ApiKeys apiKeys, Executor mainThreadExecutor) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
        // method returns a tracker or throws.
        return Preconditions.checkNotNullFromProvides(instance.providesZDBB(ctx, apiKeys, mainThreadExecutor));
    }
}

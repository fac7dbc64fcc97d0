/*
 * Builds a TokenSeed for Dagger: get takes a Context and an AppVersionManager from its providers,
 * hands them to AppModule.provideTokenSeed and rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.utils.TokenSeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class ContextUtilsFactory implements Factory<TokenSeed> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppVersionManager> managerProvider;

    private ContextUtilsFactory(AppModule module, Provider<Context> contextProvider,
            Provider<AppVersionManager> managerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    public static ContextUtilsFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<AppVersionManager> managerProvider) {
        return new ContextUtilsFactory(module, contextProvider, managerProvider);
    }

    public static TokenSeed provideContextUtils(AppModule module, Context context,
            AppVersionManager manager) {
        // A null from provideTokenSeed becomes a NullPointerException here, so callers never
        // receive a null TokenSeed.
        return Preconditions.checkNotNullFromProvides(module.provideTokenSeed(context, manager));
    }

    @Override
    public TokenSeed get() {
        // Both providers are queried again on each call, the Context first, so every get builds
        // through the module afresh.
        return provideContextUtils(module, contextProvider.get(), managerProvider.get());
    }
}

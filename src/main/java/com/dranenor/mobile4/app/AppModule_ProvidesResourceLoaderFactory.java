/*
 * Supplies a ResourceLoader built by AppModule.providesResourceLoader from a Context obtained
 * through its Provider on every get(). A null result becomes a NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.resources.ResourceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesResourceLoaderFactory implements Factory<ResourceLoader> {
    private final Provider<Context> contextProvider;
    private final AppModule module;

    public AppModule_ProvidesResourceLoaderFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesResourceLoaderFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new AppModule_ProvidesResourceLoaderFactory(appModule, contextProvider);
    }

    public static ResourceLoader providesResourceLoader(AppModule appModule, Context context) {
        // A null return from the module fails here instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(appModule.providesResourceLoader(context));
    }

    @Override
    public ResourceLoader get() {
        // The Context is fetched at call time, not at construction, so the Provider is only
        // consulted when a loader is requested.
        return providesResourceLoader(this.module, this.contextProvider.get());
    }
}

/*
 * Produces a ResourceLoader from the Context through AppModule.providesResourceLoader, fetching
 * the Context from its Provider on every get().
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.resources.ResourceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourcesFactory implements Factory<ResourceLoader> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    private ResourcesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override public ResourceLoader get() {
        return provideResources(module, contextProvider.get());
    }

    public static ResourcesFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ResourcesFactory(module, contextProvider);
    }

    /**
     * Static, so callers that already hold a Context can skip the factory. A null module result
     * throws a NullPointerException.
     */
    public static ResourceLoader provideResources(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesResourceLoader(context));
    }
}

/*
 * Dagger factory for the Gson converter factory: each get asks the Gson provider for an instance
 * and passes it to NetworkModule.gsonConverterFactory.
 */
package com.dranenor.mobile4.app.data.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
    private final NetworkModule module;
    private final Provider<Gson> gsonProvider;

    private GsonConverterFactoryProvider(NetworkModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public GsonConverterFactory get() {
        // Nothing is cached here, so each call builds a new converter factory from whatever Gson
        // the provider returns.
        return provideGsonConverterFactory(module, gsonProvider.get());
    }

    public static GsonConverterFactoryProvider create(NetworkModule module, Provider<Gson> gsonProvider) {
        return new GsonConverterFactoryProvider(module, gsonProvider);
    }

    public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance, Gson gson) {
        // The module's result is checked, so a null return fails at once with an exception instead
        // of reaching a Retrofit builder.
        return Preconditions.checkNotNullFromProvides(instance.gsonConverterFactory(gson));
    }
}

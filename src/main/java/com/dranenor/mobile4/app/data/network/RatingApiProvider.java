/*
 * Dagger factory for RatingApi: get fetches an OkHttpClient and the Gson converter factory from
 * their providers and passes them to NetworkModule.provideRatingApi, which creates the interface
 * on a new Retrofit with the fixed base URL.
 */
package com.dranenor.mobile4.app.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RatingApiProvider implements Factory<RatingApi> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<GsonConverterFactory> factoryProvider;

    private RatingApiProvider(NetworkModule module, Provider<OkHttpClient> clientProvider,
            Provider<GsonConverterFactory> factoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public RatingApi get() {
        // Nothing is cached, so every get builds another Retrofit and another service proxy.
        return provideRatingApi(module, clientProvider.get(), factoryProvider.get());
    }

    public static RatingApiProvider create(NetworkModule module, Provider<OkHttpClient> clientProvider,
            Provider<GsonConverterFactory> factoryProvider) {
        return new RatingApiProvider(module, clientProvider, factoryProvider);
    }

    public static RatingApi provideRatingApi(NetworkModule instance, OkHttpClient client,
            GsonConverterFactory factory) {
        // A null service from the module fails here instead of at its first use.
        return Preconditions.checkNotNullFromProvides(instance.provideRatingApi(client, factory));
    }
}

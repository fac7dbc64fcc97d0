/*
 * Dagger factory for the NetworkV2 service: get fetches an OkHttpClient and the Gson converter
 * factory from their providers and passes them to NetworkModule.provideServersApi, which creates
 * the interface on a new Retrofit with the same fixed base URL that RatingApi uses.
 */
package com.dranenor.mobile4.app.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServersApiProvider implements Factory<NetworkV2> {
    private final NetworkModule module;
    /**
     * The OkHttpClient bound here decides which interceptors these calls run through.
     */
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<GsonConverterFactory> factoryProvider;

    private ServersApiProvider(NetworkModule module, Provider<OkHttpClient> clientProvider,
            Provider<GsonConverterFactory> factoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public NetworkV2 get() {
        // Both dependencies are fetched on each call, so two results of get share only what the
        // providers themselves return.
        return provideServersApi(module, clientProvider.get(), factoryProvider.get());
    }

    public static ServersApiProvider create(NetworkModule module, Provider<OkHttpClient> clientProvider,
            Provider<GsonConverterFactory> factoryProvider) {
        return new ServersApiProvider(module, clientProvider, factoryProvider);
    }

    public static NetworkV2 provideServersApi(NetworkModule instance, OkHttpClient client,
            GsonConverterFactory factory) {
        return Preconditions.checkNotNullFromProvides(instance.provideServersApi(client, factory));
    }
}

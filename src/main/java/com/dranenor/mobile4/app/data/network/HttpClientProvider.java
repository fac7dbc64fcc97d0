/*
 * Dagger factory for the base OkHttpClient: get pulls the interceptor list from its provider and
 * hands it to NetworkModule.okHttpClient, which adds each interceptor to a fresh builder.
 */
package com.dranenor.mobile4.app.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<List<Interceptor>> interceptorsProvider;

    private HttpClientProvider(NetworkModule module, Provider<List<Interceptor>> interceptorsProvider) {
        this.module = module;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public OkHttpClient get() {
        // This factory keeps no instance, so each get yields a newly built client.
        return provideHttpClient(module, interceptorsProvider.get());
    }

    public static HttpClientProvider create(NetworkModule module,
            Provider<List<Interceptor>> interceptorsProvider) {
        return new HttpClientProvider(module, interceptorsProvider);
    }

    public static OkHttpClient provideHttpClient(NetworkModule instance,
            List<Interceptor> interceptors) {
        // A null client from the module fails here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.okHttpClient(interceptors));
    }
}

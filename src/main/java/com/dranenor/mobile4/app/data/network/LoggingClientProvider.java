/*
 * Dagger factory for an OkHttpClient that adds a RequestChecksumInterceptor: get takes a base
 * client and the interceptor from their providers and passes both to
 * NetworkModule.provideLoggingClient. That method derives the client through newBuilder, so the
 * result keeps the base client's interceptors and adds the new one after them.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.speedtestengine.reporting.RequestChecksumInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class LoggingClientProvider implements Factory<OkHttpClient> {
    private final NetworkModule module;
    /**
     * Supplies the base client the new one is derived from, so its interceptors and settings carry
     * over.
     */
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<RequestChecksumInterceptor> reporterProvider;

    private LoggingClientProvider(NetworkModule module, Provider<OkHttpClient> clientProvider,
            Provider<RequestChecksumInterceptor> reporterProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public OkHttpClient get() {
        // Both dependencies are requested on every call, so each get derives a new client.
        return provideLoggingClient(module, clientProvider.get(), reporterProvider.get());
    }

    public static LoggingClientProvider create(NetworkModule module, Provider<OkHttpClient> clientProvider,
            Provider<RequestChecksumInterceptor> reporterProvider) {
        return new LoggingClientProvider(module, clientProvider, reporterProvider);
    }

    public static OkHttpClient provideLoggingClient(NetworkModule instance, OkHttpClient client,
            RequestChecksumInterceptor reporter) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoggingClient(client, reporter));
    }
}

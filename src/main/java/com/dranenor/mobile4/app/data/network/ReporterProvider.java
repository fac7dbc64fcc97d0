/*
 * Dagger factory for the RequestChecksumInterceptor: get resolves a Digester and passes it to
 * NetworkModule.provideReporter, which wraps it in a new interceptor.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtestengine.reporting.RequestChecksumInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReporterProvider implements Factory<RequestChecksumInterceptor> {
    private final NetworkModule module;
    private final Provider<Digester> utilsProvider;

    private ReporterProvider(NetworkModule module, Provider<Digester> utilsProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public RequestChecksumInterceptor get() {
        // Each call makes a new interceptor, with the Digester taken from the provider each time.
        return provideReporter(module, utilsProvider.get());
    }

    public static ReporterProvider create(NetworkModule module, Provider<Digester> utilsProvider) {
        return new ReporterProvider(module, utilsProvider);
    }

    public static RequestChecksumInterceptor provideReporter(NetworkModule instance, Digester digester) {
        // A null from the module fails here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideReporter(digester));
    }
}

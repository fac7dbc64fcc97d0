/*
 * Supplies an ApiClient by passing the interceptor list from its Provider to
 * VpnModule.providesSpeedtestUserApiClient. create stores the module and the Provider, and get()
 * resolves the list and calls the static method each time.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestapi.invoker.ApiClient;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.Interceptor;

/**
 * Dagger factory for ApiClient, built by VpnModule.provideApiClient from a list of OkHttp
 * interceptors.
 */
public final class ApiClientFactory2 implements Factory<ApiClient> {
    private final VpnModule module;
    private final Provider<List<Interceptor>> interceptorsProvider;

    private ApiClientFactory2(VpnModule module,
                              Provider<List<Interceptor>> interceptorsProvider) {
        this.module = module;
        this.interceptorsProvider = interceptorsProvider;
    }

    /**
     * The list is fetched anew on every call, so a client gets the interceptors the Provider
     * returns at that moment.
     */
    @Override public ApiClient get() {
        return provideApiClient(module, interceptorsProvider.get());
    }

    public static ApiClientFactory2 create(VpnModule module,
                                           Provider<List<Interceptor>> interceptorsProvider) {
        return new ApiClientFactory2(module, interceptorsProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null rather than handing null to the
     * caller.
     */
    public static ApiClient provideApiClient(VpnModule instance,
                                             List<Interceptor> interceptors) {
        return Preconditions.checkNotNullFromProvides(instance.providesSpeedtestUserApiClient(interceptors));
    }
}

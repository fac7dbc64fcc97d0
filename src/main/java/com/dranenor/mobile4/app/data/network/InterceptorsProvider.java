/*
 * Dagger factory for the application interceptor list: get resolves the Android Context and passes
 * it to NetworkModule.interceptors, which returns a new list on each call.
 */
package com.dranenor.mobile4.app.data.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import okhttp3.Interceptor;

public final class InterceptorsProvider implements Factory<List<Interceptor>> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    private InterceptorsProvider(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public List<Interceptor> get() {
        // The Context is taken from the provider on every call and not stored here.
        return provideInterceptors(module, contextProvider.get());
    }

    public static InterceptorsProvider create(NetworkModule module, Provider<Context> contextProvider) {
        return new InterceptorsProvider(module, contextProvider);
    }

    public static List<Interceptor> provideInterceptors(NetworkModule instance, Context context) {
        // A null list from the module fails here, before it could break client construction.
        return Preconditions.checkNotNullFromProvides(instance.interceptors(context));
    }
}

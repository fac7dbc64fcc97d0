/*
 * Binds HuaweiFusedClientProvider by passing a Context to
 * LocationModule.providesFusedClientProvider. Each get() resolves the Context and calls the static
 * provideHuaweiLocation, which throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.location.huawei.HuaweiFusedClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the location client from LocationModule.provideFusedLocationClient. The method
 * name differs from the returned type, and the type is what gets bound.
 */
public final class HuaweiLocationProviderFactory implements Factory<HuaweiFusedClientProvider> {
    /**
     * A LocationModule, the same module type BgReportPolicyProviderFactory calls; this factory
     * does not use AppModule.
     */
    private final LocationModule module;
    private final Provider<Context> contextProvider;

    private HuaweiLocationProviderFactory(LocationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public HuaweiFusedClientProvider get() {
        // No instance is kept, so every call yields whatever the module builds for that call.
        return provideHuaweiLocation(module, contextProvider.get());
    }

    public static HuaweiLocationProviderFactory create(LocationModule module, Provider<Context> contextProvider) {
        return new HuaweiLocationProviderFactory(module, contextProvider);
    }

    public static HuaweiFusedClientProvider provideHuaweiLocation(LocationModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesFusedClientProvider(context));
    }
}

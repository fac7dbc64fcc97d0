package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.location.huawei.HuaweiLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the location client from BackgroundReportModule.provideFusedLocationClient. The method
 * name differs from the returned type, and the type is what gets bound.
 */
public final class HuaweiLocationProviderFactory implements Factory<HuaweiLocation> {
    private final BackgroundReportModule module;
    private final Provider<Context> contextProvider;

    private HuaweiLocationProviderFactory(BackgroundReportModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is resolved on every call.
     */
    @Override
    public HuaweiLocation get() {
        return provideHuaweiLocation(module, contextProvider.get());
    }

    public static HuaweiLocationProviderFactory create(BackgroundReportModule module, Provider<Context> contextProvider) {
        return new HuaweiLocationProviderFactory(module, contextProvider);
    }

    public static HuaweiLocation provideHuaweiLocation(BackgroundReportModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationClient(context));
    }
}

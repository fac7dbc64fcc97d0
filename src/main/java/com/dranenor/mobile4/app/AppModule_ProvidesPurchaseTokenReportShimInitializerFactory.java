/*
 * Supplies a PurchaseTokenReportShimInitializer by calling
 * AppModule.providesPurchaseTokenReportShimInitializer with no dependencies. The factory keeps
 * only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.mapireceipts.PurchaseTokenReportShimInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPurchaseTokenReportShimInitializerFactory implements Factory<PurchaseTokenReportShimInitializer> {
    private final AppModule module;

    public AppModule_ProvidesPurchaseTokenReportShimInitializerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PurchaseTokenReportShimInitializer get() {
        // Nothing is cached; each call invokes the module again.
        return providesPurchaseTokenReportShimInitializer(module);
    }

    public static AppModule_ProvidesPurchaseTokenReportShimInitializerFactory create(AppModule module) {
        return new AppModule_ProvidesPurchaseTokenReportShimInitializerFactory(module);
    }

    public static PurchaseTokenReportShimInitializer providesPurchaseTokenReportShimInitializer(AppModule instance) {
        // A null initializer from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesPurchaseTokenReportShimInitializer());
    }
}

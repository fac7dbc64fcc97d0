/*
 * Supplies a PurchaseManagerLoader by calling AppModule.providesPurchaseManagerLoader, which needs
 * no other dependencies.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.purchase.PurchaseManagerLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPurchaseManagerLoaderFactory implements Factory<PurchaseManagerLoader> {
    private final AppModule module;

    public AppModule_ProvidesPurchaseManagerLoaderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PurchaseManagerLoader get() {
        // Each call goes back to the module; this factory caches nothing.
        return providesPurchaseManagerLoader(module);
    }

    public static AppModule_ProvidesPurchaseManagerLoaderFactory create(AppModule module) {
        return new AppModule_ProvidesPurchaseManagerLoaderFactory(module);
    }

    public static PurchaseManagerLoader providesPurchaseManagerLoader(AppModule instance) {
        // A null loader from the module ends in a NullPointerException here rather than at the
        // point of use.
        return Preconditions.checkNotNullFromProvides(instance.providesPurchaseManagerLoader());
    }
}

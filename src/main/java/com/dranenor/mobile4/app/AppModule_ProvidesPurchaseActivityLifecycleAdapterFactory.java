/*
 * Supplies a PurchaseActivityLifecycleAdapter by calling
 * AppModule.providesPurchaseActivityLifecycleAdapter. That method takes no dependencies, so the
 * factory holds nothing but the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.purchase.PurchaseActivityLifecycleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPurchaseActivityLifecycleAdapterFactory implements Factory<PurchaseActivityLifecycleAdapter> {
    private final AppModule module;

    public AppModule_ProvidesPurchaseActivityLifecycleAdapterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PurchaseActivityLifecycleAdapter get() {
        // Every call reaches the module again; nothing is cached in this factory.
        return providesPurchaseActivityLifecycleAdapter(module);
    }

    public static AppModule_ProvidesPurchaseActivityLifecycleAdapterFactory create(AppModule module) {
        return new AppModule_ProvidesPurchaseActivityLifecycleAdapterFactory(module);
    }

    public static PurchaseActivityLifecycleAdapter providesPurchaseActivityLifecycleAdapter(AppModule instance) {
        // Throws a NullPointerException if the module returns null for the adapter.
        return Preconditions.checkNotNullFromProvides(instance.providesPurchaseActivityLifecycleAdapter());
    }
}

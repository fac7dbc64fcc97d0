/*
 * Creates a PurchaseDataSource from a PurchaseManager and an AdsManager, both pulled from
 * providers at get() time and passed to AppModule.providesPurchaseDataSource. The factory stores
 * the module and the two providers and keeps no result between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPurchaseDataSourceFactory implements Factory<PurchaseDataSource> {
    private final AppModule module;

    private final Provider<PurchaseManager> purchaseManagerProvider;

    private final Provider<AdsManager> adsManagerProvider;

    public AppModule_ProvidesPurchaseDataSourceFactory(
            AppModule module,
            Provider<PurchaseManager> purchaseManagerProvider,
            Provider<AdsManager> adsManagerProvider) {
        this.module = module;
        this.purchaseManagerProvider = purchaseManagerProvider;
        this.adsManagerProvider = adsManagerProvider;
    }

    @Override
    public PurchaseDataSource get() {
        // Dependencies are resolved on each call, with the purchase manager asked before the ads
        // manager. Whatever the providers return at that moment goes into the new data source.
        return providesPurchaseDataSource(module, purchaseManagerProvider.get(), adsManagerProvider.get());
    }

    public static AppModule_ProvidesPurchaseDataSourceFactory create(
            AppModule module,
            Provider<PurchaseManager> purchaseManagerProvider,
            Provider<AdsManager> adsManagerProvider) {
        return new AppModule_ProvidesPurchaseDataSourceFactory(module, purchaseManagerProvider, adsManagerProvider);
    }

    public static PurchaseDataSource providesPurchaseDataSource(
            AppModule module,
            PurchaseManager purchaseManager,
            AdsManager adsManager) {
        // A null return from the module is turned into a NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.providesPurchaseDataSource(purchaseManager, adsManager));
    }
}

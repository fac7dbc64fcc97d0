/*
 * Builds an AmazonBidder through AdsModule.provideBannerAdLoaderBackup from an AppScheduler, a
 * supplier of AmazonBidder.AmazonSlot and a ConsentManager. It mirrors DfpAdLoaderFactory apart
 * from that module method. get() resolves all three providers on every call, in argument order,
 * and delegates to the static method, which rejects null.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.ads.dfp.adloader.AmazonBidder;
import com.dranenor.speedtest.app.ConsentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AlternateDfpAdLoaderFactory implements Factory<AmazonBidder> {
    private final AdsModule module;
    private final Provider frameworkProvider;
    private final Provider listenerProvider;
    private final Provider appProvider;

    private AlternateDfpAdLoaderFactory(final AdsModule module, final Provider frameworkProvider, final Provider listenerProvider, final Provider appProvider) {
        super();
        this.module = module;
        this.frameworkProvider = frameworkProvider;
        this.listenerProvider = listenerProvider;
        this.appProvider = appProvider;
    }

    public static AlternateDfpAdLoaderFactory create(final AdsModule module, final Provider frameworkProvider, final Provider listenerProvider, final Provider appProvider) {
        return new AlternateDfpAdLoaderFactory(module, frameworkProvider, listenerProvider, appProvider);
    }

    /**
     * The slot supplier is passed as a Provider, not a resolved slot, so the module decides when
     * slots are taken. A null result throws NullPointerException.
     */
    public static AmazonBidder provideAlternateDfpAdLoader(final AdsModule adsModule, final AppScheduler appScheduler, final Provider<AmazonBidder.AmazonSlot> provider, final ConsentManager consentManager) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideBannerAdLoaderBackup(appScheduler, provider, consentManager));
    }

    @Override
    public AmazonBidder get() {
        // The cast to Provider<AmazonBidder.AmazonSlot> checks only the raw Provider type; a wrong
        // element type surfaces later. The AppScheduler and ConsentManager casts fail at once on a
        // mismatch.
        return provideAlternateDfpAdLoader(this.module, (AppScheduler) this.frameworkProvider.get(), (Provider<AmazonBidder.AmazonSlot>) this.listenerProvider.get(), (ConsentManager) this.appProvider.get());
    }

}

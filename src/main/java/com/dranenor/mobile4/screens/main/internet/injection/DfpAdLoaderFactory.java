/*
 * Builds an AmazonBidder through AdsModule.provideBannerAdLoader from an AppScheduler, a supplier
 * of AmazonBidder.AmazonSlot and a ConsentManager. get() resolves the three providers in argument
 * order on every call, casts them and delegates to the static provideDfpAdLoader, which rejects
 * null. Its result type fits the adLoaderProvider slot of both controller factories.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.ads.dfp.adloader.AmazonBidder;
import com.dranenor.speedtest.app.ConsentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class DfpAdLoaderFactory implements Factory<AmazonBidder> {
    private final AdsModule module;
    private final Provider frameworkProvider;
    private final Provider listenerProvider;
    private final Provider appProvider;

    private DfpAdLoaderFactory(final AdsModule module, final Provider frameworkProvider, final Provider listenerProvider, final Provider appProvider) {
        super();
        this.module = module;
        this.frameworkProvider = frameworkProvider;
        this.listenerProvider = listenerProvider;
        this.appProvider = appProvider;
    }

    public static DfpAdLoaderFactory create(final AdsModule module, final Provider frameworkProvider, final Provider listenerProvider, final Provider appProvider) {
        return new DfpAdLoaderFactory(module, frameworkProvider, listenerProvider, appProvider);
    }

    /**
     * The slot supplier is passed unresolved, so the module chooses when to take slots from it. A
     * null result throws NullPointerException.
     */
    public static AmazonBidder provideDfpAdLoader(final AdsModule adsModule, final AppScheduler appScheduler, final Provider<AmazonBidder.AmazonSlot> provider, final ConsentManager consentManager) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideBannerAdLoader(appScheduler, provider, consentManager));
    }

    @Override
    public AmazonBidder get() {
        // The cast to Provider<AmazonBidder.AmazonSlot> checks only the raw Provider type, so a
        // wrong element type is caught later. A wrong AppScheduler or ConsentManager value throws
        // ClassCastException here.
        return provideDfpAdLoader(this.module, (AppScheduler) this.frameworkProvider.get(), (Provider<AmazonBidder.AmazonSlot>) this.listenerProvider.get(), (ConsentManager) this.appProvider.get());
    }

}

/*
 * Builds a BannerAd through AdsModule.provideBannerAd from five resolved inputs. The factory
 * stores the module and five raw providers, set once in the private constructor and reached only
 * through create. Each get() resolves all five providers in parameter order, casts each to its
 * expected type and passes them to the static provideBannerAd, which rejects a null result.
 * Because nothing is cached, each get() asks every provider and the module again; any reuse of one
 * BannerAd comes from how the module or the provider wrapping this factory behaves.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Assembles the BannerAd through AdsModule.provideBannerAd. It combines an Activity, a
 * BannerAdLoader, the AdLoaderManager, the configuration and the AdsManager.
 */
public final class BannerAdFactory implements Factory<BannerAd> {
    /**
     * The module whose provideBannerAd does the construction.
     */
    private final AdsModule module;
    private final Provider activityProvider;
    private final Provider bannerListenerProvider;
    /**
     * Yields the AdLoaderManager, the type both AdWrapperFactory and AlternateAdWrapperFactory
     * produce.
     */
    private final Provider adLoaderWrapperProvider;
    private final Provider configProvider;
    private final Provider adsProvider;

    private BannerAdFactory(final AdsModule module, final Provider activityProvider, final Provider bannerListenerProvider, final Provider adLoaderWrapperProvider, final Provider configProvider, final Provider adsProvider) {
        super();
        this.module = module;
        this.activityProvider = activityProvider;
        this.bannerListenerProvider = bannerListenerProvider;
        this.adLoaderWrapperProvider = adLoaderWrapperProvider;
        this.configProvider = configProvider;
        this.adsProvider = adsProvider;
    }

    /**
     * activityProvider must yield an Activity, not merely a Context. bannerListenerProvider
     * supplies a BannerAdLoader, adLoaderWrapperProvider an AdLoaderManager, configProvider a
     * ConfigurationHandler and adsProvider an AdsManager. The slots are positional and untyped.
     */
    public static BannerAdFactory create(final AdsModule module, final Provider activityProvider, final Provider bannerListenerProvider, final Provider adLoaderWrapperProvider, final Provider configProvider, final Provider adsProvider) {
        return new BannerAdFactory(module, activityProvider, bannerListenerProvider, adLoaderWrapperProvider, configProvider, adsProvider);
    }

    /**
     * The argument order is activity, banner loader, loader manager, configuration, ads manager,
     * matching provideBannerAd. A null return throws NullPointerException from
     * checkNotNullFromProvides.
     */
    public static BannerAd provideBannerAd(final AdsModule adsModule, final Activity activity, final BannerAdLoader bannerAdLoader, final AdLoaderManager adLoaderFactory2, final ConfigurationHandler configurationHandler, final AdsManager adController) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideBannerAd(activity, bannerAdLoader, adLoaderFactory2, configurationHandler, adController));
    }

    @Override
    public BannerAd get() {
        // Java evaluates these arguments left to right, so activityProvider is read first; if one
        // get() or cast throws, the later providers are not read and the module is never called.
        return provideBannerAd(this.module, (Activity) this.activityProvider.get(), (BannerAdLoader) this.bannerListenerProvider.get(), (AdLoaderManager) this.adLoaderWrapperProvider.get(), (ConfigurationHandler) this.configProvider.get(), (AdsManager) this.adsProvider.get());
    }

}

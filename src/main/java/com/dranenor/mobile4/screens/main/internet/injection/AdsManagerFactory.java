/*
 * Produces an AdsIdProvider, not an AdsManager, from AdsModule.provideAdSettings, using an
 * AccountSignInManager and a SettingsDb. Its output type matches the adsListProvider slot that
 * AdControllerFactory and ExtendedAdControllerFactory cast to AdsIdProvider. Each get() resolves
 * both providers again and delegates to the static provideAdsManager.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.speedtest.ads.AdsIdProvider;
import com.dranenor.speedtestengine.SettingsDb;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class AdsManagerFactory implements Factory<AdsIdProvider> {
    private final AdsModule module;
    private final Provider signinProvider;
    private final Provider configProvider;

    private AdsManagerFactory(final AdsModule module, final Provider signinProvider, final Provider configProvider) {
        super();
        this.module = module;
        this.signinProvider = signinProvider;
        this.configProvider = configProvider;
    }

    public static AdsManagerFactory create(final AdsModule module, final Provider signinProvider, final Provider configProvider) {
        return new AdsManagerFactory(module, signinProvider, configProvider);
    }

    /**
     * The arguments reach provideAdSettings in this order, sign-in manager first, and a null
     * result throws NullPointerException.
     */
    public static AdsIdProvider provideAdsManager(final AdsModule adsModule, final AccountSignInManager accountSignInManager, final SettingsDb settingsDb) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdSettings(accountSignInManager, settingsDb));
    }

    @Override
    public AdsIdProvider get() {
        // signinProvider is read before configProvider; a wrong type from either throws
        // ClassCastException.
        return provideAdsManager(this.module, (AccountSignInManager) this.signinProvider.get(), (SettingsDb) this.configProvider.get());
    }

}

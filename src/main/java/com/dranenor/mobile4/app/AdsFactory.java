/*
 * Supplies the app's ConsentManager to the dependency graph by handing six dependencies to
 * AppModule.provideConsentManager. create stores one Provider per dependency plus the module.
 * get() resolves all six providers in a fixed order and passes the values to the static
 * provideAds, which calls the module and rejects a null result through Dagger's Preconditions.
 * provideAds can also be called directly with ready objects, bypassing the providers.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository;
import com.dranenor.mobile4.app.privacy.UpdateToCmpRepository;
import com.dranenor.mobile4.app.privacy.OneTrustConfig;
import com.dranenor.speedtest.ads.PrivacyConsentSource;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdsFactory implements Factory<ConsentManager> {
    /**
     * Provider names do not follow their types: adsProvider yields PrivacyConsentSource,
     * privacyProvider yields OneTrustConfig and privacyPolicyProvider yields
     * UpdateToCmpRepository, so match by type when changing the wiring.
     */
    private final Provider<PrivacyConsentSource> adsProvider;
    private final Provider<UpdateToCmpRepository> privacyPolicyProvider;
    private final Provider<Context> contextProvider;
    private final AppModule module;
    private final Provider<LegacyOnboardingRepository> onboardingProvider;
    private final Provider<OneTrustConfig> privacyProvider;
    private final Provider<OTPublishersHeadlessSDK> sdkProvider;

    private AdsFactory(AppModule appModule, Provider<Context> contextProvider, Provider<OTPublishersHeadlessSDK> sdkProvider, Provider<OneTrustConfig> privacyProvider, Provider<LegacyOnboardingRepository> onboardingProvider, Provider<UpdateToCmpRepository> privacyPolicyProvider, Provider<PrivacyConsentSource> adsProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.sdkProvider = sdkProvider;
        this.privacyProvider = privacyProvider;
        this.onboardingProvider = onboardingProvider;
        this.privacyPolicyProvider = privacyPolicyProvider;
        this.adsProvider = adsProvider;
    }

    /**
     * The parameter order differs from the field declaration order, and get() relies on this order
     * when it calls the module. All seven parameters have distinct types, so a swapped argument
     * fails to compile.
     */
    public static AdsFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<OTPublishersHeadlessSDK> sdkProvider, Provider<OneTrustConfig> privacyProvider, Provider<LegacyOnboardingRepository> onboardingProvider, Provider<UpdateToCmpRepository> privacyPolicyProvider, Provider<PrivacyConsentSource> adsProvider) {
        return new AdsFactory(appModule, contextProvider, sdkProvider, privacyProvider, onboardingProvider, privacyPolicyProvider, adsProvider);
    }

    public static ConsentManager provideAds(AppModule appModule, Context context, OTPublishersHeadlessSDK oTPublishersHeadlessSDK, OneTrustConfig privacyStore, LegacyOnboardingRepository onboardingStore, UpdateToCmpRepository privacyPolicyProvider, PrivacyConsentSource privacyConsentSource) {
        // checkNotNullFromProvides throws NullPointerException if provideConsentManager returns
        // null, so callers never receive a null ConsentManager.
        return Preconditions.checkNotNullFromProvides(appModule.provideConsentManager(context, oTPublishersHeadlessSDK, privacyStore, onboardingStore, privacyPolicyProvider, privacyConsentSource));
    }

    @Override
    public ConsentManager get() {
        // Each call resolves every provider anew and asks the module again; whether the same
        // ConsentManager comes back depends on the providers and AppModule, not on this factory.
        return provideAds(this.module, this.contextProvider.get(), this.sdkProvider.get(), this.privacyProvider.get(), this.onboardingProvider.get(), this.privacyPolicyProvider.get(), this.adsProvider.get());
    }
}

/*
 * Dagger factory that assembles ConsentManager from six dependencies: a Context, the
 * OTPublishersHeadlessSDK instance, OneTrustConfig, the legacy onboarding repository, the
 * UpdateToCmpRepository and the LegacyCmpRepository. Each has its own provider. get pulls one
 * value from each, casts it and passes all six with the module to the static
 * provideConsentManager. That method calls the module and throws if it returns null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository;
import com.dranenor.mobile4.app.privacy.OneTrustConfig;
import com.dranenor.mobile4.app.privacy.UpdateToCmpRepository;
import com.dranenor.speedtest.ads.LegacyCmpRepository;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideConsentManagerFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider otSdkProvider;

  private final Provider otConfigProvider;

  private final Provider legacyOnboardingRepositoryProvider;

  private final Provider updateToCmpRepositoryProvider;

  private final Provider legacyCmpRepositoryProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until get, so building the
   * factory creates no dependency.
   */
  public AppModule_ProvideConsentManagerFactory(AppModule module, Provider contextProvider,
      Provider otSdkProvider, Provider otConfigProvider,
      Provider legacyOnboardingRepositoryProvider,
      Provider updateToCmpRepositoryProvider,
      Provider legacyCmpRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.otSdkProvider = otSdkProvider;
    this.otConfigProvider = otConfigProvider;
    this.legacyOnboardingRepositoryProvider = legacyOnboardingRepositoryProvider;
    this.updateToCmpRepositoryProvider = updateToCmpRepositoryProvider;
    this.legacyCmpRepositoryProvider = legacyCmpRepositoryProvider;
  }

  public static AppModule_ProvideConsentManagerFactory create(AppModule module,
      Provider contextProvider, Provider otSdkProvider,
      Provider otConfigProvider,
      Provider legacyOnboardingRepositoryProvider,
      Provider updateToCmpRepositoryProvider,
      Provider legacyCmpRepositoryProvider) {
    return new AppModule_ProvideConsentManagerFactory(module, contextProvider, otSdkProvider, otConfigProvider, legacyOnboardingRepositoryProvider, updateToCmpRepositoryProvider, legacyCmpRepositoryProvider);
  }

  /**
   * Lets code that already holds all six values build the ConsentManager the same way as get, with
   * the same null check.
   */
  public static ConsentManager provideConsentManager(AppModule instance, Context context,
      OTPublishersHeadlessSDK otSdk, OneTrustConfig otConfig,
      LegacyOnboardingRepository legacyOnboardingRepository,
      UpdateToCmpRepository updateToCmpRepository, LegacyCmpRepository legacyCmpRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentManager(context, otSdk, otConfig, legacyOnboardingRepository, updateToCmpRepository, legacyCmpRepository));
  }

  @Override
  public ConsentManager get() {
    // Providers are queried left to right in parameter order on every call, so a provider that
    // throws stops the later ones from being asked.
    return provideConsentManager(module, (Context) contextProvider.get(), (OTPublishersHeadlessSDK) otSdkProvider.get(), (OneTrustConfig) otConfigProvider.get(), (LegacyOnboardingRepository) legacyOnboardingRepositoryProvider.get(), (UpdateToCmpRepository) updateToCmpRepositoryProvider.get(), (LegacyCmpRepository) legacyCmpRepositoryProvider.get());
  }
}

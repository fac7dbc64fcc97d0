/*
 * Supplies OnBoardingSettings by passing a SettingsDb and a LegacyOnboardingRepository to
 * AppModule.provideOnBoardingSettings, fetching both from their providers on each get call. The
 * static provideOnBoardingSettings does the null check, so both get and direct callers receive
 * either a non-null value or a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository;
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideOnBoardingSettingsFactory implements Factory<OnBoardingSettings> {
  private final AppModule module;

  /**
   * Read only inside get, not at construction.
   */
  private final Provider<SettingsDb> settingsDbProvider;

  private final Provider<LegacyOnboardingRepository> legacyOnboardingRepositoryProvider;

  public AppModule_ProvideOnBoardingSettingsFactory(AppModule module,
      Provider<SettingsDb> settingsDbProvider,
      Provider<LegacyOnboardingRepository> legacyOnboardingRepositoryProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
    this.legacyOnboardingRepositoryProvider = legacyOnboardingRepositoryProvider;
  }

  @Override
  public OnBoardingSettings get() {
    // settingsDb is requested before legacyOnboardingRepository because Java evaluates arguments
    // left to right.
    return provideOnBoardingSettings(module, settingsDbProvider.get(), legacyOnboardingRepositoryProvider.get());
  }

  public static AppModule_ProvideOnBoardingSettingsFactory create(AppModule module,
      Provider<SettingsDb> settingsDbProvider,
      Provider<LegacyOnboardingRepository> legacyOnboardingRepositoryProvider) {
    return new AppModule_ProvideOnBoardingSettingsFactory(module, settingsDbProvider, legacyOnboardingRepositoryProvider);
  }

  public static OnBoardingSettings provideOnBoardingSettings(AppModule instance,
      SettingsDb settingsDb, LegacyOnboardingRepository legacyOnboardingRepository) {
    // A null from the module becomes a NullPointerException that carries the message text here.
    return Preconditions.checkNotNull(instance.provideOnBoardingSettings(settingsDb, legacyOnboardingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

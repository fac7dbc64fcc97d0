/*
 * Supplies OnBoardingSettings by passing a SettingsDb and a LegacyOnboardingRepository to
 * AppModule.provideOnBoardingSettings. get resolves both providers and delegates to the static
 * provide, which throws if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository;
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies OnBoardingSettings from SettingsDb and LegacyOnboardingRepository. This is LegacyOnboardingRepository, while
 * OnboardingFactory2 takes OnboardingStore2 together with an OnBoardingSettings.
 */
public final class OnboardingPresenterFactory implements Factory<OnBoardingSettings> {
    private final AppModule appComponent;
    private final Provider<SettingsDb> settingsDbProvider;
    /**
     * Despite its name, this provider supplies a LegacyOnboardingRepository, not an
     * OnboardingStore2.
     */
    private final Provider<LegacyOnboardingRepository> onboardingStoreProvider;

    private OnboardingPresenterFactory(AppModule appComponent, Provider<SettingsDb> settingsDbProvider, Provider<LegacyOnboardingRepository> onboardingStoreProvider) {
        this.appComponent = appComponent;
        this.settingsDbProvider = settingsDbProvider;
        this.onboardingStoreProvider = onboardingStoreProvider;
    }

    public static OnboardingPresenterFactory create(AppModule appComponent, Provider<SettingsDb> settingsDbProvider, Provider<LegacyOnboardingRepository> onboardingStoreProvider) {
        return new OnboardingPresenterFactory(appComponent, settingsDbProvider, onboardingStoreProvider);
    }

    public static OnBoardingSettings provide(AppModule appComponent, SettingsDb settingsDb, LegacyOnboardingRepository onboardingStore) {
        // The settings store goes first and the repository second. A null from the module makes
        // checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(appComponent.provideOnBoardingSettings(settingsDb, onboardingStore));
    }

    @Override
    public OnBoardingSettings get() {
        // Both providers are queried on every call, settings first. This factory caches nothing.
        return provide(this.appComponent, this.settingsDbProvider.get(), this.onboardingStoreProvider.get());
    }
}

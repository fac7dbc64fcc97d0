package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.onboarding.OnboardingStore;
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies OnBoardingSettings from SettingsDb and OnboardingStore. This is OnboardingStore, while
 * OnboardingFactory2 takes OnboardingStore2 together with an OnBoardingSettings.
 */
public final class OnboardingPresenterFactory implements Factory<OnBoardingSettings> {
    private final AppComponent appComponent;
    private final Provider<SettingsDb> settingsDbProvider;
    private final Provider<OnboardingStore> onboardingStoreProvider;

    private OnboardingPresenterFactory(AppComponent appComponent, Provider<SettingsDb> settingsDbProvider, Provider<OnboardingStore> onboardingStoreProvider) {
        this.appComponent = appComponent;
        this.settingsDbProvider = settingsDbProvider;
        this.onboardingStoreProvider = onboardingStoreProvider;
    }

    public static OnboardingPresenterFactory create(AppComponent appComponent, Provider<SettingsDb> settingsDbProvider, Provider<OnboardingStore> onboardingStoreProvider) {
        return new OnboardingPresenterFactory(appComponent, settingsDbProvider, onboardingStoreProvider);
    }

    public static OnBoardingSettings provide(AppComponent appComponent, SettingsDb settingsDb, OnboardingStore onboardingStore) {
        return (OnBoardingSettings) Preconditions.checkNotNullFromProvides(appComponent.provideOnBoardingSettings(settingsDb, onboardingStore));
    }

    /**
     * Resolves both providers on each call, SettingsDb first.
     */
    @Override
    public OnBoardingSettings get() {
        return provide(this.appComponent, this.settingsDbProvider.get(), this.onboardingStoreProvider.get());
    }
}

/*
 * Dagger factory for IASplashManager. Each get() resolves a FeedbackPromptManager, a SettingsDb
 * and OnBoardingSettings from three providers, in that order, and hands them to
 * AppModule.providesIASplashManager. create() only stores the providers, so none of them is
 * touched before the first get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.screens.main.IASplashManager;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtestengine.SettingsDb;

/**
 * Assembles IASplashManager from a FeedbackPromptManager, SettingsDb and OnBoardingSettings through
 * AppModule.provideMainScreen.
 */
public final class MainScreenFactory2 implements dagger.internal.Factory<IASplashManager> {
  private final AppModule module;

  private final dagger.internal.Provider<FeedbackPromptManager> userPromptProvider;

  private final dagger.internal.Provider<SettingsDb> sessionProvider;

  private final dagger.internal.Provider<OnBoardingSettings> onboardingProvider;

  private MainScreenFactory2(AppModule module,
      dagger.internal.Provider<FeedbackPromptManager> userPromptProvider,
      dagger.internal.Provider<SettingsDb> sessionProvider,
      dagger.internal.Provider<OnBoardingSettings> onboardingProvider) {
    this.module = module;
    this.userPromptProvider = userPromptProvider;
    this.sessionProvider = sessionProvider;
    this.onboardingProvider = onboardingProvider;
  }

  @Override
  public IASplashManager get() {
    // All three providers are resolved on every call; whether the same SettingsDb is reused is
    // decided by sessionProvider, not here.
    return provideMainScreen(module, userPromptProvider.get(), sessionProvider.get(), onboardingProvider.get());
  }

  public static MainScreenFactory2 create(AppModule module,
      dagger.internal.Provider<FeedbackPromptManager> userPromptProvider,
      dagger.internal.Provider<SettingsDb> sessionProvider,
      dagger.internal.Provider<OnBoardingSettings> onboardingProvider) {
    return new MainScreenFactory2(module, userPromptProvider, sessionProvider, onboardingProvider);
  }

  public static IASplashManager provideMainScreen(AppModule module,
      FeedbackPromptManager userPromptManager, SettingsDb settingsDb, OnBoardingSettings onBoarding) {
    // The module must return non-null; a null becomes a NullPointerException thrown from this
    // line.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesIASplashManager(userPromptManager, settingsDb, onBoarding));
  }
}

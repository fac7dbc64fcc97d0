package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DisplayLayout from OnboardingModule.displayLayout(), calling the module again on
 * every get().
 */
public final class ScreenProviderFactory implements Factory<DisplayLayout> {
  private final OnboardingModule onboardingModule;

  private ScreenProviderFactory(OnboardingModule onboardingModule) {
    this.onboardingModule = onboardingModule;
  }

  public static ScreenProviderFactory create(OnboardingModule onboardingModule) {
    return new ScreenProviderFactory(onboardingModule);
  }

  public static DisplayLayout provideScreen(OnboardingModule onboardingModule) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(onboardingModule.displayLayout());
  }

  @Override
  public DisplayLayout get() {
    return provideScreen(onboardingModule);
  }
}

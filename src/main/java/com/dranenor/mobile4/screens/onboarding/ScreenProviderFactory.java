/*
 * Supplies the onboarding DisplayLayout from the module, with no other dependency. The onboarding
 * component memoizes it through DoubleCheck.
 */
package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DisplayLayout from OnBoardingModule.displayLayout(), calling the module again on
 * every get().
 */
public final class ScreenProviderFactory implements Factory<DisplayLayout> {
  private final OnBoardingModule onboardingModule;

  private ScreenProviderFactory(OnBoardingModule onboardingModule) {
    this.onboardingModule = onboardingModule;
  }

  public static ScreenProviderFactory create(OnBoardingModule onboardingModule) {
    return new ScreenProviderFactory(onboardingModule);
  }

  /**
   * A null returned by providesDisplayLayout() is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static DisplayLayout provideScreen(OnBoardingModule onboardingModule) {
    return Preconditions.checkNotNullFromProvides(onboardingModule.providesDisplayLayout());
  }

  @Override
  public DisplayLayout get() {
    return provideScreen(onboardingModule);
  }
}

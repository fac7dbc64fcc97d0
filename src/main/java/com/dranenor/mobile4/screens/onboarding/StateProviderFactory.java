package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.data.onboarding.OnboardingFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces OnBoardingUserIntents from the module and the OnboardingFlowContract supplied by the
 * provider.
 */
public final class StateProviderFactory implements Factory<OnBoardingUserIntents> {
  private final OnboardingModule onboardingModule;

  private final Provider<OnboardingFlowContract> onboardingFlowProvider;

  private StateProviderFactory(
      OnboardingModule onboardingModule,
      Provider<OnboardingFlowContract> onboardingFlowProvider) {
    this.onboardingModule = onboardingModule;
    this.onboardingFlowProvider = onboardingFlowProvider;
  }

  public static StateProviderFactory create(
      OnboardingModule onboardingModule,
      Provider<OnboardingFlowContract> onboardingFlowProvider) {
    return new StateProviderFactory(onboardingModule, onboardingFlowProvider);
  }

  public static OnBoardingUserIntents provideState(
      OnboardingModule onboardingModule,
      OnboardingFlowContract onboardingFlowContract) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(onboardingModule.userIntents(onboardingFlowContract));
  }

  @Override
  public OnBoardingUserIntents get() {
    // Nothing is cached here; every get() calls the module again, so a single shared instance
    // needs an outer caching provider.
    return provideState(onboardingModule, onboardingFlowProvider.get());
  }
}

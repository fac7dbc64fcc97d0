/*
 * Supplies OnBoardingUserIntents by passing the OnBoardingFlowManager from the given provider to
 * the module's providesOnBoardingUserIntents(). Each get() fetches the flow manager and calls the
 * module anew; the single instance shared by the activity and pages comes from the DoubleCheck
 * wrapper in the onboarding component.
 */
package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StateProviderFactory implements Factory<OnBoardingUserIntents> {
  private final OnBoardingModule onboardingModule;

  private final Provider<OnBoardingFlowManager> onboardingFlowProvider;

  private StateProviderFactory(
      OnBoardingModule onboardingModule,
      Provider<OnBoardingFlowManager> onboardingFlowProvider) {
    this.onboardingModule = onboardingModule;
    this.onboardingFlowProvider = onboardingFlowProvider;
  }

  public static StateProviderFactory create(
      OnBoardingModule onboardingModule,
      Provider<OnBoardingFlowManager> onboardingFlowProvider) {
    return new StateProviderFactory(onboardingModule, onboardingFlowProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static OnBoardingUserIntents provideState(
      OnBoardingModule onboardingModule,
      OnBoardingFlowManager onboardingFlowContract) {
    return Preconditions.checkNotNullFromProvides(onboardingModule.providesOnBoardingUserIntents(onboardingFlowContract));
  }

  @Override
  public OnBoardingUserIntents get() {
    // The flow manager is read first, so a failing flow provider stops the build before the module
    // is called.
    return provideState(onboardingModule, onboardingFlowProvider.get());
  }
}

/*
 * Supplies the OnBoardingInteractor by calling the module's providesOnBoardingInteractor with the
 * OnBoardingFlowManager taken from a provider. The factory caches nothing itself; the onboarding
 * component wraps it in DoubleCheck, so there the module method runs once per component.
 */
package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an OnBoardingInteractor from the module, fetching the OnboardingFlowContract from its
 * provider on each get().
 */
public final class PresenterProviderFactory implements Factory<OnBoardingInteractor> {
  private final OnBoardingModule onboardingModule;

  private final Provider<OnBoardingFlowManager> onboardingFlowProvider;

  private PresenterProviderFactory(
      OnBoardingModule onboardingModule,
      Provider<OnBoardingFlowManager> onboardingFlowProvider) {
    this.onboardingModule = onboardingModule;
    this.onboardingFlowProvider = onboardingFlowProvider;
  }

  public static PresenterProviderFactory create(
      OnBoardingModule onboardingModule,
      Provider<OnBoardingFlowManager> onboardingFlowProvider) {
    return new PresenterProviderFactory(onboardingModule, onboardingFlowProvider);
  }

  /**
   * Can be called without a factory instance when the flow manager is already at hand.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static OnBoardingInteractor providePresenter(
      OnBoardingModule onboardingModule,
      OnBoardingFlowManager onboardingFlowContract) {
    return Preconditions.checkNotNullFromProvides(onboardingModule.providesOnBoardingInteractor(onboardingFlowContract));
  }

  @Override
  public OnBoardingInteractor get() {
    return providePresenter(onboardingModule, onboardingFlowProvider.get());
  }
}

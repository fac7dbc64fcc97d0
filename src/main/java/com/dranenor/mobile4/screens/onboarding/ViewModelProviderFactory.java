package com.dranenor.mobile4.screens.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the OnBoardingPresenter by handing the OnboardingInteractor from presenterProvider to
 * OnboardingModule.presenter().
 */
public final class ViewModelProviderFactory implements Factory<OnBoardingPresenter> {
  private final OnboardingModule onboardingModule;

  private final Provider<OnboardingInteractor> presenterProvider;

  private ViewModelProviderFactory(
      OnboardingModule onboardingModule, Provider<OnboardingInteractor> presenterProvider) {
    this.onboardingModule = onboardingModule;
    this.presenterProvider = presenterProvider;
  }

  public static ViewModelProviderFactory create(
      OnboardingModule onboardingModule, Provider<OnboardingInteractor> presenterProvider) {
    return new ViewModelProviderFactory(onboardingModule, presenterProvider);
  }

  public static OnBoardingPresenter provideViewModel(
      OnboardingModule onboardingModule, OnboardingInteractor presenter) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(onboardingModule.presenter(presenter));
  }

  @Override
  public OnBoardingPresenter get() {
    // Each get() asks presenterProvider again; one shared interactor depends on that provider
    // caching it.
    return provideViewModel(onboardingModule, presenterProvider.get());
  }
}

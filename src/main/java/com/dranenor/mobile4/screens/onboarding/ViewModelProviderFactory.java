/*
 * Each get() builds a new OnBoardingPresenter from the module using the interactor supplied by the
 * held provider. Only the component's DoubleCheck wrapper makes it one presenter per component.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the OnBoardingPresenter by handing the OnBoardingInteractor from presenterProvider to
 * OnBoardingModule.presenter().
 */
public final class ViewModelProviderFactory implements Factory<OnBoardingPresenter> {
  private final OnBoardingModule onboardingModule;

  private final Provider<OnBoardingInteractor> presenterProvider;

  private ViewModelProviderFactory(
      OnBoardingModule onboardingModule, Provider<OnBoardingInteractor> presenterProvider) {
    this.onboardingModule = onboardingModule;
    this.presenterProvider = presenterProvider;
  }

  public static ViewModelProviderFactory create(
      OnBoardingModule onboardingModule, Provider<OnBoardingInteractor> presenterProvider) {
    return new ViewModelProviderFactory(onboardingModule, presenterProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from providesOnBoardingPresenter into a
   * NullPointerException.
   */
  public static OnBoardingPresenter provideViewModel(
      OnBoardingModule onboardingModule, OnBoardingInteractor presenter) {
    return Preconditions.checkNotNullFromProvides(onboardingModule.providesOnBoardingPresenter(presenter));
  }

  @Override
  public OnBoardingPresenter get() {
    // Getting the presenter first builds the interactor, and through it triggers the flow-manager
    // lookup in AppComponent.
    return provideViewModel(onboardingModule, presenterProvider.get());
  }
}

package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.data.onboarding.OnboardingFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an OnboardingInteractor from the module, fetching the OnboardingFlowContract from its
 * provider on each get().
 */
public final class PresenterProviderFactory implements Factory<OnboardingInteractor> {
  private final OnboardingModule onboardingModule;

  private final Provider<OnboardingFlowContract> onboardingFlowProvider;

  private PresenterProviderFactory(
      OnboardingModule onboardingModule,
      Provider<OnboardingFlowContract> onboardingFlowProvider) {
    this.onboardingModule = onboardingModule;
    this.onboardingFlowProvider = onboardingFlowProvider;
  }

  public static PresenterProviderFactory create(
      OnboardingModule onboardingModule,
      Provider<OnboardingFlowContract> onboardingFlowProvider) {
    return new PresenterProviderFactory(onboardingModule, onboardingFlowProvider);
  }

  public static OnboardingInteractor providePresenter(
      OnboardingModule onboardingModule,
      OnboardingFlowContract onboardingFlowContract) {
    // The module must not return null; checkNotNullFromProvides throws NullPointerException
    // instead.
    return Preconditions.checkNotNullFromProvides(onboardingModule.interactor(onboardingFlowContract));
  }

  @Override
  public OnboardingInteractor get() {
    // The flow provider is resolved before the module is called, so its failures surface first.
    return providePresenter(onboardingModule, onboardingFlowProvider.get());
  }
}

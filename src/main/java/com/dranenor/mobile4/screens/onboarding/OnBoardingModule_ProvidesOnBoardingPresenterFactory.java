/*
 * Builds an OnBoardingPresenter. Each get() takes an OnBoardingInteractor from its provider and
 * passes it to the module's providesOnBoardingPresenter, then rejects a null result. Neither the
 * interactor nor the presenter is kept between calls.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class OnBoardingModule_ProvidesOnBoardingPresenterFactory implements Factory<OnBoardingPresenter> {
  private final OnBoardingModule module;

  private final Provider<OnBoardingInteractor> onBoardingInteractorProvider;

  public OnBoardingModule_ProvidesOnBoardingPresenterFactory(OnBoardingModule module,
      Provider<OnBoardingInteractor> onBoardingInteractorProvider) {
    this.module = module;
    this.onBoardingInteractorProvider = onBoardingInteractorProvider;
  }

  @Override
  public OnBoardingPresenter get() {
    // The interactor is obtained first, so any failure in its provider stops the call before the
    // module is reached.
    return providesOnBoardingPresenter(module, onBoardingInteractorProvider.get());
  }

  public static OnBoardingModule_ProvidesOnBoardingPresenterFactory create(OnBoardingModule module,
      Provider<OnBoardingInteractor> onBoardingInteractorProvider) {
    return new OnBoardingModule_ProvidesOnBoardingPresenterFactory(module, onBoardingInteractorProvider);
  }

  /**
   * Usable without a factory instance when the caller already has an interactor; if the module
   * returns null, this throws rather than returning it.
   */
  public static OnBoardingPresenter providesOnBoardingPresenter(OnBoardingModule instance,
      OnBoardingInteractor onBoardingInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providesOnBoardingPresenter(onBoardingInteractor));
  }
}

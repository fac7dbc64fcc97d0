/*
 * Builds an OnBoardingInteractor. On each get(), it first takes an OnBoardingFlowManager from its
 * provider, then passes it to the module's providesOnBoardingInteractor, and finally checks that
 * the result is not null. Nothing is cached, so every get() repeats both steps.
 */
package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class OnBoardingModule_ProvidesOnBoardingInteractorFactory implements Factory<OnBoardingInteractor> {
  private final OnBoardingModule module;

  private final Provider<OnBoardingFlowManager> onBoardingFlowManagerProvider;

  public OnBoardingModule_ProvidesOnBoardingInteractorFactory(OnBoardingModule module,
      Provider<OnBoardingFlowManager> onBoardingFlowManagerProvider) {
    this.module = module;
    this.onBoardingFlowManagerProvider = onBoardingFlowManagerProvider;
  }

  @Override
  public OnBoardingInteractor get() {
    // The flow manager is fetched before the module is called; if that provider throws, the module
    // method never runs.
    return providesOnBoardingInteractor(module, onBoardingFlowManagerProvider.get());
  }

  public static OnBoardingModule_ProvidesOnBoardingInteractorFactory create(OnBoardingModule module,
      Provider<OnBoardingFlowManager> onBoardingFlowManagerProvider) {
    return new OnBoardingModule_ProvidesOnBoardingInteractorFactory(module, onBoardingFlowManagerProvider);
  }

  /**
   * Static form for callers that already hold the module and a flow manager. If the module returns
   * null, an exception is thrown here instead of the null being returned.
   */
  public static OnBoardingInteractor providesOnBoardingInteractor(OnBoardingModule instance,
      OnBoardingFlowManager onBoardingFlowManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesOnBoardingInteractor(onBoardingFlowManager));
  }
}

/*
 * Builds an OnBoardingUserIntents. Each get() asks the flow-manager provider for an
 * OnBoardingFlowManager, passes it to the module's providesOnBoardingUserIntents, and checks that
 * the result is not null. The factory stores only the module and the provider, so every call
 * repeats the work.
 */
package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class OnBoardingModule_ProvidesOnBoardingUserIntentsFactory implements Factory<OnBoardingUserIntents> {
  private final OnBoardingModule module;

  private final Provider<OnBoardingFlowManager> onBoardingFlowManagerProvider;

  public OnBoardingModule_ProvidesOnBoardingUserIntentsFactory(OnBoardingModule module,
      Provider<OnBoardingFlowManager> onBoardingFlowManagerProvider) {
    this.module = module;
    this.onBoardingFlowManagerProvider = onBoardingFlowManagerProvider;
  }

  @Override
  public OnBoardingUserIntents get() {
    // The flow manager comes first; an exception from its provider means the module method is not
    // called.
    return providesOnBoardingUserIntents(module, onBoardingFlowManagerProvider.get());
  }

  public static OnBoardingModule_ProvidesOnBoardingUserIntentsFactory create(OnBoardingModule module,
      Provider<OnBoardingFlowManager> onBoardingFlowManagerProvider) {
    return new OnBoardingModule_ProvidesOnBoardingUserIntentsFactory(module, onBoardingFlowManagerProvider);
  }

  /**
   * Static entry for callers holding a module and a flow manager. A null from the module is turned
   * into an exception here, so this never returns null.
   */
  public static OnBoardingUserIntents providesOnBoardingUserIntents(OnBoardingModule instance,
      OnBoardingFlowManager onBoardingFlowManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesOnBoardingUserIntents(onBoardingFlowManager));
  }
}

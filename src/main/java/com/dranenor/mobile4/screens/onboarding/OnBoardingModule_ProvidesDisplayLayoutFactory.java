/*
 * Supplies a DisplayLayout by calling providesDisplayLayout() on the stored OnBoardingModule at
 * every get(). No result is kept between calls.
 */
package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class OnBoardingModule_ProvidesDisplayLayoutFactory implements Factory<DisplayLayout> {
  private final OnBoardingModule module;

  public OnBoardingModule_ProvidesDisplayLayoutFactory(OnBoardingModule module) {
    this.module = module;
  }

  @Override
  public DisplayLayout get() {
    return providesDisplayLayout(module);
  }

  public static OnBoardingModule_ProvidesDisplayLayoutFactory create(OnBoardingModule module) {
    return new OnBoardingModule_ProvidesDisplayLayoutFactory(module);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws if the module returns null, so get() never hands
   * null on to its consumers.
   */
  public static DisplayLayout providesDisplayLayout(OnBoardingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayLayout());
  }
}

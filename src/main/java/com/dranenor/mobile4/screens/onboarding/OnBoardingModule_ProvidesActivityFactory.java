package com.dranenor.mobile4.screens.onboarding;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls providesActivity() on the module again and returns the result through Preconditions.checkNotNullFromProvides. This
 * class keeps no earlier result.
 */
@SuppressWarnings("unused")
public final class OnBoardingModule_ProvidesActivityFactory implements Factory<Activity> {
  private final OnBoardingModule module;

  public OnBoardingModule_ProvidesActivityFactory(OnBoardingModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return providesActivity(module);
  }

  public static OnBoardingModule_ProvidesActivityFactory create(OnBoardingModule module) {
    return new OnBoardingModule_ProvidesActivityFactory(module);
  }

  public static Activity providesActivity(OnBoardingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }
}

package com.dranenor.mobile4.screens.onboarding;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's r through Preconditions.checkNotNullFromProvides on every get(). Nothing is kept between calls, and the static
 * form serves callers that already hold the module.
 */
@SuppressWarnings("unused")
public final class OnBoardingModule_ProvidesFragmentActivityFactory implements Factory<FragmentActivity> {
  private final OnBoardingModule module;

  public OnBoardingModule_ProvidesFragmentActivityFactory(OnBoardingModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return providesFragmentActivity(module);
  }

  public static OnBoardingModule_ProvidesFragmentActivityFactory create(OnBoardingModule module) {
    return new OnBoardingModule_ProvidesFragmentActivityFactory(module);
  }

  public static FragmentActivity providesFragmentActivity(OnBoardingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFragmentActivity());
  }
}

/*
 * Gives OnBoardingWelcomeFragment its OnBoardingUserIntents. injectUserIntents writes the
 * fragment's onBoardingUserIntents field, and injectMembers does the same with a value taken from
 * the stored provider.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnBoardingWelcomeFragmentMembersInjector implements MembersInjector<OnBoardingWelcomeFragment> {
  private final Provider provider;

  private OnBoardingWelcomeFragmentMembersInjector(Provider onBoardingUserIntentsProvider) {
    provider = onBoardingUserIntentsProvider;
  }

  public static MembersInjector create(Provider onBoardingUserIntentsProvider) {
    return new OnBoardingWelcomeFragmentMembersInjector(onBoardingUserIntentsProvider);
  }

  public static void injectUserIntents(
      OnBoardingWelcomeFragment instance, OnBoardingUserIntents onBoardingUserIntents) {
    instance.onBoardingUserIntents = onBoardingUserIntents;
  }

  /**
   * get() is called on every injection, and the cast throws ClassCastException if the untyped
   * provider yields another type.
   */
  @Override
  public void injectMembers(OnBoardingWelcomeFragment instance) {
    injectUserIntents(instance, (OnBoardingUserIntents) provider.get());
  }
}

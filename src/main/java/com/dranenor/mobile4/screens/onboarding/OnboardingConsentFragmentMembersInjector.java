/*
 * Supplies OnboardingConsentFragment with its user intents by writing its userIntents field,
 * either directly through the static method or from the held provider in injectMembers.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardingConsentFragmentMembersInjector implements MembersInjector<OnboardingConsentFragment> {
  private final Provider provider;

  private OnboardingConsentFragmentMembersInjector(Provider onBoardingUserIntentsProvider) {
    provider = onBoardingUserIntentsProvider;
  }

  /**
   * The provider is kept without a null check, so a null one only fails when injectMembers calls
   * get() on it.
   */
  public static MembersInjector create(Provider onBoardingUserIntentsProvider) {
    return new OnboardingConsentFragmentMembersInjector(onBoardingUserIntentsProvider);
  }

  public static void injectUserIntents(
      OnboardingConsentFragment instance, OnBoardingUserIntents onBoardingUserIntents) {
    instance.userIntents = onBoardingUserIntents;
  }

  @Override
  public void injectMembers(OnboardingConsentFragment instance) {
    injectUserIntents(instance, (OnBoardingUserIntents) provider.get());
  }
}

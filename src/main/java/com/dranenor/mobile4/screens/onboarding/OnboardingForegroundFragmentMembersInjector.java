/*
 * Writes an OnBoardingUserIntents into OnboardingForegroundFragment's onBoardingUserIntents field.
 * The static form takes the value directly, and injectMembers fetches it from the held provider.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardingForegroundFragmentMembersInjector implements MembersInjector<OnboardingForegroundFragment> {
  private final Provider provider;

  private OnboardingForegroundFragmentMembersInjector(Provider onBoardingUserIntentsProvider) {
    provider = onBoardingUserIntentsProvider;
  }

  public static MembersInjector create(Provider onBoardingUserIntentsProvider) {
    return new OnboardingForegroundFragmentMembersInjector(onBoardingUserIntentsProvider);
  }

  public static void injectUserIntents(
      OnboardingForegroundFragment instance, OnBoardingUserIntents onBoardingUserIntents) {
    instance.onBoardingUserIntents = onBoardingUserIntents;
  }

  /**
   * Each injection asks the provider anew. The fragment gets one shared instance only if that
   * provider caches.
   */
  @Override
  public void injectMembers(OnboardingForegroundFragment instance) {
    injectUserIntents(instance, (OnBoardingUserIntents) provider.get());
  }
}

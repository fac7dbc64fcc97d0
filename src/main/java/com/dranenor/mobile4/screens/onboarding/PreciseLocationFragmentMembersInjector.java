/*
 * Injects OnBoardingUserIntents into PreciseLocationFragment by assigning its
 * onBoardingUserIntents field, either with a given value or with one pulled from the held
 * provider.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreciseLocationFragmentMembersInjector implements MembersInjector<PreciseLocationFragment> {
  private final Provider provider;

  private PreciseLocationFragmentMembersInjector(Provider onBoardingUserIntentsProvider) {
    provider = onBoardingUserIntentsProvider;
  }

  public static MembersInjector create(Provider onBoardingUserIntentsProvider) {
    return new PreciseLocationFragmentMembersInjector(onBoardingUserIntentsProvider);
  }

  /**
   * Plain field assignment, so a null value is stored as null without complaint.
   */
  public static void injectUserIntents(
      PreciseLocationFragment instance, OnBoardingUserIntents onBoardingUserIntents) {
    instance.onBoardingUserIntents = onBoardingUserIntents;
  }

  @Override
  public void injectMembers(PreciseLocationFragment instance) {
    injectUserIntents(instance, (OnBoardingUserIntents) provider.get());
  }
}

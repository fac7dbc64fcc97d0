/*
 * Sets OnboardingTutorialDialogFragment's userIntents field. The onboarding component calls the
 * static injectUserIntents with its shared instance, and injectMembers instead reads the value
 * from the stored provider.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardingTutorialDialogFragmentMembersInjector implements MembersInjector<OnboardingTutorialDialogFragment> {
  private final Provider provider;

  private OnboardingTutorialDialogFragmentMembersInjector(Provider onBoardingUserIntentsProvider) {
    provider = onBoardingUserIntentsProvider;
  }

  public static MembersInjector create(Provider onBoardingUserIntentsProvider) {
    return new OnboardingTutorialDialogFragmentMembersInjector(onBoardingUserIntentsProvider);
  }

  public static void injectUserIntents(
      OnboardingTutorialDialogFragment instance, OnBoardingUserIntents onBoardingUserIntents) {
    instance.userIntents = onBoardingUserIntents;
  }

  /**
   * The unchecked cast fails with ClassCastException if the raw provider returns anything other
   * than OnBoardingUserIntents.
   */
  @Override
  public void injectMembers(OnboardingTutorialDialogFragment instance) {
    injectUserIntents(instance, (OnBoardingUserIntents) provider.get());
  }
}

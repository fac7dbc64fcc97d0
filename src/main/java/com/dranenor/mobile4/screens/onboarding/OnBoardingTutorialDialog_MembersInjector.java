/*
 * Sets the OnBoardingUserIntents field of an OnBoardingTutorialDialog. The stored provider is
 * asked once per injectMembers call, and the value is assigned through injectUserIntents.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class OnBoardingTutorialDialog_MembersInjector implements MembersInjector<OnBoardingTutorialDialog> {
  private final Provider<OnBoardingUserIntents> userIntentsProvider;

  public OnBoardingTutorialDialog_MembersInjector(
      Provider<OnBoardingUserIntents> userIntentsProvider) {
    this.userIntentsProvider = userIntentsProvider;
  }

  public static MembersInjector<OnBoardingTutorialDialog> create(
      Provider<OnBoardingUserIntents> userIntentsProvider) {
    return new OnBoardingTutorialDialog_MembersInjector(userIntentsProvider);
  }

  @Override
  public void injectMembers(OnBoardingTutorialDialog instance) {
    // get() runs on each injection; this class keeps no value between calls.
    injectUserIntents(instance, userIntentsProvider.get());
  }

  /**
   * Writes the dialog's field directly, so that field must stay visible to this package. It can
   * also be called alone, without a provider.
   */
  public static void injectUserIntents(OnBoardingTutorialDialog instance,
      OnBoardingUserIntents userIntents) {
    instance.userIntents = userIntents;
  }
}

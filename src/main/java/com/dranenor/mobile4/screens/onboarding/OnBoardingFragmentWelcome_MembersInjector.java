/*
 * Supplies an OnBoardingFragmentWelcome with its OnBoardingUserIntents. Each injectMembers call
 * fetches one value from the stored provider and assigns it through the static setter.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class OnBoardingFragmentWelcome_MembersInjector implements MembersInjector<OnBoardingFragmentWelcome> {
  private final Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider;

  public OnBoardingFragmentWelcome_MembersInjector(
      Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    this.onBoardingUserIntentsProvider = onBoardingUserIntentsProvider;
  }

  public static MembersInjector<OnBoardingFragmentWelcome> create(
      Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    return new OnBoardingFragmentWelcome_MembersInjector(onBoardingUserIntentsProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragmentWelcome instance) {
    // The provider is asked again on every injection; this class keeps no earlier value.
    injectOnBoardingUserIntents(instance, onBoardingUserIntentsProvider.get());
  }

  /**
   * Assigns the field from another class in the same package, so the field needs at least package
   * visibility; it can also be called by itself.
   */
  public static void injectOnBoardingUserIntents(OnBoardingFragmentWelcome instance,
      OnBoardingUserIntents onBoardingUserIntents) {
    instance.onBoardingUserIntents = onBoardingUserIntents;
  }
}

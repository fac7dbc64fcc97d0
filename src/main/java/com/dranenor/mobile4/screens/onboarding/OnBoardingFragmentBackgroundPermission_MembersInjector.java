/*
 * Sets the one OnBoardingUserIntents field of an OnBoardingFragmentBackgroundPermission. The
 * constructor keeps the provider, and each injectMembers call fetches a value from it once and
 * hands it to injectOnBoardingUserIntents.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class OnBoardingFragmentBackgroundPermission_MembersInjector implements MembersInjector<OnBoardingFragmentBackgroundPermission> {
  private final Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider;

  public OnBoardingFragmentBackgroundPermission_MembersInjector(
      Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    this.onBoardingUserIntentsProvider = onBoardingUserIntentsProvider;
  }

  public static MembersInjector<OnBoardingFragmentBackgroundPermission> create(
      Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    return new OnBoardingFragmentBackgroundPermission_MembersInjector(onBoardingUserIntentsProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragmentBackgroundPermission instance) {
    // get() runs again on every injectMembers call; whether the same object comes back depends on
    // the binding behind the provider.
    injectOnBoardingUserIntents(instance, onBoardingUserIntentsProvider.get());
  }

  /**
   * Assigns the field from outside the fragment class, so that field cannot be private; callers
   * may also use it alone to set the field without a provider.
   */
  public static void injectOnBoardingUserIntents(
      OnBoardingFragmentBackgroundPermission instance,
      OnBoardingUserIntents onBoardingUserIntents) {
    instance.onBoardingUserIntents = onBoardingUserIntents;
  }
}

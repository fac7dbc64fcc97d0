/*
 * Gives an OnBoardingFragmentForegroundPermission its OnBoardingUserIntents. The stored provider
 * is asked once per injectMembers call, and the value goes through the static setter that writes
 * the fragment's field.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class OnBoardingFragmentForegroundPermission_MembersInjector implements MembersInjector<OnBoardingFragmentForegroundPermission> {
  private final Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider;

  public OnBoardingFragmentForegroundPermission_MembersInjector(
      Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    this.onBoardingUserIntentsProvider = onBoardingUserIntentsProvider;
  }

  public static MembersInjector<OnBoardingFragmentForegroundPermission> create(
      Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    return new OnBoardingFragmentForegroundPermission_MembersInjector(onBoardingUserIntentsProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragmentForegroundPermission instance) {
    // A fresh get() on each call. Nothing is remembered here, so injecting the same fragment twice
    // asks the provider twice.
    injectOnBoardingUserIntents(instance, onBoardingUserIntentsProvider.get());
  }

  /**
   * Writes the field directly, so the fragment must keep it visible to this package. This method
   * can also be called alone to set the field with no provider involved.
   */
  public static void injectOnBoardingUserIntents(
      OnBoardingFragmentForegroundPermission instance,
      OnBoardingUserIntents onBoardingUserIntents) {
    instance.onBoardingUserIntents = onBoardingUserIntents;
  }
}

/*
 * Injects the OnBoardingUserIntents field of an OnBoardingFragmentPhonePermission. The constructor
 * stores a provider, and injectMembers pulls one value from it per call and routes it through
 * injectOnBoardingUserIntents.
 */
package com.dranenor.mobile4.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class OnBoardingFragmentPhonePermission_MembersInjector implements MembersInjector<OnBoardingFragmentPhonePermission> {
  private final Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider;

  public OnBoardingFragmentPhonePermission_MembersInjector(
      Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    this.onBoardingUserIntentsProvider = onBoardingUserIntentsProvider;
  }

  public static MembersInjector<OnBoardingFragmentPhonePermission> create(
      Provider<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    return new OnBoardingFragmentPhonePermission_MembersInjector(onBoardingUserIntentsProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragmentPhonePermission instance) {
    // get() runs on every call; any exception it throws leaves the fragment's field unchanged.
    injectOnBoardingUserIntents(instance, onBoardingUserIntentsProvider.get());
  }

  /**
   * A direct field assignment, so the fragment's field must not be private; callers can use it
   * without a provider.
   */
  public static void injectOnBoardingUserIntents(OnBoardingFragmentPhonePermission instance,
      OnBoardingUserIntents onBoardingUserIntents) {
    instance.onBoardingUserIntents = onBoardingUserIntents;
  }
}

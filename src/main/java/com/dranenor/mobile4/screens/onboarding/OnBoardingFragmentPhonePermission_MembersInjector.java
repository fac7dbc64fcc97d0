package com.dranenor.mobile4.screens.onboarding;

import dagger.b;
import dagger.internal.f;

/**
 * Sets the fragment's onBoardingUserIntents field by direct assignment, so it must stay
 * non-private in this package. The component bypasses the provider and calls the static setter.
 */
@SuppressWarnings("unused")
public final class OnBoardingFragmentPhonePermission_MembersInjector implements b<OnBoardingFragmentPhonePermission> {
  private final f<OnBoardingUserIntents> onBoardingUserIntentsProvider;

  public OnBoardingFragmentPhonePermission_MembersInjector(
      f<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    this.onBoardingUserIntentsProvider = onBoardingUserIntentsProvider;
  }

  public static b<OnBoardingFragmentPhonePermission> create(
      f<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    return new OnBoardingFragmentPhonePermission_MembersInjector(onBoardingUserIntentsProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragmentPhonePermission instance) {
    injectOnBoardingUserIntents(instance, onBoardingUserIntentsProvider.get());
  }

  public static void injectOnBoardingUserIntents(OnBoardingFragmentPhonePermission instance,
      OnBoardingUserIntents onBoardingUserIntents) {
    instance.onBoardingUserIntents = onBoardingUserIntents;
  }
}

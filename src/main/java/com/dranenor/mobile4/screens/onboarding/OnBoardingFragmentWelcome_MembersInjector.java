package com.dranenor.mobile4.screens.onboarding;

import dagger.b;
import dagger.internal.f;

/**
 * Direct field assignment needs onBoardingUserIntents to stay non-private in this package. The
 * component supplies the value through the static setter, not injectMembers.
 */
@SuppressWarnings("unused")
public final class OnBoardingFragmentWelcome_MembersInjector implements b<OnBoardingFragmentWelcome> {
  private final f<OnBoardingUserIntents> onBoardingUserIntentsProvider;

  public OnBoardingFragmentWelcome_MembersInjector(
      f<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    this.onBoardingUserIntentsProvider = onBoardingUserIntentsProvider;
  }

  public static b<OnBoardingFragmentWelcome> create(
      f<OnBoardingUserIntents> onBoardingUserIntentsProvider) {
    return new OnBoardingFragmentWelcome_MembersInjector(onBoardingUserIntentsProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragmentWelcome instance) {
    injectOnBoardingUserIntents(instance, onBoardingUserIntentsProvider.get());
  }

  public static void injectOnBoardingUserIntents(OnBoardingFragmentWelcome instance,
      OnBoardingUserIntents onBoardingUserIntents) {
    instance.onBoardingUserIntents = onBoardingUserIntents;
  }
}

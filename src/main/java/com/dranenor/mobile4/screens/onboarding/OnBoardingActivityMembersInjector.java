/*
 * Sets the injectable fields of OnBoardingActivity. Each static inject method assigns one field
 * directly, and these are the methods the onboarding component calls. The instance built by
 * create() instead holds six untyped Providers, and injectMembers pulls one value from each, casts
 * it and applies the same static methods in the same order.
 */
package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.views.permission.PermissionView;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnBoardingActivityMembersInjector implements MembersInjector<OnBoardingActivity> {
  /**
   * Raw Provider fields: types are checked only by the casts in injectMembers, so a provider that
   * yields the wrong type fails there with ClassCastException.
   */
  private final Provider displayLayoutProvider;

  private final Provider presenterProvider;

  private final Provider userIntentsProvider;

  private final Provider consentManagerProvider;

  private final Provider permissionViewProvider;

  private final Provider permissionRequestManagerLifecycleProvider;

  private OnBoardingActivityMembersInjector(
      Provider displayLayoutProvider,
      Provider presenterProvider,
      Provider userIntentsProvider,
      Provider consentManagerProvider,
      Provider permissionViewProvider,
      Provider permissionRequestManagerLifecycleProvider) {
    this.displayLayoutProvider = displayLayoutProvider;
    this.presenterProvider = presenterProvider;
    this.userIntentsProvider = userIntentsProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.permissionViewProvider = permissionViewProvider;
    this.permissionRequestManagerLifecycleProvider = permissionRequestManagerLifecycleProvider;
  }

  /**
   * The providers are stored as given with no null check, so a null provider fails only when
   * injectMembers calls get() on it.
   */
  public static MembersInjector create(
      Provider displayLayoutProvider,
      Provider presenterProvider,
      Provider userIntentsProvider,
      Provider consentManagerProvider,
      Provider permissionViewProvider,
      Provider permissionRequestManagerLifecycleProvider) {
    return new OnBoardingActivityMembersInjector(displayLayoutProvider, presenterProvider, userIntentsProvider, consentManagerProvider, permissionViewProvider, permissionRequestManagerLifecycleProvider);
  }

  /**
   * The static setters assign the activity fields directly, so no activity code runs when a value
   * arrives.
   */
  public static void injectSpeedTestApp(OnBoardingActivity instance, ConsentManager consentManager) {
    instance.consentManager = consentManager;
  }

  public static void injectScreen(OnBoardingActivity instance, DisplayLayout displayLayout) {
    instance.displayLayout = displayLayout;
  }

  public static void injectPermissionManager(OnBoardingActivity instance,
      PermissionRequestManagerLifecycle permissionRequestManagerLifecycle) {
    instance.permissionRequestManagerLifecycle = permissionRequestManagerLifecycle;
  }

  public static void injectPermissionView(OnBoardingActivity instance, PermissionView permissionView) {
    instance.permissionView = permissionView;
  }

  public static void injectViewModel(OnBoardingActivity instance, OnBoardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectState(OnBoardingActivity instance, OnBoardingUserIntents userIntents) {
    instance.userIntents = userIntents;
  }

  /**
   * Values are fetched one at a time in this order. If a later get() throws, the fields set before
   * it stay set.
   */
  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectScreen(instance, (DisplayLayout) displayLayoutProvider.get());
    injectViewModel(instance, (OnBoardingPresenter) presenterProvider.get());
    injectState(instance, (OnBoardingUserIntents) userIntentsProvider.get());
    injectSpeedTestApp(instance, (ConsentManager) consentManagerProvider.get());
    injectPermissionView(instance, (PermissionView) permissionViewProvider.get());
    injectPermissionManager(instance, (PermissionRequestManagerLifecycle) permissionRequestManagerLifecycleProvider.get());
  }
}

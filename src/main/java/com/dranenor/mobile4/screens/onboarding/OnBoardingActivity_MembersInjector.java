/*
 * Fills six fields of an OnBoardingActivity with Dagger. The constructor or create() stores one
 * Provider per dependency. injectMembers asks each provider for a value and passes it to the
 * matching static inject method, which writes the field directly. Only the providers are kept
 * between calls, so each injectMembers call asks them again.
 */
package com.dranenor.mobile4.screens.onboarding;

import com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.views.permission.PermissionView;
import com.dranenor.speedtest.app.ConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  /**
   * Each provider is set once in the constructor and never replaced; the injector itself holds no
   * dependency values, only these sources.
   */
  private final Provider<DisplayLayout> displayLayoutProvider;

  private final Provider<OnBoardingPresenter> presenterProvider;

  private final Provider<OnBoardingUserIntents> userIntentsProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<PermissionView> permissionViewProvider;

  private final Provider<PermissionRequestManagerLifecycle> permissionRequestManagerLifecycleProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<DisplayLayout> displayLayoutProvider,
      Provider<OnBoardingPresenter> presenterProvider,
      Provider<OnBoardingUserIntents> userIntentsProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<PermissionView> permissionViewProvider,
      Provider<PermissionRequestManagerLifecycle> permissionRequestManagerLifecycleProvider) {
    this.displayLayoutProvider = displayLayoutProvider;
    this.presenterProvider = presenterProvider;
    this.userIntentsProvider = userIntentsProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.permissionViewProvider = permissionViewProvider;
    this.permissionRequestManagerLifecycleProvider = permissionRequestManagerLifecycleProvider;
  }

  /**
   * Passes the six providers by position to the constructor and returns the result as a
   * MembersInjector, so callers rely only on that interface; the parameter order here is the order
   * callers must follow.
   */
  public static MembersInjector<OnBoardingActivity> create(
      Provider<DisplayLayout> displayLayoutProvider,
      Provider<OnBoardingPresenter> presenterProvider,
      Provider<OnBoardingUserIntents> userIntentsProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<PermissionView> permissionViewProvider,
      Provider<PermissionRequestManagerLifecycle> permissionRequestManagerLifecycleProvider) {
    return new OnBoardingActivity_MembersInjector(displayLayoutProvider, presenterProvider, userIntentsProvider, consentManagerProvider, permissionViewProvider, permissionRequestManagerLifecycleProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // Fields are set in this fixed order, with one get() per provider. If a provider throws, the
    // fields after it are left as they were: a failure at the consent manager leaves
    // permissionView and permissionRequestManagerLifecycle unset.
    injectDisplayLayout(instance, displayLayoutProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserIntents(instance, userIntentsProvider.get());
    injectConsentManager(instance, consentManagerProvider.get());
    injectPermissionView(instance, permissionViewProvider.get());
    injectPermissionRequestManagerLifecycle(instance, permissionRequestManagerLifecycleProvider.get());
  }

  /**
   * Each static inject method assigns a field of OnBoardingActivity from another class, so those
   * fields must stay visible within this package. A caller can also set a single dependency this
   * way without going through any provider.
   */
  public static void injectDisplayLayout(OnBoardingActivity instance,
      DisplayLayout displayLayout) {
    instance.displayLayout = displayLayout;
  }

  public static void injectPresenter(OnBoardingActivity instance, OnBoardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserIntents(OnBoardingActivity instance,
      OnBoardingUserIntents userIntents) {
    instance.userIntents = userIntents;
  }

  public static void injectConsentManager(OnBoardingActivity instance,
      ConsentManager consentManager) {
    instance.consentManager = consentManager;
  }

  public static void injectPermissionView(OnBoardingActivity instance,
      PermissionView permissionView) {
    instance.permissionView = permissionView;
  }

  public static void injectPermissionRequestManagerLifecycle(OnBoardingActivity instance,
      PermissionRequestManagerLifecycle permissionRequestManagerLifecycle) {
    instance.permissionRequestManagerLifecycle = permissionRequestManagerLifecycle;
  }
}

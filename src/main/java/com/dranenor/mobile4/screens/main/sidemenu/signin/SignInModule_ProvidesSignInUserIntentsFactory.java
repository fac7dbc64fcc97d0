/*
 * Produces the SignInIntents value by collecting four dependencies from their providers and
 * passing them in a fixed order to SignInModule.provideIntents. get() reads every provider on each
 * call and hands the values to the static providesSignInUserIntents. That method makes the module
 * call and turns a null result into a NullPointerException. create only wraps the public
 * constructor, so both ways of building this factory give the same result.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds SignInIntents from four dependencies. Like the interactor factory, it needs both the
 * credentials repository and the sign-in manager, and it also needs web-view navigation and
 * analytics.
 */
public final class SignInModule_ProvidesSignInUserIntentsFactory
    implements Factory<SignInIntents> {
  /**
   * The module used for every call. It is set once in the constructor and never replaced.
   */
  private final SignInModule module;

  /**
   * The repository passed to provideIntents as its first argument.
   */
  private final Provider<AccountCredentialsRepository> accountCredentialsRepositoryProvider;

  /**
   * The sign-in manager passed to provideIntents as its second argument.
   */
  private final Provider<AccountSignInManager> accountSignInManagerProvider;

  /**
   * The navigation manager passed to provideIntents as its third argument.
   */
  private final Provider<SideMenuWebViewNavigationManager> sideMenuWebViewNavigationManagerProvider;

  /**
   * The analytics passed to provideIntents as its fourth and last argument.
   */
  private final Provider<AccountAnalytics> accountAnalyticsProvider;

  public SignInModule_ProvidesSignInUserIntentsFactory(
      SignInModule module,
      Provider<AccountCredentialsRepository> accountCredentialsRepositoryProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider,
      Provider<SideMenuWebViewNavigationManager> sideMenuWebViewNavigationManagerProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    this.module = module;
    this.accountCredentialsRepositoryProvider = accountCredentialsRepositoryProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
    this.sideMenuWebViewNavigationManagerProvider = sideMenuWebViewNavigationManagerProvider;
    this.accountAnalyticsProvider = accountAnalyticsProvider;
  }

  public static SignInModule_ProvidesSignInUserIntentsFactory create(
      SignInModule module,
      Provider<AccountCredentialsRepository> accountCredentialsRepositoryProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider,
      Provider<SideMenuWebViewNavigationManager> sideMenuWebViewNavigationManagerProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    return new SignInModule_ProvidesSignInUserIntentsFactory(
        module,
        accountCredentialsRepositoryProvider,
        accountSignInManagerProvider,
        sideMenuWebViewNavigationManagerProvider,
        accountAnalyticsProvider);
  }

  public static SignInIntents providesSignInUserIntents(
      SignInModule module,
      AccountCredentialsRepository accountCredentialsRepository,
      AccountSignInManager accountSignInManager,
      SideMenuWebViewNavigationManager sideMenuWebViewNavigationManager,
      AccountAnalytics accountAnalytics) {
    // The arguments go to provideIntents in the order repository, sign-in manager, navigation
    // manager, analytics. A null from that method becomes a NullPointerException here, so callers
    // can rely on getting a non-null SignInIntents.
    return Preconditions.checkNotNullFromProvides(
        module.provideIntents(
            accountCredentialsRepository,
            accountSignInManager,
            sideMenuWebViewNavigationManager,
            accountAnalytics));
  }

  @Override
  public SignInIntents get() {
    // Each provider's get() is called once per call of this method, in the order the fields are
    // declared. If one throws, the providers after it are not called.
    return providesSignInUserIntents(
        module,
        accountCredentialsRepositoryProvider.get(),
        accountSignInManagerProvider.get(),
        sideMenuWebViewNavigationManagerProvider.get(),
        accountAnalyticsProvider.get());
  }
}

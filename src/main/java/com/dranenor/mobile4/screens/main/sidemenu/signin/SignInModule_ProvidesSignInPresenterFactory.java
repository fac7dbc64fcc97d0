/*
 * Supplies a SignInPresenter by calling the module's providePresenter with a SignInInteractor and
 * account analytics taken from their providers. get() fetches both values on each call and passes
 * them to the static providesSignInPresenter, which rejects a null result.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin;

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SignInModule_ProvidesSignInPresenterFactory
    implements Factory<SignInPresenter> {
  /**
   * The module instance fixed at construction and used for every presenter request.
   */
  private final SignInModule module;

  private final Provider<SignInInteractor> interactorProvider;

  private final Provider<AccountAnalytics> accountAnalyticsProvider;

  public SignInModule_ProvidesSignInPresenterFactory(
      SignInModule module,
      Provider<SignInInteractor> interactorProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.accountAnalyticsProvider = accountAnalyticsProvider;
  }

  public static SignInModule_ProvidesSignInPresenterFactory create(
      SignInModule module,
      Provider<SignInInteractor> interactorProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    return new SignInModule_ProvidesSignInPresenterFactory(
        module, interactorProvider, accountAnalyticsProvider);
  }

  public static SignInPresenter providesSignInPresenter(
      SignInModule module,
      SignInInteractor interactor,
      AccountAnalytics accountAnalytics) {
    // A null from providePresenter makes this throw a NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(interactor, accountAnalytics));
  }

  @Override
  public SignInPresenter get() {
    // The interactor is fetched first, then the analytics, once each per get() call.
    return providesSignInPresenter(module, interactorProvider.get(), accountAnalyticsProvider.get());
  }
}

/*
 * Builds a DeleteAccountPresenter from a DeleteAccountInteractor and account analytics fetched
 * from providers. The interactor is the type produced by
 * DeleteAccountModule_ProvidesDeleteAccountInteractorFactory, which places this factory at the end
 * of the delete-account chain in this package.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountPresenterFactory implements Factory<DeleteAccountPresenter> {
  private final DeleteAccountModule module;

  private final Provider<DeleteAccountInteractor> interactorProvider;

  private final Provider<AccountAnalytics> accountAnalyticsProvider;

  public DeleteAccountModule_ProvidesDeleteAccountPresenterFactory(DeleteAccountModule module,
      Provider<DeleteAccountInteractor> interactorProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.accountAnalyticsProvider = accountAnalyticsProvider;
  }

  public static DeleteAccountModule_ProvidesDeleteAccountPresenterFactory create(
      DeleteAccountModule module, Provider<DeleteAccountInteractor> interactorProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountPresenterFactory(module, interactorProvider, accountAnalyticsProvider);
  }

  public static DeleteAccountPresenter providesDeleteAccountPresenter(DeleteAccountModule instance,
      DeleteAccountInteractor interactor, AccountAnalytics accountAnalytics) {
    // A null result from the module's providesDeleteAccountPresenter makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteAccountPresenter(interactor, accountAnalytics));
  }

  @Override
  public DeleteAccountPresenter get() {
    // The interactor is fetched before the analytics, and both providers are queried again on
    // every call.
    return providesDeleteAccountPresenter(module, interactorProvider.get(), accountAnalyticsProvider.get());
  }
}

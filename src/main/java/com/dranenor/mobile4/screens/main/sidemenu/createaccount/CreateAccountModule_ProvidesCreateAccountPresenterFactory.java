/*
 * Turns the module's providePresenter method into a Factory that can be stored and called later.
 * The interactor and account analytics it needs come from providers and are fetched only when
 * get() runs.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount;

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CreateAccountAnalytics from the module, given an interactor and analytics. No instance
 * is kept, so each get() yields a new module call.
 */
public final class CreateAccountModule_ProvidesCreateAccountPresenterFactory implements Factory<CreateAccountAnalytics> {
  private final CreateAccountModule module;

  /**
   * Whether repeated get() calls share one interactor or receive new ones is decided by this
   * provider and not by this class.
   */
  private final Provider<CreateAccountInteractor> interactorProvider;

  private final Provider<AccountAnalytics> accountAnalyticsProvider;

  public CreateAccountModule_ProvidesCreateAccountPresenterFactory(CreateAccountModule module,
      Provider<CreateAccountInteractor> interactorProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.accountAnalyticsProvider = accountAnalyticsProvider;
  }

  public static CreateAccountModule_ProvidesCreateAccountPresenterFactory create(
      CreateAccountModule module, Provider<CreateAccountInteractor> interactorProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    return new CreateAccountModule_ProvidesCreateAccountPresenterFactory(module, interactorProvider, accountAnalyticsProvider);
  }

  public static CreateAccountAnalytics providesCreateAccountPresenter(CreateAccountModule instance,
      CreateAccountInteractor interactor, AccountAnalytics accountAnalytics) {
    // Static entry point for callers that already hold both arguments. If providePresenter returns
    // null, checkNotNullFromProvides throws instead of handing back a null CreateAccountAnalytics.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(interactor, accountAnalytics));
  }

  @Override
  public CreateAccountAnalytics get() {
    // The interactor is fetched first and the analytics second, and the two are then passed to the
    // module in that order.
    return providesCreateAccountPresenter(module, interactorProvider.get(), accountAnalyticsProvider.get());
  }
}

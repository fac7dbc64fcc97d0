/*
 * Provides the MainResultsInteractor. On each get() it pulls a ResultsManager and an
 * AccountSignInManager from their providers and hands both to
 * MainResultsModule.providesMainResultsInteractor. The presenter factory in this package takes a
 * Provider of this interactor type, so the presenter's results and sign-in access can come from
 * here.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainResultsModule_ProvidesMainResultsInteractorFactory implements Factory<MainResultsInteractor> {
  private final MainResultsModule module;

  private final Provider<ResultsManager> resultsManagerProvider;

  private final Provider<AccountSignInManager> accountSignInManagerProvider;

  public MainResultsModule_ProvidesMainResultsInteractorFactory(
      MainResultsModule module,
      Provider<ResultsManager> resultsManagerProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    this.module = module;
    this.resultsManagerProvider = resultsManagerProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
  }

  @Override
  public MainResultsInteractor get() {
    // Arguments are resolved in parameter order, results manager first, and each get() calls the
    // module anew.
    return providesMainResultsInteractor(module, resultsManagerProvider.get(), accountSignInManagerProvider.get());
  }

  public static MainResultsModule_ProvidesMainResultsInteractorFactory create(
      MainResultsModule module,
      Provider<ResultsManager> resultsManagerProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    return new MainResultsModule_ProvidesMainResultsInteractorFactory(module, resultsManagerProvider, accountSignInManagerProvider);
  }

  /**
   * Proxies {@link MainResultsModule#providesMainResultsInteractor(ResultsManager,
   * AccountSignInManager)}.
   */
  public static MainResultsInteractor providesMainResultsInteractor(
      MainResultsModule instance,
      ResultsManager resultsManager,
      AccountSignInManager accountSignInManager) {
    // A null from the module becomes a NullPointerException here instead of a null interactor.
    return Preconditions.checkNotNullFromProvides(
        instance.providesMainResultsInteractor(resultsManager, accountSignInManager));
  }
}

/*
 * Builds the MainResultsPresenter from a MainResultsInteractor. get() resolves the interactor
 * provider, then calls MainResultsModule.providesMainResultsPresenter through the static proxy,
 * which rejects a null result. MainResultsFragment_MembersInjector takes a Provider of this
 * presenter type.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainResultsModule_ProvidesMainResultsPresenterFactory implements Factory<MainResultsPresenter> {
  private final MainResultsModule module;

  private final Provider<MainResultsInteractor> mainResultsInteractorProvider;

  public MainResultsModule_ProvidesMainResultsPresenterFactory(MainResultsModule module,
      Provider<MainResultsInteractor> mainResultsInteractorProvider) {
    this.module = module;
    this.mainResultsInteractorProvider = mainResultsInteractorProvider;
  }

  @Override
  public MainResultsPresenter get() {
    // The interactor is resolved before the module method runs, so a failed interactor lookup
    // stops here and no presenter is built.
    return providesMainResultsPresenter(module, mainResultsInteractorProvider.get());
  }

  public static MainResultsModule_ProvidesMainResultsPresenterFactory create(MainResultsModule module,
      Provider<MainResultsInteractor> mainResultsInteractorProvider) {
    return new MainResultsModule_ProvidesMainResultsPresenterFactory(module, mainResultsInteractorProvider);
  }

  /**
   * Proxies {@link MainResultsModule#providesMainResultsPresenter(MainResultsInteractor)}.
   */
  public static MainResultsPresenter providesMainResultsPresenter(
      MainResultsModule instance, MainResultsInteractor mainResultsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainResultsPresenter(mainResultsInteractor));
  }
}

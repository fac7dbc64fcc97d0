/*
 * Supplies a MainPresenter by passing a MainScreenInteractor to AppModule.provideAppInteractor.
 * The produced type is the presenter, and the interactor is only its input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.MainScreenInteractor;
import com.dranenor.mobile4.screens.main.MainView.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InteractorFactory implements Factory<MainPresenter> {
  private final AppModule module;

  /**
   * interactorArgProvider yields the MainScreenInteractor handed to the module.
   */
  private final Provider<MainScreenInteractor> interactorArgProvider;

  private InteractorFactory(AppModule module,
      Provider<MainScreenInteractor> interactorArgProvider) {
    this.module = module;
    this.interactorArgProvider = interactorArgProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call fetches an interactor from the provider and rebuilds the presenter through the
    // module.
    return provideInteractor(module, interactorArgProvider.get());
  }

  public static InteractorFactory create(AppModule module,
      Provider<MainScreenInteractor> interactorArgProvider) {
    return new InteractorFactory(module, interactorArgProvider);
  }

  public static MainPresenter provideInteractor(AppModule instance,
      MainScreenInteractor interactor) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInteractor(interactor));
  }
}

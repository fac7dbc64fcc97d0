/*
 * Dagger factory that holds the module and an interactor provider. Each get() asks the provider
 * for an interactor and passes it to the module's providePresenter, once per call.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory (generated form) for AutoSelectionModule.providePresenter, which
 * AutoSelectionComponent builds the view's presenter with.
 */
public final class AutoSelectionPresenterSource implements Factory<AutoSelectionPresenter> {
  private final AutoSelectionModule module;

  private final Provider<AutoSelectionInteractor> interactorProvider;

  /**
   * Private, so instances come only from create.
   */
  private AutoSelectionPresenterSource(AutoSelectionModule module,
      Provider<AutoSelectionInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AutoSelectionPresenter get() {
    return providePresenter(module, interactorProvider.get());
  }

  public static AutoSelectionPresenterSource create(AutoSelectionModule module,
      Provider<AutoSelectionInteractor> interactorProvider) {
    return new AutoSelectionPresenterSource(module, interactorProvider);
  }

  public static AutoSelectionPresenter providePresenter(AutoSelectionModule instance,
      AutoSelectionInteractor interactor) {
    // A null from the module fails here with a NullPointerException instead of reaching the view.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(interactor));
  }
}

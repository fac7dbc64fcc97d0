/*
 * Produces an AutoSelectionPresenter from a single AutoSelectionInteractor: get() reads the
 * interactor provider, and the static helper passes the interactor to
 * AutoSelectionModule.providePresenter and rejects a null result.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoSelectModule_ProvidesAutoSelectionPresenterFactory implements Factory<AutoSelectionPresenter> {
  private final AutoSelectionModule module;

  private final Provider<AutoSelectionInteractor> interactorProvider;

  public AutoSelectModule_ProvidesAutoSelectionPresenterFactory(AutoSelectionModule module,
      Provider<AutoSelectionInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AutoSelectionPresenter get() {
    // Each get() resolves the interactor again before building; whether calls share an interactor
    // depends on its binding.
    return providesAutoSelectionPresenter(module, interactorProvider.get());
  }

  public static AutoSelectModule_ProvidesAutoSelectionPresenterFactory create(AutoSelectionModule module,
      Provider<AutoSelectionInteractor> interactorProvider) {
    return new AutoSelectModule_ProvidesAutoSelectionPresenterFactory(module, interactorProvider);
  }

  public static AutoSelectionPresenter providesAutoSelectionPresenter(AutoSelectionModule instance,
      AutoSelectionInteractor interactor) {
    // checkNotNullFromProvides throws if providePresenter returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(interactor));
  }
}

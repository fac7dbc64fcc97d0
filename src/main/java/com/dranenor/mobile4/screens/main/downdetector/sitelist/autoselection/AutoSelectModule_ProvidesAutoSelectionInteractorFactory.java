/*
 * Produces an AutoSelectionInteractor from a DowndetectorDisplayLayout and an
 * AutoSelectionManager. get() reads both from providers on each call and passes them through the
 * static helper to AutoSelectionModule.provideInteractor, which turns a null result into an
 * exception.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoSelectModule_ProvidesAutoSelectionInteractorFactory implements Factory<AutoSelectionInteractor> {
  private final AutoSelectionModule module;

  private final Provider<DowndetectorDisplayLayout> displayLayoutProvider;

  /**
   * Holds a provider of the AutoSelectionManager type that
   * AutoSelectModule_ProvidesAutoSelectionDataSourceFactory produces; whoever builds this factory
   * decides which provider is passed in.
   */
  private final Provider<AutoSelectionManager> autoSelectionManagerProvider;

  public AutoSelectModule_ProvidesAutoSelectionInteractorFactory(AutoSelectionModule module,
      Provider<DowndetectorDisplayLayout> displayLayoutProvider,
      Provider<AutoSelectionManager> autoSelectionManagerProvider) {
    this.module = module;
    this.displayLayoutProvider = displayLayoutProvider;
    this.autoSelectionManagerProvider = autoSelectionManagerProvider;
  }

  @Override
  public AutoSelectionInteractor get() {
    // The display layout is resolved before the manager, and both are fetched again from their
    // providers on every call.
    return providesAutoSelectionInteractor(module, displayLayoutProvider.get(), autoSelectionManagerProvider.get());
  }

  public static AutoSelectModule_ProvidesAutoSelectionInteractorFactory create(
      AutoSelectionModule module, Provider<DowndetectorDisplayLayout> displayLayoutProvider,
      Provider<AutoSelectionManager> autoSelectionManagerProvider) {
    return new AutoSelectModule_ProvidesAutoSelectionInteractorFactory(module, displayLayoutProvider, autoSelectionManagerProvider);
  }

  public static AutoSelectionInteractor providesAutoSelectionInteractor(AutoSelectionModule instance,
      DowndetectorDisplayLayout displayLayout, AutoSelectionManager autoSelectionDataSource) {
    // If provideInteractor returns null, checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(displayLayout, autoSelectionDataSource));
  }
}

package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an AutoSelectionUserIntent from the navigator and the AutoSelectionManager.
 */
public final class AutoSelectModule_ProvidesAutoSelectionUserIntentFactory implements Factory<AutoSelectionUserIntent> {
  private final AutoSelectModule module;

  private final Provider<DowndetectorNavigator> downdetectorNavigatorProvider;

  private final Provider<AutoSelectionManager> autoSelectionManagerProvider;

  public AutoSelectModule_ProvidesAutoSelectionUserIntentFactory(AutoSelectModule module,
      Provider<DowndetectorNavigator> downdetectorNavigatorProvider,
      Provider<AutoSelectionManager> autoSelectionManagerProvider) {
    this.module = module;
    this.downdetectorNavigatorProvider = downdetectorNavigatorProvider;
    this.autoSelectionManagerProvider = autoSelectionManagerProvider;
  }

  @Override
  public AutoSelectionUserIntent get() {
    // The navigator is resolved before the manager on each call. Whether this manager is the same
    // instance the interactor gets depends on its provider's scoping.
    return providesAutoSelectionUserIntent(module, downdetectorNavigatorProvider.get(), autoSelectionManagerProvider.get());
  }

  public static AutoSelectModule_ProvidesAutoSelectionUserIntentFactory create(
      AutoSelectModule module, Provider<DowndetectorNavigator> downdetectorNavigatorProvider,
      Provider<AutoSelectionManager> autoSelectionManagerProvider) {
    return new AutoSelectModule_ProvidesAutoSelectionUserIntentFactory(module, downdetectorNavigatorProvider, autoSelectionManagerProvider);
  }

  public static AutoSelectionUserIntent providesAutoSelectionUserIntent(AutoSelectModule instance,
      DowndetectorNavigator downdetectorNavigator,
      AutoSelectionManager autoSelectionDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAutoSelectionUserIntent(downdetectorNavigator, autoSelectionDataSource));
  }
}

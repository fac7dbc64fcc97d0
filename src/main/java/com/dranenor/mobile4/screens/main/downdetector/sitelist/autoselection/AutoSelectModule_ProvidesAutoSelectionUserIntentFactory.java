/*
 * Builds the AutoSelectionNavigator on demand: get() reads a DowndetectorNavigator and then an
 * AutoSelectionManager from their providers. The static helper hands both to
 * AutoSelectionModule.provideUserIntent and throws if the result is null.
 * AutoSelectionView_MembersInjector takes a Provider of this same type for the view's userIntent
 * field.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an AutoSelectionNavigator from the navigator and the AutoSelectionManager.
 */
public final class AutoSelectModule_ProvidesAutoSelectionUserIntentFactory implements Factory<AutoSelectionNavigator> {
  /**
   * The module whose provideUserIntent does the construction; it is stored once and reused on
   * every call.
   */
  private final AutoSelectionModule module;

  private final Provider<DowndetectorNavigator> downdetectorNavigatorProvider;

  private final Provider<AutoSelectionManager> autoSelectionManagerProvider;

  public AutoSelectModule_ProvidesAutoSelectionUserIntentFactory(AutoSelectionModule module,
      Provider<DowndetectorNavigator> downdetectorNavigatorProvider,
      Provider<AutoSelectionManager> autoSelectionManagerProvider) {
    this.module = module;
    this.downdetectorNavigatorProvider = downdetectorNavigatorProvider;
    this.autoSelectionManagerProvider = autoSelectionManagerProvider;
  }

  @Override
  public AutoSelectionNavigator get() {
    // Nothing is cached here; each call resolves both dependencies again and asks the module
    // again.
    return providesAutoSelectionUserIntent(module, downdetectorNavigatorProvider.get(), autoSelectionManagerProvider.get());
  }

  public static AutoSelectModule_ProvidesAutoSelectionUserIntentFactory create(
      AutoSelectionModule module, Provider<DowndetectorNavigator> downdetectorNavigatorProvider,
      Provider<AutoSelectionManager> autoSelectionManagerProvider) {
    return new AutoSelectModule_ProvidesAutoSelectionUserIntentFactory(module, downdetectorNavigatorProvider, autoSelectionManagerProvider);
  }

  public static AutoSelectionNavigator providesAutoSelectionUserIntent(AutoSelectionModule instance,
      DowndetectorNavigator downdetectorNavigator,
      AutoSelectionManager autoSelectionDataSource) {
    // A null from provideUserIntent makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserIntent(downdetectorNavigator, autoSelectionDataSource));
  }
}

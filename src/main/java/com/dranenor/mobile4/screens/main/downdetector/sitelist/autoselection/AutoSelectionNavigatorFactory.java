/*
 * Creates an AutoSelectionNavigator through the module's provideUserIntent. It passes a
 * DowndetectorNavigator and an AutoSelectionManager, both resolved from their providers only when
 * get() runs. create just stores the providers; AutoSelectionComponent wraps the result in
 * DoubleCheck so the module is called once per component.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoSelectionNavigatorFactory implements Factory<AutoSelectionNavigator> {
  private final AutoSelectionModule module;

  private final Provider<DowndetectorNavigator> navigationRouter;

  private final Provider<AutoSelectionManager> presenter;

  private AutoSelectionNavigatorFactory(AutoSelectionModule module,
      Provider<DowndetectorNavigator> navigationRouter, Provider<AutoSelectionManager> presenter) {
    this.module = module;
    this.navigationRouter = navigationRouter;
    this.presenter = presenter;
  }

  @Override
  public AutoSelectionNavigator get() {
    // Each get() resolves both providers and calls the module again; any caching is up to the
    // caller.
    return provideNavigator(module, navigationRouter.get(), presenter.get());
  }

  public static AutoSelectionNavigatorFactory create(AutoSelectionModule module,
      Provider<DowndetectorNavigator> navigationRouter, Provider<AutoSelectionManager> presenter) {
    return new AutoSelectionNavigatorFactory(module, navigationRouter, presenter);
  }

  public static AutoSelectionNavigator provideNavigator(AutoSelectionModule instance,
      DowndetectorNavigator navigationRouter, AutoSelectionManager presenter) {
    // A null from provideUserIntent becomes a NullPointerException here instead of reaching the
    // view's userIntent field.
    return Preconditions.checkNotNullFromProvides(instance.provideUserIntent(navigationRouter, presenter));
  }
}

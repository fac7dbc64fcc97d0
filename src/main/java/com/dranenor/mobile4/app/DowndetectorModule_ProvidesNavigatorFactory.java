/*
 * Supplies the DowndetectorNavigator, which DowndetectorModule builds from a
 * NavigatorDelegate.Factory and a DowndetectorDisplayLayout. The class implements
 * Factory<DowndetectorNavigator> with typed providers, so get needs no casts. It fetches both
 * values and calls the static providesNavigator, which fails with a NullPointerException if the
 * module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigatorDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesNavigatorFactory implements Factory<DowndetectorNavigator> {
  private final DowndetectorModule module;
  /**
   * Supplies a NavigatorDelegate.Factory, not a delegate, so the module receives that factory
   * rather than a ready delegate.
   */
  private final Provider<NavigatorDelegate.Factory> downdetectorNavigatorDelegateFactoryProvider;
  private final Provider<DowndetectorDisplayLayout> displayLayoutProvider;

  public DowndetectorModule_ProvidesNavigatorFactory(DowndetectorModule module,
      Provider<NavigatorDelegate.Factory> downdetectorNavigatorDelegateFactoryProvider,
      Provider<DowndetectorDisplayLayout> displayLayoutProvider) {
    this.module = module;
    this.downdetectorNavigatorDelegateFactoryProvider = downdetectorNavigatorDelegateFactoryProvider;
    this.displayLayoutProvider = displayLayoutProvider;
  }

  public static DowndetectorModule_ProvidesNavigatorFactory create(DowndetectorModule module,
      Provider<NavigatorDelegate.Factory> downdetectorNavigatorDelegateFactoryProvider,
      Provider<DowndetectorDisplayLayout> displayLayoutProvider) {
    return new DowndetectorModule_ProvidesNavigatorFactory(module, downdetectorNavigatorDelegateFactoryProvider, displayLayoutProvider);
  }

  public static DowndetectorNavigator providesNavigator(DowndetectorModule instance,
      NavigatorDelegate.Factory downdetectorNavigatorDelegateFactory,
      DowndetectorDisplayLayout displayLayout) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigator(downdetectorNavigatorDelegateFactory, displayLayout));
  }

  @Override
  public DowndetectorNavigator get() {
    // The delegate factory provider is read before the layout provider, and both are read again on
    // each call. Each call therefore yields a navigator newly built by the module.
    return providesNavigator(module, downdetectorNavigatorDelegateFactoryProvider.get(), displayLayoutProvider.get());
  }
}

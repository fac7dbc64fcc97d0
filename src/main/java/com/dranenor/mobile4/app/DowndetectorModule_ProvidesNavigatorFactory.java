package com.dranenor.mobile4.app;

import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigatorDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a DowndetectorNavigator built from a DowndetectorNavigatorDelegate.Factory that is
 * fetched on every get().
 */
public final class DowndetectorModule_ProvidesNavigatorFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider downdetectorNavigatorDelegateFactoryProvider;

  public DowndetectorModule_ProvidesNavigatorFactory(DowndetectorModule module,
      Provider downdetectorNavigatorDelegateFactoryProvider) {
    this.module = module;
    this.downdetectorNavigatorDelegateFactoryProvider = downdetectorNavigatorDelegateFactoryProvider;
  }

  public static DowndetectorModule_ProvidesNavigatorFactory create(DowndetectorModule module,
      Provider downdetectorNavigatorDelegateFactoryProvider) {
    return new DowndetectorModule_ProvidesNavigatorFactory(module, downdetectorNavigatorDelegateFactoryProvider);
  }

  public static DowndetectorNavigator providesNavigator(DowndetectorModule instance,
      DowndetectorNavigatorDelegate.Factory downdetectorNavigatorDelegateFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigator(downdetectorNavigatorDelegateFactory));
  }

  @Override
  public DowndetectorNavigator get() {
    // The cast targets DowndetectorNavigatorDelegate.Factory, the nested type the module method
    // takes. A provider yielding anything not of that type fails here with ClassCastException.
    return providesNavigator(module, (DowndetectorNavigatorDelegate.Factory) downdetectorNavigatorDelegateFactoryProvider.get());
  }
}

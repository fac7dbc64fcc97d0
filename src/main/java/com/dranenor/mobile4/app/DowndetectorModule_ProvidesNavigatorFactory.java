package com.dranenor.mobile4.app;

import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigatorDelegate;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies a DowndetectorNavigator built from a DowndetectorNavigatorDelegate.Factory that is
 * fetched on every get().
 */
public final class DowndetectorModule_ProvidesNavigatorFactory implements c {
  private final DowndetectorModule module;
  private final f downdetectorNavigatorDelegateFactoryProvider;

  public DowndetectorModule_ProvidesNavigatorFactory(DowndetectorModule module,
      f downdetectorNavigatorDelegateFactoryProvider) {
    this.module = module;
    this.downdetectorNavigatorDelegateFactoryProvider = downdetectorNavigatorDelegateFactoryProvider;
  }

  public static DowndetectorModule_ProvidesNavigatorFactory create(DowndetectorModule module,
      f downdetectorNavigatorDelegateFactoryProvider) {
    return new DowndetectorModule_ProvidesNavigatorFactory(module, downdetectorNavigatorDelegateFactoryProvider);
  }

  public static DowndetectorNavigator providesNavigator(DowndetectorModule instance,
      DowndetectorNavigatorDelegate.Factory downdetectorNavigatorDelegateFactory) {
    return e.e(instance.providesNavigator(downdetectorNavigatorDelegateFactory));
  }

  @Override
  public DowndetectorNavigator get() {
    // The cast targets DowndetectorNavigatorDelegate.Factory, the nested type the module method
    // takes. A provider yielding anything not of that type fails here with ClassCastException.
    return providesNavigator(module, (DowndetectorNavigatorDelegate.Factory) downdetectorNavigatorDelegateFactoryProvider.get());
  }
}

package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigatorDelegateFactory;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns a DowndetectorDisplayLayout into a NavigatorDelegateFactory through the module. The layout
 * provider is read on every get(), so the layout passed is whatever it yields at that call.
 */
public final class DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider displayLayoutProvider;

  public DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory(DowndetectorModule module,
      Provider displayLayoutProvider) {
    this.module = module;
    this.displayLayoutProvider = displayLayoutProvider;
  }

  public static DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory create(
      DowndetectorModule module, Provider displayLayoutProvider) {
    return new DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory(module, displayLayoutProvider);
  }

  public static NavigatorDelegateFactory providesNavigatorDelegateFactory(DowndetectorModule instance,
      DowndetectorDisplayLayout displayLayout) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigatorDelegateFactory(displayLayout));
  }

  @Override
  public NavigatorDelegateFactory get() {
    return providesNavigatorDelegateFactory(module, (DowndetectorDisplayLayout) displayLayoutProvider.get());
  }
}

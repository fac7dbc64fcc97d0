/*
 * Provides a NavigationDelegateSelector that DowndetectorModule builds from a
 * DowndetectorDisplayLayout, a DowndetectorAppDataSource and a TabBarNavigationManager. Its
 * Factory and Provider types carry type arguments, so get passes the provider values on without
 * casts. get gathers the three values and hands them to the static
 * providesNavigatorDelegateFactory. That method returns the module's result once
 * Preconditions.checkNotNullFromProvides confirms it is not null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource;
import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector;
import com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Although the module method is called providesNavigatorDelegateFactory, what this class produces
 * is a NavigationDelegateSelector.
 */
public final class DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory implements Factory<NavigationDelegateSelector> {
  private final DowndetectorModule module;
  private final Provider<DowndetectorDisplayLayout> displayLayoutProvider;
  private final Provider<DowndetectorAppDataSource> appDataSourceProvider;
  private final Provider<TabBarNavigationManager> tabBarNavigationManagerProvider;

  public DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory(DowndetectorModule module,
      Provider<DowndetectorDisplayLayout> displayLayoutProvider,
      Provider<DowndetectorAppDataSource> appDataSourceProvider,
      Provider<TabBarNavigationManager> tabBarNavigationManagerProvider) {
    this.module = module;
    this.displayLayoutProvider = displayLayoutProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.tabBarNavigationManagerProvider = tabBarNavigationManagerProvider;
  }

  public static DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory create(
      DowndetectorModule module, Provider<DowndetectorDisplayLayout> displayLayoutProvider,
      Provider<DowndetectorAppDataSource> appDataSourceProvider,
      Provider<TabBarNavigationManager> tabBarNavigationManagerProvider) {
    return new DowndetectorModule_ProvidesNavigatorDelegateFactoryFactory(module, displayLayoutProvider, appDataSourceProvider, tabBarNavigationManagerProvider);
  }

  public static NavigationDelegateSelector providesNavigatorDelegateFactory(DowndetectorModule instance,
      DowndetectorDisplayLayout displayLayout, DowndetectorAppDataSource appDataSource,
      TabBarNavigationManager tabBarNavigationManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigatorDelegateFactory(displayLayout, appDataSource, tabBarNavigationManager));
  }

  @Override
  public NavigationDelegateSelector get() {
    // The layout is fetched first, then the app data source, then the tab bar navigation manager.
    // Every call repeats these lookups and asks the module for a new selector.
    return providesNavigatorDelegateFactory(module, displayLayoutProvider.get(), appDataSourceProvider.get(), tabBarNavigationManagerProvider.get());
  }
}

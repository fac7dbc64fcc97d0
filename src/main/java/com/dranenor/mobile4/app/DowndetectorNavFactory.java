/*
 * Supplies NavigatorDelegate.Factory instances. get() resolves a NavigationDelegateSelector and
 * hands it to DowndetectorModule.providesDowndetectorNavigatorDelegateFactory by way of the static
 * provideDowndetectorNav.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector;
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigatorDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the nested NavigatorDelegate.Factory type, built by DowndetectorModule from a
 * NavigationDelegateSelector that is fetched on each get().
 */
public final class DowndetectorNavFactory implements Factory<NavigatorDelegate.Factory> {
  private final DowndetectorModule module;

  /**
   * delegateProvider yields the selector passed to the module on each get().
   */
  private final Provider<NavigationDelegateSelector> delegateProvider;

  private DowndetectorNavFactory(DowndetectorModule module,
      Provider<NavigationDelegateSelector> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public NavigatorDelegate.Factory get() {
    return provideDowndetectorNav(module, delegateProvider.get());
  }

  public static DowndetectorNavFactory create(DowndetectorModule module,
      Provider<NavigationDelegateSelector> delegateProvider) {
    // Construction only stores the module and provider, so the selector is not resolved until
    // get().
    return new DowndetectorNavFactory(module, delegateProvider);
  }

  public static NavigatorDelegate.Factory provideDowndetectorNav(DowndetectorModule instance,
      NavigationDelegateSelector navDelegate) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null factory from here.
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorNavigatorDelegateFactory(navDelegate));
  }
}

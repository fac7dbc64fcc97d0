/*
 * Supplies a NavigatorDelegate.Factory by handing a NavigationDelegateSelector to the module's
 * providesDowndetectorNavigatorDelegateFactory. Unlike its sibling factories, it uses typed
 * generics, Factory<NavigatorDelegate.Factory> and Provider<NavigationDelegateSelector>, so get
 * needs no casts. get resolves the selector and passes it to the static helper, which calls the
 * module and rejects null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector;
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigatorDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory implements Factory<NavigatorDelegate.Factory> {
    private final DowndetectorModule module;

    /**
     * Despite its name, this provider yields a NavigationDelegateSelector rather than a
     * NavigatorDelegate.Factory; the module method takes the selector and returns the factory.
     */
    private final Provider<NavigationDelegateSelector> navigatorDelegateFactoryProvider;

    public DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory(
            DowndetectorModule module, Provider<NavigationDelegateSelector> navigatorDelegateFactoryProvider) {
        this.module = module;
        this.navigatorDelegateFactoryProvider = navigatorDelegateFactoryProvider;
    }

    @Override
    public NavigatorDelegate.Factory get() {
        // Reads the navigator delegate factory provider on every call.
        return providesDowndetectorNavigatorDelegateFactory(module, navigatorDelegateFactoryProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory create(
            DowndetectorModule module, Provider<NavigationDelegateSelector> navigatorDelegateFactoryProvider) {
        return new DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory(module, navigatorDelegateFactoryProvider);
    }

    public static NavigatorDelegate.Factory providesDowndetectorNavigatorDelegateFactory(
            DowndetectorModule instance, NavigationDelegateSelector navigatorDelegateFactory) {
        // A null return from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorNavigatorDelegateFactory(navigatorDelegateFactory));
    }
}

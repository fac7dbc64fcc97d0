package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigatorDelegateFactory;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigatorDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns a NavigatorDelegateFactory into a DowndetectorNavigatorDelegate.Factory via the module.
 * The name repeats "Factory" because the provided type is itself a factory.
 */
public final class DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory implements Factory {
    private final DowndetectorModule module;

    private final Provider navigatorDelegateFactoryProvider;

    public DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory(
            DowndetectorModule module, Provider navigatorDelegateFactoryProvider) {
        this.module = module;
        this.navigatorDelegateFactoryProvider = navigatorDelegateFactoryProvider;
    }

    @Override
    public DowndetectorNavigatorDelegate.Factory get() {
        // Reads the navigator delegate factory provider on every call. The cast fails with
        // ClassCastException if the provider supplies another type.
        return providesDowndetectorNavigatorDelegateFactory(module, (NavigatorDelegateFactory) navigatorDelegateFactoryProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory create(
            DowndetectorModule module, Provider navigatorDelegateFactoryProvider) {
        return new DowndetectorModule_ProvidesDowndetectorNavigatorDelegateFactoryFactory(module, navigatorDelegateFactoryProvider);
    }

    public static DowndetectorNavigatorDelegate.Factory providesDowndetectorNavigatorDelegateFactory(
            DowndetectorModule instance, NavigatorDelegateFactory navigatorDelegateFactory) {
        return (DowndetectorNavigatorDelegate.Factory) Preconditions.checkNotNullFromProvides(instance.providesDowndetectorNavigatorDelegateFactory(navigatorDelegateFactory));
    }
}

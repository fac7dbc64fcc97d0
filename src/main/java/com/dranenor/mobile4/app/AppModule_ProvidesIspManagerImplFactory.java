/*
 * Supplies an IspManager to Dagger's object graph. It resolves a ConnectivityChangeCoordinator and
 * a ConfigurationHandler from their providers and passes both to AppModule.providesIspManagerImpl.
 * Callers either build a factory through create and call get, or call the static
 * providesIspManagerImpl directly with instances they already hold. This class keeps no result
 * between calls, so every get runs the module method again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.IspManager;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesIspManagerImplFactory implements Factory<IspManager> {
    /**
     * The module whose instance method builds the IspManager; it is kept so that each get can call
     * it.
     */
    private final AppModule module;

    private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

    private final Provider<ConfigurationHandler> configurationHandlerProvider;

    public AppModule_ProvidesIspManagerImplFactory(
            AppModule module,
            Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
            Provider<ConfigurationHandler> configurationHandlerProvider) {
        this.module = module;
        this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
        this.configurationHandlerProvider = configurationHandlerProvider;
    }

    @Override
    public IspManager get() {
        // Java evaluates arguments left to right, so the coordinator is resolved before the
        // configuration handler, and both providers are queried on every call.
        return providesIspManagerImpl(
                module,
                connectivityChangeCoordinatorProvider.get(),
                configurationHandlerProvider.get());
    }

    public static AppModule_ProvidesIspManagerImplFactory create(
            AppModule module,
            Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
            Provider<ConfigurationHandler> configurationHandlerProvider) {
        return new AppModule_ProvidesIspManagerImplFactory(
                module, connectivityChangeCoordinatorProvider, configurationHandlerProvider);
    }

    /**
     * Proxies {@link AppModule#providesIspManagerImpl(ConnectivityChangeCoordinator, ConfigurationHandler)}.
     */
    public static IspManager providesIspManagerImpl(
            AppModule instance,
            ConnectivityChangeCoordinator connectivityChangeCoordinator,
            ConfigurationHandler configurationHandler) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException, so a null IspManager never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.providesIspManagerImpl(connectivityChangeCoordinator, configurationHandler));
    }
}

/*
 * Builds a ServerListInteractor by taking a ServerManager, O2NetworkService,
 * ConfigCallParameterCollector and ConfigDataSource from four providers. It hands them to the
 * module's provideServerListInteractor. The static provideServerListInteractor lets a component
 * skip the factory object when it already has the dependencies, and get() uses that same static
 * path.
 */
package com.dranenor.mobile4.screens.main.serverselection.injection;

import com.dranenor.mobile4.app.data.ServerListInteractor;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.speedtestengine.ConfigCallParameterCollector;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.ServerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServerSelectionFragmentModule_ProvideServerListInteractorFactory implements Factory {
    /**
     * Module whose provideServerListInteractor does the actual construction; this class adds only
     * provider lookup and the null check.
     */
    private final ServerSelectionFragmentModule module;

    /**
     * Raw providers; get() casts each result, so a provider bound to another type throws
     * ClassCastException at get() time.
     */
    private final Provider serverManagerProvider;

    private final Provider networkServiceProvider;

    private final Provider parameterCollectorProvider;

    private final Provider configDataSourceProvider;

    public ServerSelectionFragmentModule_ProvideServerListInteractorFactory(ServerSelectionFragmentModule module,
                                                                            Provider serverManagerProvider,
                                                                            Provider networkServiceProvider,
                                                                            Provider parameterCollectorProvider,
                                                                            Provider configDataSourceProvider) {
        this.module = module;
        this.serverManagerProvider = serverManagerProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.parameterCollectorProvider = parameterCollectorProvider;
        this.configDataSourceProvider = configDataSourceProvider;
    }

    /**
     * Stores the arguments unchanged with no null checks, so a null provider surfaces later, on
     * the first get().
     */
    public static ServerSelectionFragmentModule_ProvideServerListInteractorFactory create(ServerSelectionFragmentModule module,
                                                                                          Provider serverManagerProvider,
                                                                                          Provider networkServiceProvider,
                                                                                          Provider parameterCollectorProvider,
                                                                                          Provider configDataSourceProvider) {
        return new ServerSelectionFragmentModule_ProvideServerListInteractorFactory(module, serverManagerProvider, networkServiceProvider, parameterCollectorProvider, configDataSourceProvider);
    }

    public static ServerListInteractor provideServerListInteractor(ServerSelectionFragmentModule instance,
                                                                   ServerManager serverManager,
                                                                   O2NetworkService networkService,
                                                                   ConfigCallParameterCollector parameterCollector,
                                                                   ConfigDataSource configDataSource) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideServerListInteractor(serverManager, networkService, parameterCollector, configDataSource));
    }

    @Override
    public ServerListInteractor get() {
        // All four providers are asked on every call, in parameter order, so a fresh or shared
        // interactor depends entirely on provider scoping.
        return provideServerListInteractor(module, (ServerManager) serverManagerProvider.get(), (O2NetworkService) networkServiceProvider.get(), (ConfigCallParameterCollector) parameterCollectorProvider.get(), (ConfigDataSource) configDataSourceProvider.get());
    }
}

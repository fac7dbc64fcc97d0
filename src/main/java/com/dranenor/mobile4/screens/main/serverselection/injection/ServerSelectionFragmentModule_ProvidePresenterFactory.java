/*
 * Builds a ServerSelectionPresenter for Dagger. It takes a ServerManager, SettingsDb,
 * ServerListInteractor, UserSuiteEngine and CurrentLocationManager from five providers and passes
 * them to the module's providePresenter method. There are two ways in: a component can keep an
 * instance made through create and call get(), or it can call the static providePresenter with
 * dependencies it already holds. get() goes through the static method, so both paths share the
 * same null check.
 */
package com.dranenor.mobile4.screens.main.serverselection.injection;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.app.data.ServerListInteractor;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionPresenter;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServerSelectionFragmentModule_ProvidePresenterFactory implements Factory {
    /**
     * Module that holds the real construction logic; this class only forwards to it, so changing
     * how the presenter is built means editing the module.
     */
    private final ServerSelectionFragmentModule module;

    /**
     * Providers are raw, so the casts in get() depend on each one being bound to the type its name
     * suggests; a mismatch shows up as a ClassCastException when get() runs, not when the factory
     * is created.
     */
    private final Provider serverManagerProvider;

    private final Provider settingsDbProvider;

    private final Provider interactorProvider;

    private final Provider userSuiteEngineProvider;

    private final Provider currentLocationManagerProvider;

    public ServerSelectionFragmentModule_ProvidePresenterFactory(ServerSelectionFragmentModule module,
                                                                 Provider serverManagerProvider,
                                                                 Provider settingsDbProvider,
                                                                 Provider interactorProvider,
                                                                 Provider userSuiteEngineProvider,
                                                                 Provider currentLocationManagerProvider) {
        this.module = module;
        this.serverManagerProvider = serverManagerProvider;
        this.settingsDbProvider = settingsDbProvider;
        this.interactorProvider = interactorProvider;
        this.userSuiteEngineProvider = userSuiteEngineProvider;
        this.currentLocationManagerProvider = currentLocationManagerProvider;
    }

    /**
     * Same as the constructor; arguments are stored without null checks, so a null provider fails
     * only when get() dereferences it.
     */
    public static ServerSelectionFragmentModule_ProvidePresenterFactory create(ServerSelectionFragmentModule module,
                                                                               Provider serverManagerProvider,
                                                                               Provider settingsDbProvider,
                                                                               Provider interactorProvider,
                                                                               Provider userSuiteEngineProvider,
                                                                               Provider currentLocationManagerProvider) {
        return new ServerSelectionFragmentModule_ProvidePresenterFactory(module, serverManagerProvider, settingsDbProvider, interactorProvider, userSuiteEngineProvider, currentLocationManagerProvider);
    }

    public static ServerSelectionPresenter providePresenter(ServerSelectionFragmentModule instance,
                                                            ServerManager serverManager,
                                                            SettingsDb settingsDb,
                                                            ServerListInteractor interactor,
                                                            UserSuiteEngine userSuiteEngine,
                                                            CurrentLocationManager currentLocationManager) {
        // A null result from the module is turned into a NullPointerException here rather than
        // being handed on as a presenter.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(serverManager, settingsDb, interactor, userSuiteEngine, currentLocationManager));
    }

    @Override
    public ServerSelectionPresenter get() {
        // Each call queries every provider again, left to right from serverManager to
        // currentLocationManager, so whether instances are shared depends on how those providers
        // are scoped.
        return providePresenter(module, (ServerManager) serverManagerProvider.get(), (SettingsDb) settingsDbProvider.get(), (ServerListInteractor) interactorProvider.get(), (UserSuiteEngine) userSuiteEngineProvider.get(), (CurrentLocationManager) currentLocationManagerProvider.get());
    }
}

/*
 * Builds a ServerSelectionPresenter on demand by taking five values from untyped providers and
 * passing them to ServerSelectionModule.providePresenter. create only stores the module and
 * providers and does not call them. Each get() asks every provider for a value, casts it, and
 * calls the module again, so no presenter is cached in this class. provideInstance can also be
 * called directly with values that are already resolved, and it throws a NullPointerException if
 * the module returns null.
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

public final class ServerSelectionModule_ProvidePresenterFactory implements Factory {

    private final ServerSelectionModule module;

    /**
     * Must yield a ServerManager; get() casts its value and passes it first.
     */
    private final Provider engine;

    /**
     * Yields the SettingsDb that get() passes second.
     */
    private final Provider serverList;

    /**
     * Yields the ServerListInteractor that get() passes third.
     */
    private final Provider dataSource;

    /**
     * Supplies the UserSuiteEngine passed in the controller position.
     */
    private final Provider settings;

    /**
     * Yields the CurrentLocationManager that get() passes last.
     */
    private final Provider analytics;

    /**
     * Private, so instances come only from create.
     */
    private ServerSelectionModule_ProvidePresenterFactory(ServerSelectionModule module, Provider engine,
            Provider serverList, Provider dataSource, Provider settings, Provider analytics) {
        this.module = module;
        this.engine = engine;
        this.serverList = serverList;
        this.dataSource = dataSource;
        this.settings = settings;
        this.analytics = analytics;
    }

    public static ServerSelectionModule_ProvidePresenterFactory create(ServerSelectionModule module,
            Provider engine, Provider serverList,
            Provider dataSource, Provider settings, Provider analytics) {
        return new ServerSelectionModule_ProvidePresenterFactory(module, engine, serverList,
                dataSource, settings, analytics);
    }

    /**
     * The order must match providePresenter. The SettingsDb goes second and the
     * UserSuiteEngine fourth, whatever the parameter names say.
     */
    public static ServerSelectionPresenter provideInstance(ServerSelectionModule module,
            ServerManager engine, SettingsDb serverList, ServerListInteractor dataSource,
            UserSuiteEngine settings, CurrentLocationManager analytics) {
        return Preconditions.checkNotNullFromProvides(
                module.providePresenter(engine, serverList, dataSource, settings, analytics));
    }

    /**
     * Casts are tied to position, so a provider handed to create in the wrong slot throws
     * ClassCastException here, on the first get(), not at create time.
     */
    @Override
    public ServerSelectionPresenter get() {
        return provideInstance(module, (ServerManager) engine.get(), (SettingsDb) serverList.get(),
                (ServerListInteractor) dataSource.get(), (UserSuiteEngine) settings.get(),
                (CurrentLocationManager) analytics.get());
    }
}

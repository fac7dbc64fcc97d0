/*
 * Supplies the server-selection screen's presenter and its server-list interactor, building both
 * from dependencies the caller passes in. The DisplayLayout given to the constructor is kept for
 * the module's lifetime and handed to each interactor built here. Each interactor also gets the
 * Android main-thread scheduler from RxAndroid. The presenter takes a ServerListInteractor as its
 * third argument, the same type provideDataSource returns.
 */
package com.dranenor.mobile4.screens.main.serverselection.injection;

import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.app.data.ServerListInteractorImpl;
import com.dranenor.mobile4.app.data.ServerListInteractor;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionPresenter;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionPresenterImpl;
import com.dranenor.speedtestengine.ConfigCallParameterCollector;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.Module;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Module
public class ServerSelectionModule {

    /**
     * Set once in the constructor and passed unchanged to every ServerListInteractorImpl that
     * provideDataSource builds.
     */
    private final DisplayLayout screen;

    public ServerSelectionModule(DisplayLayout screen) {
        this.screen = screen;
    }

    /**
     * Arguments go to ServerSelectionPresenterImpl in the order received: the UserSuiteEngine
     * called controller is fourth and the CurrentLocationManager called analytics is fifth.
     */
    @Scoped
    public ServerSelectionPresenter providePresenter(ServerManager engine, SettingsDb settings,
            ServerListInteractor dataSource, UserSuiteEngine controller, CurrentLocationManager analytics) {
        return new ServerSelectionPresenterImpl(engine, settings, dataSource, controller,
                analytics);
    }

    @Scoped
    public ServerListInteractor provideDataSource(ServerManager engine, O2NetworkService serverApi,
            ConfigCallParameterCollector bucketProvider, ConfigDataSource configSource) {
        // AndroidSchedulers.mainThread() fills the second constructor slot, so work the interactor
        // schedules on it runs on the Android main thread; the stored screen is the last argument.
        return new ServerListInteractorImpl(engine, AndroidSchedulers.mainThread(),
                serverApi, bucketProvider, configSource, screen);
    }

}

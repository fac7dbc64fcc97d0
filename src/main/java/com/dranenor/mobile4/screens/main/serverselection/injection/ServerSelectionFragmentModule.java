package com.dranenor.mobile4.screens.main.serverselection.injection;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.app.data.ServerListInteractor;
import com.dranenor.mobile4.app.data.ServerListInteractorImpl;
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

/**
 * The server picker's module, as its two factories call it: the presenter over the server list
 * interactor, and the interactor, which appends fetched pages to the server manager on the main
 * thread and shows the picker as a dialog on the layout bucket this module is given.
 */
@Module
public class ServerSelectionFragmentModule {
    private final DisplayLayout displayLayout;

    public ServerSelectionFragmentModule(DisplayLayout displayLayout) {
        this.displayLayout = displayLayout;
    }

    public ServerSelectionPresenter providePresenter(ServerManager serverManager,
            SettingsDb settingsDb, ServerListInteractor interactor, UserSuiteEngine userSuiteEngine,
            CurrentLocationManager currentLocationManager) {
        return new ServerSelectionPresenterImpl(serverManager, settingsDb, interactor,
                userSuiteEngine, currentLocationManager);
    }

    public ServerListInteractor provideServerListInteractor(ServerManager serverManager,
            O2NetworkService networkService, ConfigCallParameterCollector parameterCollector,
            ConfigDataSource configDataSource) {
        return new ServerListInteractorImpl(serverManager, AndroidSchedulers.mainThread(),
                networkService, parameterCollector, configDataSource, displayLayout);
    }
}

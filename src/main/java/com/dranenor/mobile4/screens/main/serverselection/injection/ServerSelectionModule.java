package com.dranenor.mobile4.screens.main.serverselection.injection;

import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.UserSuiteController;
import com.dranenor.mobile4.app.data.ServerListManager;
import com.dranenor.mobile4.app.data.ServerRepository;
import com.dranenor.mobile4.app.data.network.RatingApi;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionPresenter;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionPresenterImpl;
import com.dranenor.speedtestengine.BucketProvider;
import com.dranenor.speedtestengine.ConfigSource;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.Module;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Each module instance carries one DisplayLayout, and every ServerListManager it creates receives
 * that same layout.
 */
@Module
public class ServerSelectionModule {

    private final DisplayLayout screen;

    public ServerSelectionModule(DisplayLayout screen) {
        this.screen = screen;
    }

    @Scoped
    public ServerSelectionPresenter providePresenter(ServerManager engine, SettingsDb settings,
            ServerRepository dataSource, UserSuiteController controller, CurrentLocationManager analytics) {
        // Arguments pass through in constructor order: engine, settings, dataSource, controller,
        // analytics.
        return new ServerSelectionPresenterImpl(engine, settings, dataSource, controller,
                analytics);
    }

    @Scoped
    public ServerRepository provideDataSource(ServerManager engine, RatingApi serverApi,
            BucketProvider bucketProvider, ConfigSource configSource) {
        // The list manager gets the Android main-thread scheduler, so work it schedules there runs
        // on the UI thread.
        return new ServerListManager(engine, AndroidSchedulers.mainThread(),
                serverApi, bucketProvider, configSource, screen);
    }

}

/*
 * Supplies a ServerManager from six dependencies: an executor, a native library loader, a settings
 * store, a database shim, a scheduler and a location manager. Each get() fetches all six from
 * their providers and passes them to AppModule.providesServerManager. Nothing is cached here, so
 * every call runs the module method again, and any sharing of one instance has to come from
 * outside this class. The static providesServerManager serves callers that already hold the six
 * values, and both paths reject a null module result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.AppScheduler;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestDbShim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesServerManagerFactory implements Factory<ServerManager> {
    private final AppModule module;

    private final Provider<ExecutorService> executorServiceProvider;

    private final Provider<NativeLibraryLoader> nativeLibraryLoaderProvider;

    private final Provider<SettingsDb> settingsDbProvider;

    private final Provider<SpeedTestDbShim> dbProvider;

    /**
     * Despite its name, this provider yields an AppScheduler, which reaches the module method as
     * its handler parameter.
     */
    private final Provider<AppScheduler> iHandlerProvider;

    private final Provider<CurrentLocationManager> currentLocationManagerProvider;

    public AppModule_ProvidesServerManagerFactory(AppModule module, Provider<ExecutorService> executorServiceProvider, Provider<NativeLibraryLoader> nativeLibraryLoaderProvider, Provider<SettingsDb> settingsDbProvider, Provider<SpeedTestDbShim> dbProvider, Provider<AppScheduler> iHandlerProvider, Provider<CurrentLocationManager> currentLocationManagerProvider) {
        this.module = module;
        this.executorServiceProvider = executorServiceProvider;
        this.nativeLibraryLoaderProvider = nativeLibraryLoaderProvider;
        this.settingsDbProvider = settingsDbProvider;
        this.dbProvider = dbProvider;
        this.iHandlerProvider = iHandlerProvider;
        this.currentLocationManagerProvider = currentLocationManagerProvider;
    }

    public static AppModule_ProvidesServerManagerFactory create(AppModule module, Provider<ExecutorService> executorServiceProvider, Provider<NativeLibraryLoader> nativeLibraryLoaderProvider, Provider<SettingsDb> settingsDbProvider, Provider<SpeedTestDbShim> dbProvider, Provider<AppScheduler> iHandlerProvider, Provider<CurrentLocationManager> currentLocationManagerProvider) {
        return new AppModule_ProvidesServerManagerFactory(module, executorServiceProvider, nativeLibraryLoaderProvider, settingsDbProvider, dbProvider, iHandlerProvider, currentLocationManagerProvider);
    }

    public static ServerManager providesServerManager(AppModule instance, ExecutorService executorService, NativeLibraryLoader nativeLibraryLoader, SettingsDb settingsDb, SpeedTestDbShim db, AppScheduler handler, CurrentLocationManager currentLocationManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so the failure shows up at the injection point rather than when the ServerManager
        // is first used.
        return Preconditions.checkNotNullFromProvides(instance.providesServerManager(executorService, nativeLibraryLoader, settingsDb, db, handler, currentLocationManager));
    }

    @Override
    public ServerManager get() {
        // Java evaluates arguments left to right, so the providers are queried in parameter order.
        // If one throws, the later ones are not asked and the module method is not called.
        return providesServerManager(module, executorServiceProvider.get(), nativeLibraryLoaderProvider.get(), settingsDbProvider.get(), dbProvider.get(), iHandlerProvider.get(), currentLocationManagerProvider.get());
    }
}

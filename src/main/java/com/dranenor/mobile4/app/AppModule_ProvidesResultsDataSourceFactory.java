/*
 * Supplies a ResultsDataSource to Dagger by asking AppModule to build one from a results database
 * shim, a ResultDao, the SettingsDb and the DeviceType. The four dependency providers are stored
 * at construction. Each get() resolves all of them and hands the values to the static
 * providesResultsDataSource, which calls the module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.videostore.ResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesResultsDataSourceFactory implements Factory<ResultsDataSource> {
  private final AppModule module;

  private final Provider<ResultsRxDbShim> dbShimProvider;

  private final Provider<ResultDao> resultDaoProvider;

  private final Provider<SettingsDb> settingsProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  public AppModule_ProvidesResultsDataSourceFactory(
      AppModule module,
      Provider<ResultsRxDbShim> dbShimProvider,
      Provider<ResultDao> resultDaoProvider,
      Provider<SettingsDb> settingsProvider,
      Provider<DeviceType> deviceTypeProvider) {
    this.module = module;
    this.dbShimProvider = dbShimProvider;
    this.resultDaoProvider = resultDaoProvider;
    this.settingsProvider = settingsProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public ResultsDataSource get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order
    // before the module method runs. Nothing is cached here, so every get() reaches the module
    // again.
    return providesResultsDataSource(
        module,
        dbShimProvider.get(),
        resultDaoProvider.get(),
        settingsProvider.get(),
        deviceTypeProvider.get());
  }

  public static AppModule_ProvidesResultsDataSourceFactory create(
      AppModule module,
      Provider<ResultsRxDbShim> dbShimProvider,
      Provider<ResultDao> resultDaoProvider,
      Provider<SettingsDb> settingsProvider,
      Provider<DeviceType> deviceTypeProvider) {
    return new AppModule_ProvidesResultsDataSourceFactory(
        module, dbShimProvider, resultDaoProvider, settingsProvider, deviceTypeProvider);
  }

  public static ResultsDataSource providesResultsDataSource(
      AppModule instance,
      ResultsRxDbShim dbShim,
      ResultDao resultDao,
      SettingsDb settings,
      DeviceType deviceType) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null data source from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesResultsDataSource(dbShim, resultDao, settings, deviceType));
  }
}

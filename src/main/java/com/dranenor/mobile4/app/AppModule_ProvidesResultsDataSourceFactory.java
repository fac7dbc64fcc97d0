package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.videostore.ResultDao;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies a ResultsDataSource by calling AppModule.providesResultsDataSource with four
 * dependencies taken from providers.
 */
public final class AppModule_ProvidesResultsDataSourceFactory implements c<ResultsDataSource> {
  private final AppModule module;

  private final f<ResultsRxDbShim> dbShimProvider;

  private final f<ResultDao> resultDaoProvider;

  private final f<SettingsDb> settingsProvider;

  private final f<DeviceType> deviceTypeProvider;

  public AppModule_ProvidesResultsDataSourceFactory(
      AppModule module,
      f<ResultsRxDbShim> dbShimProvider,
      f<ResultDao> resultDaoProvider,
      f<SettingsDb> settingsProvider,
      f<DeviceType> deviceTypeProvider) {
    this.module = module;
    this.dbShimProvider = dbShimProvider;
    this.resultDaoProvider = resultDaoProvider;
    this.settingsProvider = settingsProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public ResultsDataSource get() {
    // Every call asks each provider again and calls the module method again. Whether callers share
    // one instance depends on the providers and the module, not on this class.
    return providesResultsDataSource(
        module,
        dbShimProvider.get(),
        resultDaoProvider.get(),
        settingsProvider.get(),
        deviceTypeProvider.get());
  }

  public static AppModule_ProvidesResultsDataSourceFactory create(
      AppModule module,
      f<ResultsRxDbShim> dbShimProvider,
      f<ResultDao> resultDaoProvider,
      f<SettingsDb> settingsProvider,
      f<DeviceType> deviceTypeProvider) {
    return new AppModule_ProvidesResultsDataSourceFactory(
        module, dbShimProvider, resultDaoProvider, settingsProvider, deviceTypeProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies. The argument order must
   * match the module method.
   */
  public static ResultsDataSource providesResultsDataSource(
      AppModule instance,
      ResultsRxDbShim dbShim,
      ResultDao resultDao,
      SettingsDb settings,
      DeviceType deviceType) {
    return e.e(instance.providesResultsDataSource(dbShim, resultDao, settings, deviceType));
  }
}

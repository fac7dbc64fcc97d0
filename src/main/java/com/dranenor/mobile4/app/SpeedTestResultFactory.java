/*
 * Yields an AppReport.Factory, a type nested in AppReport, by passing an AppVersionManager and a
 * GitCommitDataSource to AppModule.providesAppReport_Factory. The version manager is the type
 * SpeedTestManagerFactory supplies.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtestengine.reporting.data.GitCommitDataSource;
import com.dranenor.speedtestengine.reporting.models.AppReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces an AppReport.Factory from the version manager and the GitCommitDataSource.
 * Every get makes a fresh call to the module.
 */
public final class SpeedTestResultFactory implements Factory<AppReport.Factory> {
  private final AppModule module;

  /**
   * Supplies the AppVersionManager passed first.
   */
  private final Provider<AppVersionManager> managerProvider;

  /**
   * Supplies the GitCommitDataSource passed second.
   */
  private final Provider<GitCommitDataSource> dataProvider;

  private SpeedTestResultFactory(AppModule module, Provider<AppVersionManager> managerProvider,
      Provider<GitCommitDataSource> dataProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Resolves the manager, then the data source, on every call. No built factory is kept between
   * calls.
   */
  @Override
  public AppReport.Factory get() {
    return provideResultReport(module, managerProvider.get(), dataProvider.get());
  }

  public static SpeedTestResultFactory create(AppModule module, Provider<AppVersionManager> managerProvider,
      Provider<GitCommitDataSource> dataProvider) {
    return new SpeedTestResultFactory(module, managerProvider, dataProvider);
  }

  /**
   * Returns the module's result, or throws NullPointerException when it is null.
   */
  public static AppReport.Factory provideResultReport(AppModule instance,
      AppVersionManager manager, GitCommitDataSource data) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppReport_Factory(manager, data));
  }
}

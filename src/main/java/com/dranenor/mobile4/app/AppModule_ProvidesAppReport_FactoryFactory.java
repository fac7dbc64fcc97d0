/*
 * Yields an AppReport.Factory by resolving an AppVersionManager and a GitCommitDataSource from
 * their providers and passing both, with the held AppModule, to the module's
 * providesAppReport_Factory. The static create and the constructor only store references, so no
 * dependency is touched until get is called.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtestengine.reporting.data.GitCommitDataSource;
import com.dranenor.speedtestengine.reporting.models.AppReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAppReport_FactoryFactory implements Factory<AppReport.Factory> {
  private final AppModule module;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<GitCommitDataSource> gitCommitDataSourceProvider;

  public AppModule_ProvidesAppReport_FactoryFactory(AppModule module,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<GitCommitDataSource> gitCommitDataSourceProvider) {
    this.module = module;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.gitCommitDataSourceProvider = gitCommitDataSourceProvider;
  }

  @Override
  public AppReport.Factory get() {
    // Dependencies resolve left to right, version manager first, each time get runs; the returned
    // factory is not kept.
    return providesAppReport_Factory(module, appVersionManagerProvider.get(), gitCommitDataSourceProvider.get());
  }

  public static AppModule_ProvidesAppReport_FactoryFactory create(AppModule module,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<GitCommitDataSource> gitCommitDataSourceProvider) {
    return new AppModule_ProvidesAppReport_FactoryFactory(module, appVersionManagerProvider, gitCommitDataSourceProvider);
  }

  public static AppReport.Factory providesAppReport_Factory(AppModule instance,
      AppVersionManager appVersionManager, GitCommitDataSource gitCommitDataSource) {
    // A null from the module method raises NullPointerException via checkNotNullFromProvides
    // instead of being handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesAppReport_Factory(appVersionManager, gitCommitDataSource));
  }
}

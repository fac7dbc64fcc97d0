/*
 * Supplies the AmplifyRealtimeManager, which AppModule assembles from four collaborators: the hub
 * publisher, the account results data source, the app visibility monitor and the DataStoreManager.
 * The hub publisher it consumes has the type that the AmplifyHubPublisher factory supplies. On
 * every call, get() resolves the providers in order and passes the results to the static
 * providesAmplifyRealtimeManager. That method delegates to the module and null-checks the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManager;
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAmplifyRealtimeManagerFactory implements Factory {
  private final AppModule module;

  private final Provider amplifyHubPublisherProvider;

  private final Provider accountResultsDataSourceProvider;

  private final Provider appVisibilityMonitorProvider;

  private final Provider dataStoreManagerProvider;

  /**
   * All five arguments are positional and the providers are raw, so a misordered provider compiles
   * but fails with ClassCastException when get() casts its value.
   */
  public AppModule_ProvidesAmplifyRealtimeManagerFactory(
      AppModule module,
      Provider amplifyHubPublisherProvider,
      Provider accountResultsDataSourceProvider,
      Provider appVisibilityMonitorProvider,
      Provider dataStoreManagerProvider) {
    this.module = module;
    this.amplifyHubPublisherProvider = amplifyHubPublisherProvider;
    this.accountResultsDataSourceProvider = accountResultsDataSourceProvider;
    this.appVisibilityMonitorProvider = appVisibilityMonitorProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public AmplifyRealtimeManager get() {
    // Every call re-queries the four providers. Whether the manager receives shared or new
    // collaborators depends on their scoping, not on this factory.
    return providesAmplifyRealtimeManager(
        module,
        (AmplifyHubPublisher) amplifyHubPublisherProvider.get(),
        (AccountResultsDataSource) accountResultsDataSourceProvider.get(),
        (AppVisibilityMonitor) appVisibilityMonitorProvider.get(),
        (DataStoreManager) dataStoreManagerProvider.get());
  }

  public static AppModule_ProvidesAmplifyRealtimeManagerFactory create(
      AppModule module,
      Provider amplifyHubPublisherProvider,
      Provider accountResultsDataSourceProvider,
      Provider appVisibilityMonitorProvider,
      Provider dataStoreManagerProvider) {
    return new AppModule_ProvidesAmplifyRealtimeManagerFactory(
        module,
        amplifyHubPublisherProvider,
        accountResultsDataSourceProvider,
        appVisibilityMonitorProvider,
        dataStoreManagerProvider);
  }

  public static AmplifyRealtimeManager providesAmplifyRealtimeManager(
      AppModule instance,
      AmplifyHubPublisher amplifyHubPublisher,
      AccountResultsDataSource accountResultsDataSource,
      AppVisibilityMonitor appVisibilityMonitor,
      DataStoreManager dataStoreManager) {
    // Every argument is passed straight through, so the order here must match the module method's
    // parameter order.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAmplifyRealtimeManager(
            amplifyHubPublisher, accountResultsDataSource, appVisibilityMonitor, dataStoreManager));
  }
}

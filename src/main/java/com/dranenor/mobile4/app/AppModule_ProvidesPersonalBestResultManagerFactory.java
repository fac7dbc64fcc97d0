package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds the PersonalBestResultManager from the data store manager, results manager, connectivity
 * monitor and Amplify hub publisher.
 */
public final class AppModule_ProvidesPersonalBestResultManagerFactory implements c {
  private final AppModule module;

  private final f dataStoreManagerProvider;

  private final f resultsManagerProvider;

  private final f connectivityMonitorProvider;

  private final f amplifyHubPublisherProvider;

  /**
   * All four providers share type f, so the compiler cannot catch swapped arguments. The order
   * must match the casts in get().
   */
  public AppModule_ProvidesPersonalBestResultManagerFactory(AppModule module,
      f dataStoreManagerProvider, f resultsManagerProvider,
      f connectivityMonitorProvider, f amplifyHubPublisherProvider) {
    this.module = module;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.resultsManagerProvider = resultsManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.amplifyHubPublisherProvider = amplifyHubPublisherProvider;
  }

  public static AppModule_ProvidesPersonalBestResultManagerFactory create(AppModule module,
      f dataStoreManagerProvider, f resultsManagerProvider,
      f connectivityMonitorProvider, f amplifyHubPublisherProvider) {
    return new AppModule_ProvidesPersonalBestResultManagerFactory(module, dataStoreManagerProvider, resultsManagerProvider, connectivityMonitorProvider, amplifyHubPublisherProvider);
  }

  public static PersonalBestResultManager providesPersonalBestResultManager(AppModule module,
      DataStoreManager dataStoreManager, ResultsManager resultsManager,
      ConnectivityMonitor connectivityMonitor, AmplifyHubPublisher amplifyHubPublisher) {
    return (PersonalBestResultManager) e.e(module.providesPersonalBestResultManager(dataStoreManager, resultsManager, connectivityMonitor, amplifyHubPublisher));
  }

  @Override
  public PersonalBestResultManager get() {
    // Providers are queried in argument order, data store first. If one throws, the later ones are
    // never asked and no manager is built.
    return providesPersonalBestResultManager(module, (DataStoreManager) dataStoreManagerProvider.get(), (ResultsManager) resultsManagerProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(), (AmplifyHubPublisher) amplifyHubPublisherProvider.get());
  }
}

/*
 * Builds the PersonalBestResultManager from a DataStoreManager, a ResultsManager, a
 * ConnectivityMonitor and an AmplifyHubPublisher via AppModule.providesPersonalBestResultManager,
 * with each input supplied by its own Provider. The manager is an input to both the
 * PersonalBestAnalyticsImpl factory and the PersonalBestRLAdapter factory. Whether those two share
 * one manager depends on how the provider wrapping this factory is scoped. get() resolves the four
 * inputs and delegates to the static method, which rejects null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPersonalBestResultManagerFactory implements Factory {
  private final AppModule module;

  private final Provider dataStoreManagerProvider;

  private final Provider resultsManagerProvider;

  private final Provider connectivityMonitorProvider;

  private final Provider amplifyHubPublisherProvider;

  /**
   * All four providers are raw, so the compiler cannot catch two of them passed in swapped
   * positions; create() forwards them in the same order as this constructor.
   */
  public AppModule_ProvidesPersonalBestResultManagerFactory(AppModule module,
      Provider dataStoreManagerProvider, Provider resultsManagerProvider,
      Provider connectivityMonitorProvider, Provider amplifyHubPublisherProvider) {
    this.module = module;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.resultsManagerProvider = resultsManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.amplifyHubPublisherProvider = amplifyHubPublisherProvider;
  }

  public static AppModule_ProvidesPersonalBestResultManagerFactory create(AppModule module,
      Provider dataStoreManagerProvider, Provider resultsManagerProvider,
      Provider connectivityMonitorProvider, Provider amplifyHubPublisherProvider) {
    return new AppModule_ProvidesPersonalBestResultManagerFactory(module, dataStoreManagerProvider, resultsManagerProvider, connectivityMonitorProvider, amplifyHubPublisherProvider);
  }

  public static PersonalBestResultManager providesPersonalBestResultManager(AppModule module,
      DataStoreManager dataStoreManager, ResultsManager resultsManager,
      ConnectivityMonitor connectivityMonitor, AmplifyHubPublisher amplifyHubPublisher) {
    // NullPointerException is thrown here if the module returns null, before any consumer sees the
    // manager.
    return Preconditions.checkNotNullFromProvides(module.providesPersonalBestResultManager(dataStoreManager, resultsManager, connectivityMonitor, amplifyHubPublisher));
  }

  @Override
  public PersonalBestResultManager get() {
    // Following Java's left-to-right argument evaluation, the data store is resolved first and the
    // hub publisher last.
    return providesPersonalBestResultManager(module, (DataStoreManager) dataStoreManagerProvider.get(), (ResultsManager) resultsManagerProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(), (AmplifyHubPublisher) amplifyHubPublisherProvider.get());
  }
}

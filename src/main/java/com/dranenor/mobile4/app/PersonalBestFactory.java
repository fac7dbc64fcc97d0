/*
 * Dagger factory for PersonalBestResultManager, built by
 * AppModule.providesPersonalBestResultManager from a DataStoreManager, a ResultsManager, a
 * ConnectivityMonitor and an AmplifyHubPublisher. get casts each raw provider value to its
 * parameter type and passes them on, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;

/**
 * Adapts AppModule.providePersonalBestResultManager. Every get() fetches all four dependencies again and
 * calls the module again, so any sharing of the source is up to the module.
 */
public final class PersonalBestFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final dagger.internal.Provider dataStoreManagerProvider;

  /**
   * This provider must yield a ResultsManager; get casts its value to that type and passes it as
   * resultsRepository.
   */
  private final dagger.internal.Provider resultsRepositoryProvider;

  private final dagger.internal.Provider connectivityMonitorProvider;

  private final dagger.internal.Provider amplifyHubPublisherProvider;

  /**
   * Stores the providers only; no dependency is created until get is called.
   */
  private PersonalBestFactory(AppModule module, dagger.internal.Provider dataStoreManagerProvider,
      dagger.internal.Provider resultsRepositoryProvider, dagger.internal.Provider connectivityMonitorProvider,
      dagger.internal.Provider amplifyHubPublisherProvider) {
    this.module = module;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.resultsRepositoryProvider = resultsRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.amplifyHubPublisherProvider = amplifyHubPublisherProvider;
  }

  @Override
  public PersonalBestResultManager get() {
    // Arguments are evaluated left to right, so the data store manager is fetched first and the
    // hub publisher last; a ClassCastException from any cast stops the call before the module
    // runs.
    return proxyProvidePersonalBestResultManager(module, (DataStoreManager) dataStoreManagerProvider.get(), (ResultsManager) resultsRepositoryProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(), (AmplifyHubPublisher) amplifyHubPublisherProvider.get());
  }

  public static PersonalBestFactory create(AppModule module, dagger.internal.Provider dataStoreManagerProvider,
      dagger.internal.Provider resultsRepositoryProvider, dagger.internal.Provider connectivityMonitorProvider,
      dagger.internal.Provider amplifyHubPublisherProvider) {
    // Private constructor, so create is the only entry point.
    return new PersonalBestFactory(module, dataStoreManagerProvider, resultsRepositoryProvider, connectivityMonitorProvider, amplifyHubPublisherProvider);
  }

  /**
   * Static, so a caller that already has the four values can reach the module without a factory
   * instance.
   */
  public static PersonalBestResultManager proxyProvidePersonalBestResultManager(AppModule instance,
      DataStoreManager dataStoreManager, ResultsManager resultsRepository,
      ConnectivityMonitor connectivityMonitor, AmplifyHubPublisher amplifyHubPublisher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesPersonalBestResultManager(dataStoreManager, resultsRepository, connectivityMonitor, amplifyHubPublisher));
  }
}

package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestSource;
import com.dranenor.speedtest.app.net.ConnectivityMonitor;

/**
 * Adapts AppModule.providePersonalBestSource. Every get() fetches all four dependencies again and
 * calls the module again, so any sharing of the source is up to the module.
 */
public final class PersonalBestFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final dagger.internal.Provider dataStoreManagerProvider;

  private final dagger.internal.Provider resultsRepositoryProvider;

  private final dagger.internal.Provider connectivityMonitorProvider;

  private final dagger.internal.Provider amplifyHubPublisherProvider;

  /**
   * Private constructor; instances come only from create.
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
  public PersonalBestSource get() {
    // Each cast assumes its provider yields that type. A mismatch throws ClassCastException at
    // this call.
    return proxyProvidePersonalBestSource(module, (DataStoreManager) dataStoreManagerProvider.get(), (ResultsRepository) resultsRepositoryProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(), (AmplifyHubPublisher) amplifyHubPublisherProvider.get());
  }

  /**
   * All four providers share one static type, so two swapped arguments still compile. The order
   * must follow the names.
   */
  public static PersonalBestFactory create(AppModule module, dagger.internal.Provider dataStoreManagerProvider,
      dagger.internal.Provider resultsRepositoryProvider, dagger.internal.Provider connectivityMonitorProvider,
      dagger.internal.Provider amplifyHubPublisherProvider) {
    return new PersonalBestFactory(module, dataStoreManagerProvider, resultsRepositoryProvider, connectivityMonitorProvider, amplifyHubPublisherProvider);
  }

  /**
   * Lets callers skip the providers and pass the objects directly.
   */
  public static PersonalBestSource proxyProvidePersonalBestSource(AppModule instance,
      DataStoreManager dataStoreManager, ResultsRepository resultsRepository,
      ConnectivityMonitor connectivityMonitor, AmplifyHubPublisher amplifyHubPublisher) {
    return (PersonalBestSource) dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalBestSource(dataStoreManager, resultsRepository, connectivityMonitor, amplifyHubPublisher));
  }
}

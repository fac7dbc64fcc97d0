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
public final class PersonalBestFactory implements dagger.internal.c {
  private final AppModule module;

  private final dagger.internal.f dataStoreManagerProvider;

  private final dagger.internal.f resultsRepositoryProvider;

  private final dagger.internal.f connectivityMonitorProvider;

  private final dagger.internal.f amplifyHubPublisherProvider;

  /**
   * Private constructor; instances come only from create.
   */
  private PersonalBestFactory(AppModule module, dagger.internal.f dataStoreManagerProvider,
      dagger.internal.f resultsRepositoryProvider, dagger.internal.f connectivityMonitorProvider,
      dagger.internal.f amplifyHubPublisherProvider) {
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
  public static PersonalBestFactory create(AppModule module, dagger.internal.f dataStoreManagerProvider,
      dagger.internal.f resultsRepositoryProvider, dagger.internal.f connectivityMonitorProvider,
      dagger.internal.f amplifyHubPublisherProvider) {
    return new PersonalBestFactory(module, dataStoreManagerProvider, resultsRepositoryProvider, connectivityMonitorProvider, amplifyHubPublisherProvider);
  }

  /**
   * Lets callers skip the providers and pass the objects directly.
   */
  public static PersonalBestSource proxyProvidePersonalBestSource(AppModule instance,
      DataStoreManager dataStoreManager, ResultsRepository resultsRepository,
      ConnectivityMonitor connectivityMonitor, AmplifyHubPublisher amplifyHubPublisher) {
    return (PersonalBestSource) dagger.internal.e.e(instance.providePersonalBestSource(dataStoreManager, resultsRepository, connectivityMonitor, amplifyHubPublisher));
  }
}

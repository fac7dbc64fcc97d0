/*
 * Builds the ResultsManager binding by feeding a ResultsRepository, a DataStoreManager and a
 * ShareResultsIntentFactory into AppModule.providesResultsManager. create() and the constructor
 * only store the module and the three providers. The work happens when get() resolves each
 * provider and routes the values through the static providesResultsManager, which also guards
 * against a null return.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesResultsManagerFactory implements Factory<ResultsManager> {
  private final AppModule module;

  private final Provider<ResultsRepository> resultsRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<ShareResultsIntentFactory> shareResultsIntentFactoryProvider;

  public AppModule_ProvidesResultsManagerFactory(
      AppModule module,
      Provider<ResultsRepository> resultsRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<ShareResultsIntentFactory> shareResultsIntentFactoryProvider) {
    this.module = module;
    this.resultsRepositoryProvider = resultsRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.shareResultsIntentFactoryProvider = shareResultsIntentFactoryProvider;
  }

  @Override
  public ResultsManager get() {
    // The providers are resolved left to right, repository first. If one of them throws, the later
    // ones are not consulted and the module is not called.
    return providesResultsManager(
        module,
        resultsRepositoryProvider.get(),
        dataStoreManagerProvider.get(),
        shareResultsIntentFactoryProvider.get());
  }

  public static AppModule_ProvidesResultsManagerFactory create(
      AppModule module,
      Provider<ResultsRepository> resultsRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<ShareResultsIntentFactory> shareResultsIntentFactoryProvider) {
    return new AppModule_ProvidesResultsManagerFactory(
        module,
        resultsRepositoryProvider,
        dataStoreManagerProvider,
        shareResultsIntentFactoryProvider);
  }

  /**
   * Because it is static, code that already holds the three dependencies can get a ResultsManager
   * here without building the factory. It still throws NullPointerException when the module
   * returns null.
   */
  public static ResultsManager providesResultsManager(
      AppModule instance,
      ResultsRepository resultsRepository,
      DataStoreManager dataStoreManager,
      ShareResultsIntentFactory shareResultsIntentFactory) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesResultsManager(
            resultsRepository, dataStoreManager, shareResultsIntentFactory));
  }
}

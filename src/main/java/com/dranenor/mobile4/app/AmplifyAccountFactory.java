/*
 * Supplies an AmplifyRealtimeManager by handing an AmplifyHubPublisher, an
 * AccountResultsDataSource, an AppVisibilityMonitor and a DataStoreManager to
 * AppModule.providesAmplifyRealtimeManager. create() only stores the module and the four
 * providers, and get() resolves them and forwards to the static provideAmplifyAccount, which
 * rejects a null module result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyRealtimeManager;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles an AmplifyRealtimeManager from four dependencies: hub publisher, account results
 * source, activity monitor and data store manager. All are fetched in that order on every get().
 */
public final class AmplifyAccountFactory implements Factory<AmplifyRealtimeManager> {
  private final AppModule module;

  /**
   * amplifyProvider yields the AmplifyHubPublisher, the first module argument.
   */
  private final Provider<AmplifyHubPublisher> amplifyProvider;

  private final Provider<AccountResultsDataSource> resultsProvider;

  /**
   * appProvider yields the AppVisibilityMonitor, the third module argument.
   */
  private final Provider<AppVisibilityMonitor> appProvider;

  /**
   * mapperProvider yields the DataStoreManager, the last module argument.
   */
  private final Provider<DataStoreManager> mapperProvider;

  private AmplifyAccountFactory(AppModule module, Provider<AmplifyHubPublisher> amplifyProvider,
      Provider<AccountResultsDataSource> resultsProvider,
      Provider<AppVisibilityMonitor> appProvider, Provider<DataStoreManager> mapperProvider) {
    this.module = module;
    this.amplifyProvider = amplifyProvider;
    this.resultsProvider = resultsProvider;
    this.appProvider = appProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AmplifyRealtimeManager get() {
    // Four provider lookups and one module call happen per get(). Whether the same dependency
    // objects come back each time is decided by those providers, not by this class.
    return provideAmplifyAccount(module, amplifyProvider.get(), resultsProvider.get(), appProvider.get(), mapperProvider.get());
  }

  public static AmplifyAccountFactory create(AppModule module,
      Provider<AmplifyHubPublisher> amplifyProvider,
      Provider<AccountResultsDataSource> resultsProvider,
      Provider<AppVisibilityMonitor> appProvider, Provider<DataStoreManager> mapperProvider) {
    return new AmplifyAccountFactory(module, amplifyProvider, resultsProvider, appProvider, mapperProvider);
  }

  /**
   * Parameter order mirrors providesAmplifyRealtimeManager. All four types differ, so a swapped
   * argument fails to compile rather than wiring the wrong object.
   */
  public static AmplifyRealtimeManager provideAmplifyAccount(AppModule instance,
      AmplifyHubPublisher publisher, AccountResultsDataSource resultsDataSource,
      AppVisibilityMonitor appMonitor, DataStoreManager dataStoreManager) {
    // A null manager from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesAmplifyRealtimeManager(publisher, resultsDataSource, appMonitor, dataStoreManager));
  }
}

/*
 * Adapts a UserTestOptionsDataSource into a ConnectionTestOptions.Provider by passing it to
 * AppModule.providesUserTestOptionsProvider. The data source is not resolved until get, and each
 * get makes a new module call whose result must not be null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.speedtestengine.ConnectionTestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUserTestOptionsProviderFactory implements Factory<ConnectionTestOptions.Provider> {
  private final AppModule module;

  private final Provider<UserTestOptionsDataSource> dataSourceProvider;

  public AppModule_ProvidesUserTestOptionsProviderFactory(AppModule module,
      Provider<UserTestOptionsDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ConnectionTestOptions.Provider get() {
    // The data source comes through its own provider, so its scope and creation are decided
    // elsewhere in the graph.
    return providesUserTestOptionsProvider(module, dataSourceProvider.get());
  }

  public static AppModule_ProvidesUserTestOptionsProviderFactory create(AppModule module,
      Provider<UserTestOptionsDataSource> dataSourceProvider) {
    return new AppModule_ProvidesUserTestOptionsProviderFactory(module, dataSourceProvider);
  }

  public static ConnectionTestOptions.Provider providesUserTestOptionsProvider(AppModule instance,
      UserTestOptionsDataSource dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserTestOptionsProvider(dataSource));
  }
}

/*
 * Supplies an AccountResultsDataSource from the module's no-argument method and guards against a
 * null return with a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAccountResultsDataSourceFactory implements Factory<AccountResultsDataSource> {
  private final AppModule module;

  public AppModule_ProvidesAccountResultsDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AccountResultsDataSource get() {
    // Nothing is cached, so each get calls the module method again; repeated calls return the same
    // object only if that method does.
    return providesAccountResultsDataSource(module);
  }

  public static AppModule_ProvidesAccountResultsDataSourceFactory create(AppModule module) {
    return new AppModule_ProvidesAccountResultsDataSourceFactory(module);
  }

  public static AccountResultsDataSource providesAccountResultsDataSource(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesAccountResultsDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

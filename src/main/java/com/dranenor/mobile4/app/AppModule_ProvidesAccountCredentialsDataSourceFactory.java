/*
 * Supplies an AccountCredentialsDataSource from the module's no-argument method and throws
 * NullPointerException if it is null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its result type is the only input of AppModule_ProvidesAccountCredentialsRepositoryFactory,
 * which receives it through a Provider and asks for it on each of its own get calls.
 */
public final class AppModule_ProvidesAccountCredentialsDataSourceFactory implements Factory<AccountCredentialsDataSource> {
  private final AppModule module;

  public AppModule_ProvidesAccountCredentialsDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AccountCredentialsDataSource get() {
    return providesAccountCredentialsDataSource(module);
  }

  public static AppModule_ProvidesAccountCredentialsDataSourceFactory create(AppModule module) {
    return new AppModule_ProvidesAccountCredentialsDataSourceFactory(module);
  }

  public static AccountCredentialsDataSource providesAccountCredentialsDataSource(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesAccountCredentialsDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an AccountCredentialsRepository by handing an AccountCredentialsDataSource to the
 * module's providesAccountCredentialsRepository. The data source comes from a provider on each
 * get, and the static method then returns the module's result or throws NullPointerException on
 * null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.AccountCredentialsDataSource;
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAccountCredentialsRepositoryFactory implements Factory<AccountCredentialsRepository> {
  private final AppModule module;

  /**
   * Fetched lazily inside get. The repository built here is in turn an input of the sign-in
   * manager factory, so this link sits between the data source and sign-in.
   */
  private final Provider<AccountCredentialsDataSource> accountCredentialsDataSourceProvider;

  public AppModule_ProvidesAccountCredentialsRepositoryFactory(AppModule module,
      Provider<AccountCredentialsDataSource> accountCredentialsDataSourceProvider) {
    this.module = module;
    this.accountCredentialsDataSourceProvider = accountCredentialsDataSourceProvider;
  }

  @Override
  public AccountCredentialsRepository get() {
    return providesAccountCredentialsRepository(module, accountCredentialsDataSourceProvider.get());
  }

  public static AppModule_ProvidesAccountCredentialsRepositoryFactory create(AppModule module,
      Provider<AccountCredentialsDataSource> accountCredentialsDataSourceProvider) {
    return new AppModule_ProvidesAccountCredentialsRepositoryFactory(module, accountCredentialsDataSourceProvider);
  }

  /**
   * Can be called directly with a data source already in hand; the null check is the same as
   * through get.
   */
  public static AccountCredentialsRepository providesAccountCredentialsRepository(AppModule instance,
      AccountCredentialsDataSource accountCredentialsDataSource) {
    return Preconditions.checkNotNull(instance.providesAccountCredentialsRepository(accountCredentialsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}

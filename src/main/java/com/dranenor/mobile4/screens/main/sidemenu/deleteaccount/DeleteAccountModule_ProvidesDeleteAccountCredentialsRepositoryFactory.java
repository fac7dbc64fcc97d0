/*
 * Builds a DeleteAccountCredentialsRepository from a DeleteAccountDataSource obtained through a
 * provider. DeleteAccountModule_ProvidesDeleteAccountDataSourceFactory produces that data source
 * type, and the repository this class yields is an input to both the deletion manager and
 * interactor factories in this package.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountCredentialsRepositoryFactory implements Factory<DeleteAccountCredentialsRepository> {
  private final DeleteAccountModule module;

  private final Provider<DeleteAccountDataSource> deleteAccountDataSourceProvider;

  public DeleteAccountModule_ProvidesDeleteAccountCredentialsRepositoryFactory(
      DeleteAccountModule module,
      Provider<DeleteAccountDataSource> deleteAccountDataSourceProvider) {
    this.module = module;
    this.deleteAccountDataSourceProvider = deleteAccountDataSourceProvider;
  }

  public static DeleteAccountModule_ProvidesDeleteAccountCredentialsRepositoryFactory create(
      DeleteAccountModule module,
      Provider<DeleteAccountDataSource> deleteAccountDataSourceProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountCredentialsRepositoryFactory(module, deleteAccountDataSourceProvider);
  }

  public static DeleteAccountCredentialsRepository providesDeleteAccountCredentialsRepository(
      DeleteAccountModule instance, DeleteAccountDataSource deleteAccountDataSource) {
    // checkNotNullFromProvides rejects a null return from the module's method by throwing.
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteAccountCredentialsRepository(deleteAccountDataSource));
  }

  @Override
  public DeleteAccountCredentialsRepository get() {
    // The data source provider is queried on every get(), so reuse depends on that provider.
    return providesDeleteAccountCredentialsRepository(module, deleteAccountDataSourceProvider.get());
  }
}

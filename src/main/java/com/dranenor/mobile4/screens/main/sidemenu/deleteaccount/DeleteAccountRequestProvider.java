/*
 * Wires a data source into the deletion credentials repository. get() first resolves the
 * DeleteAccountDataSource from its provider, then hands it to the held module's
 * providesDeleteAccountCredentialsRepository.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the DeleteAccountCredentialsRepository, which the module builds from a DeleteAccountDataSource.
 * Every get() calls the module again.
 */
public final class DeleteAccountRequestProvider implements Factory<DeleteAccountCredentialsRepository> {
    private final Provider<DeleteAccountDataSource> dataSourceProvider;
    private final DeleteAccountModule module;

    private DeleteAccountRequestProvider(DeleteAccountModule deleteAccountModule, Provider<DeleteAccountDataSource> dataSourceProvider) {
        this.module = deleteAccountModule;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static DeleteAccountRequestProvider create(DeleteAccountModule deleteAccountModule, Provider<DeleteAccountDataSource> dataSourceProvider) {
        return new DeleteAccountRequestProvider(deleteAccountModule, dataSourceProvider);
    }

    /**
     * A null from the module becomes a NullPointerException here instead of being returned.
     */
    public static DeleteAccountCredentialsRepository provideCredentialsRepository(DeleteAccountModule deleteAccountModule, DeleteAccountDataSource deleteAccountDataSource) {
        return Preconditions.checkNotNullFromProvides(deleteAccountModule.providesDeleteAccountCredentialsRepository(deleteAccountDataSource));
    }

    @Override
    public DeleteAccountCredentialsRepository get() {
        // The data source is fetched again on every call, so its provider decides whether the
        // repository receives a shared or a new instance.
        return provideCredentialsRepository(this.module, this.dataSourceProvider.get());
    }
}

/*
 * Supplies DeleteAccountDataSource straight from the module with no other dependencies. Each get()
 * calls providesDeleteAccountDataSource again and rejects a null result.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountRepositoryProvider implements Factory<DeleteAccountDataSource> {
    private final DeleteAccountModule module;

    private DeleteAccountRepositoryProvider(DeleteAccountModule deleteAccountModule) {
        this.module = deleteAccountModule;
    }

    public static DeleteAccountRepositoryProvider create(DeleteAccountModule deleteAccountModule) {
        return new DeleteAccountRepositoryProvider(deleteAccountModule);
    }

    /**
     * Throws NullPointerException if the module returns null. Being static, it needs only the
     * module.
     */
    public static DeleteAccountDataSource provideDataSource(DeleteAccountModule deleteAccountModule) {
        return Preconditions.checkNotNullFromProvides(deleteAccountModule.providesDeleteAccountDataSource());
    }

    @Override
    public DeleteAccountDataSource get() {
        return provideDataSource(this.module);
    }
}

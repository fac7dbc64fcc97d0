/*
 * Produces DeleteAccountInteractor from the credentials repository, the account deletion manager
 * and the sign-in manager, which are passed to providesDeleteAccountInteractor on the module.
 * create and the constructor only store the three providers. Each get() resolves them again,
 * rebuilds through the module and rejects a null result.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManager;
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteAccountUseCaseProvider implements Factory<DeleteAccountInteractor> {
    private final Provider<AccountDeletionManager> accountDeletionProvider;
    private final Provider<AccountSignInManager> accountSignInManagerProvider;
    private final Provider<DeleteAccountCredentialsRepository> credentialsRepositoryProvider;
    private final DeleteAccountModule module;

    /**
     * Parameter order is credentials, deletion, then sign-in, matching create and
     * provideInteractor.
     */
    private DeleteAccountUseCaseProvider(DeleteAccountModule deleteAccountModule, Provider<DeleteAccountCredentialsRepository> credentialsRepositoryProvider, Provider<AccountDeletionManager> accountDeletionProvider, Provider<AccountSignInManager> accountSignInManagerProvider) {
        this.module = deleteAccountModule;
        this.credentialsRepositoryProvider = credentialsRepositoryProvider;
        this.accountDeletionProvider = accountDeletionProvider;
        this.accountSignInManagerProvider = accountSignInManagerProvider;
    }

    public static DeleteAccountUseCaseProvider create(DeleteAccountModule deleteAccountModule, Provider<DeleteAccountCredentialsRepository> credentialsRepositoryProvider, Provider<AccountDeletionManager> accountDeletionProvider, Provider<AccountSignInManager> accountSignInManagerProvider) {
        return new DeleteAccountUseCaseProvider(deleteAccountModule, credentialsRepositoryProvider, accountDeletionProvider, accountSignInManagerProvider);
    }

    /**
     * Throws NullPointerException if the module returns null, so callers of get() always receive a
     * non-null interactor.
     */
    public static DeleteAccountInteractor provideInteractor(DeleteAccountModule deleteAccountModule, DeleteAccountCredentialsRepository credentialsRepository, AccountDeletionManager accountDeletion, AccountSignInManager accountSignInManager) {
        return Preconditions.checkNotNullFromProvides(deleteAccountModule.providesDeleteAccountInteractor(credentialsRepository, accountDeletion, accountSignInManager));
    }

    @Override
    public DeleteAccountInteractor get() {
        // Providers are called in argument order. Any exception from one of them propagates out of
        // get() before the module is reached.
        return provideInteractor(this.module, this.credentialsRepositoryProvider.get(), this.accountDeletionProvider.get(), this.accountSignInManagerProvider.get());
    }
}

/*
 * Builds a DeleteAccountInteractor from the credentials repository, the deletion manager and the
 * sign-in manager, each fetched from its provider inside get(). The credentials repository reaches
 * this class and may also reach the deletion manager that is passed in, so whether both see the
 * same instance depends on the providers given. Nothing is built or fetched at construction time.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManager;
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountInteractorFactory implements Factory<DeleteAccountInteractor> {
  private final DeleteAccountModule module;

  private final Provider<DeleteAccountCredentialsRepository> deleteAccountCredentialsRepositoryProvider;

  private final Provider<AccountDeletionManager> accountDeletionManagerProvider;

  /**
   * The sign-in manager is the only input here that the other delete-account factories in this
   * package do not produce or consume.
   */
  private final Provider<AccountSignInManager> accountSignInManagerProvider;

  public DeleteAccountModule_ProvidesDeleteAccountInteractorFactory(DeleteAccountModule module,
      Provider<DeleteAccountCredentialsRepository> deleteAccountCredentialsRepositoryProvider,
      Provider<AccountDeletionManager> accountDeletionManagerProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    this.module = module;
    this.deleteAccountCredentialsRepositoryProvider = deleteAccountCredentialsRepositoryProvider;
    this.accountDeletionManagerProvider = accountDeletionManagerProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
  }

  public static DeleteAccountModule_ProvidesDeleteAccountInteractorFactory create(
      DeleteAccountModule module,
      Provider<DeleteAccountCredentialsRepository> deleteAccountCredentialsRepositoryProvider,
      Provider<AccountDeletionManager> accountDeletionManagerProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountInteractorFactory(module, deleteAccountCredentialsRepositoryProvider, accountDeletionManagerProvider, accountSignInManagerProvider);
  }

  /**
   * Static path for callers with the dependencies already in hand. Arguments pass to the module in
   * the order repository, deletion manager, sign-in manager, and a null result makes
   * checkNotNullFromProvides throw.
   */
  public static DeleteAccountInteractor providesDeleteAccountInteractor(DeleteAccountModule instance,
      DeleteAccountCredentialsRepository deleteAccountCredentialsRepository,
      AccountDeletionManager accountDeletionManager,
      AccountSignInManager accountSignInManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteAccountInteractor(deleteAccountCredentialsRepository, accountDeletionManager, accountSignInManager));
  }

  @Override
  public DeleteAccountInteractor get() {
    // Each call queries all three providers before calling the module once. If a provider throws,
    // the module is never reached.
    return providesDeleteAccountInteractor(module, deleteAccountCredentialsRepositoryProvider.get(), accountDeletionManagerProvider.get(), accountSignInManagerProvider.get());
  }
}

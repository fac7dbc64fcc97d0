/*
 * Builds an AccountDeletionManager by fetching an account manager, the delete-account credentials
 * repository and account analytics from providers, then passing all three to the module. The
 * credentials repository type is the one
 * DeleteAccountModule_ProvidesDeleteAccountCredentialsRepositoryFactory in this package produces.
 * Each get() queries every provider again and calls the module once, with no caching here.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManager;
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository;
import com.dranenor.speedtest.vpn.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteAccountModule_ProvidesAccountDeletionManagerFactory implements Factory<AccountDeletionManager> {
  private final DeleteAccountModule module;

  /**
   * The AccountManager type comes from a different package tree from the other account classes
   * used here.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeleteAccountCredentialsRepository> deleteAccountCredentialsRepositoryProvider;

  private final Provider<AccountAnalytics> accountAnalyticsProvider;

  public DeleteAccountModule_ProvidesAccountDeletionManagerFactory(DeleteAccountModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeleteAccountCredentialsRepository> deleteAccountCredentialsRepositoryProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.deleteAccountCredentialsRepositoryProvider = deleteAccountCredentialsRepositoryProvider;
    this.accountAnalyticsProvider = accountAnalyticsProvider;
  }

  public static DeleteAccountModule_ProvidesAccountDeletionManagerFactory create(
      DeleteAccountModule module, Provider<AccountManager> accountManagerProvider,
      Provider<DeleteAccountCredentialsRepository> deleteAccountCredentialsRepositoryProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    return new DeleteAccountModule_ProvidesAccountDeletionManagerFactory(module, accountManagerProvider, deleteAccountCredentialsRepositoryProvider, accountAnalyticsProvider);
  }

  /**
   * The static form takes the three dependencies already resolved. If the module method returns
   * null, checkNotNullFromProvides throws at this point, before any consumer can hold a null
   * deletion manager.
   */
  public static AccountDeletionManager providesAccountDeletionManager(DeleteAccountModule instance,
      AccountManager accountManager, DeleteAccountCredentialsRepository deleteAccountCredentialsRepository,
      AccountAnalytics accountAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccountDeletionManager(accountManager, deleteAccountCredentialsRepository, accountAnalytics));
  }

  @Override
  public AccountDeletionManager get() {
    // The dependencies are fetched in this order: account manager, credentials repository,
    // analytics.
    return providesAccountDeletionManager(module, accountManagerProvider.get(), deleteAccountCredentialsRepositoryProvider.get(), accountAnalyticsProvider.get());
  }
}

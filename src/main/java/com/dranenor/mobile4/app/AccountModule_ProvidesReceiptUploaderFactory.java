package com.dranenor.mobile4.app;

import com.dranenor.speedtest.purchase.ReceiptUploader;
import com.dranenor.speedtest.vpn.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ReceiptUploader on top of AccountManager. The account manager is looked up on each get(),
 * not when this factory is made, so creating the factory never builds an AccountManager.
 */
public final class AccountModule_ProvidesReceiptUploaderFactory
    implements Factory<ReceiptUploader> {
  private final AccountModule module;

  private final Provider<AccountManager> accountManagerProvider;

  public AccountModule_ProvidesReceiptUploaderFactory(
      AccountModule module, Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ReceiptUploader get() {
    return providesReceiptUploader(module, accountManagerProvider.get());
  }

  public static AccountModule_ProvidesReceiptUploaderFactory create(
      AccountModule module, Provider<AccountManager> accountManagerProvider) {
    return new AccountModule_ProvidesReceiptUploaderFactory(module, accountManagerProvider);
  }

  /**
   * Static form for callers that already hold an AccountManager.
   */
  public static ReceiptUploader providesReceiptUploader(
      AccountModule instance, AccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesReceiptUploader(accountManager));
  }
}

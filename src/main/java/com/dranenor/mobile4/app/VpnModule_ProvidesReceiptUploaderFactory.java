/*
 * Supplies a ReceiptUploader built by the module from an AccountManager. get resolves the
 * AccountManager Provider on every call and forwards it to providesReceiptUploader.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.purchase.ReceiptUploader;
import com.dranenor.speedtest.vpn.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesReceiptUploaderFactory
    implements Factory<ReceiptUploader> {
  private final VpnModule module;

  private final Provider<AccountManager> accountManagerProvider;

  public VpnModule_ProvidesReceiptUploaderFactory(
      VpnModule module, Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ReceiptUploader get() {
    // Each call asks accountManagerProvider again. Whether the same AccountManager comes back
    // depends on how that Provider is bound.
    return providesReceiptUploader(module, accountManagerProvider.get());
  }

  public static VpnModule_ProvidesReceiptUploaderFactory create(
      VpnModule module, Provider<AccountManager> accountManagerProvider) {
    return new VpnModule_ProvidesReceiptUploaderFactory(module, accountManagerProvider);
  }

  public static ReceiptUploader providesReceiptUploader(
      VpnModule instance, AccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesReceiptUploader(accountManager));
  }
}

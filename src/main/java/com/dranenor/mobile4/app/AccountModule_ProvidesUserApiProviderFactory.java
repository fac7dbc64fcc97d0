package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.UserApiProvider;
import com.dranenor.speedtest.vpn.VpnApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds UserApiProvider on top of VpnApiProvider, which itself needs an ApiClient. That chain is
 * resolved on each get() rather than when the factory is created.
 */
public final class AccountModule_ProvidesUserApiProviderFactory implements Factory<UserApiProvider> {
  private final AccountModule module;

  private final Provider<VpnApiProvider> vpnApiProvider;

  public AccountModule_ProvidesUserApiProviderFactory(
      AccountModule module, Provider<VpnApiProvider> vpnApiProvider) {
    this.module = module;
    this.vpnApiProvider = vpnApiProvider;
  }

  @Override
  public UserApiProvider get() {
    return providesUserApiProvider(module, vpnApiProvider.get());
  }

  public static AccountModule_ProvidesUserApiProviderFactory create(
      AccountModule module, Provider<VpnApiProvider> vpnApiProvider) {
    return new AccountModule_ProvidesUserApiProviderFactory(module, vpnApiProvider);
  }

  public static UserApiProvider providesUserApiProvider(
      AccountModule instance, VpnApiProvider vpnApiProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserApiProvider(vpnApiProvider));
  }
}

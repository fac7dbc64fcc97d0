package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnApiProvider;
import com.dranenor.speedtestapi.invoker.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds VpnApiProvider from an ApiClient that is obtained on each get(). VpnApiProvider is also
 * an input to the UserApiProvider and AccountManager factories.
 */
public final class AccountModule_ProvidesVpnApiProviderFactory implements Factory<VpnApiProvider> {
  private final AccountModule module;

  private final Provider<ApiClient> apiClientProvider;

  public AccountModule_ProvidesVpnApiProviderFactory(
      AccountModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public VpnApiProvider get() {
    return providesVpnApiProvider(module, apiClientProvider.get());
  }

  public static AccountModule_ProvidesVpnApiProviderFactory create(
      AccountModule module, Provider<ApiClient> apiClientProvider) {
    return new AccountModule_ProvidesVpnApiProviderFactory(module, apiClientProvider);
  }

  public static VpnApiProvider providesVpnApiProvider(AccountModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnApiProvider(apiClient));
  }
}

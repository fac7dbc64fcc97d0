package com.dranenor.mobile4.app;

import com.dranenor.speedtestapi.invoker.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Builds the user API client from the list of OkHttp interceptors. The list is fetched on every
 * get(), so a change in what that provider returns reaches only clients built afterwards.
 */
public final class AccountModule_ProvidesSpeedtestUserApiClientFactory
    implements Factory<ApiClient> {
  private final AccountModule module;

  private final Provider<List<Interceptor>> interceptorsProvider;

  public AccountModule_ProvidesSpeedtestUserApiClientFactory(
      AccountModule module, Provider<List<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public ApiClient get() {
    return providesSpeedtestUserApiClient(module, interceptorsProvider.get());
  }

  public static AccountModule_ProvidesSpeedtestUserApiClientFactory create(
      AccountModule module, Provider<List<Interceptor>> interceptorsProvider) {
    return new AccountModule_ProvidesSpeedtestUserApiClientFactory(module, interceptorsProvider);
  }

  public static ApiClient providesSpeedtestUserApiClient(
      AccountModule instance, List<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedtestUserApiClient(interceptors));
  }
}

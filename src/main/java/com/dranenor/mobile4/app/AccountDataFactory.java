/*
 * Builds AccountData for Dagger by fetching a SpeedTestHandler from its provider and passing it to
 * AppModule.provideAccountData; a null result from the module makes checkNotNullFromProvides throw
 * a NullPointerException instead of being returned.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.AccountData;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountDataFactory implements Factory<AccountData> {
  private final AppModule module;

  private final Provider<SpeedTestHandler> speedTestHandlerProvider;

  private AccountDataFactory(AppModule module, Provider<SpeedTestHandler> speedTestHandlerProvider) {
    this.module = module;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
  }

  @Override
  public AccountData get() {
    // Each call fetches the SpeedTestHandler again and reruns the module method, because this
    // factory caches nothing between calls.
    return provideAccountData(module, speedTestHandlerProvider.get());
  }

  public static AccountDataFactory create(AppModule module,
      Provider<SpeedTestHandler> speedTestHandlerProvider) {
    return new AccountDataFactory(module, speedTestHandlerProvider);
  }

  public static AccountData provideAccountData(AppModule module,
      SpeedTestHandler speedTestHandler) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountData(speedTestHandler));
  }
}

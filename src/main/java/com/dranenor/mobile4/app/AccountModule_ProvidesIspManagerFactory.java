package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.IspManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Takes one IspManager and returns another of the same type, so ispManagerProvider must be bound
 * to a different IspManager. Pointing it at this factory would make get() call itself without end.
 */
public final class AccountModule_ProvidesIspManagerFactory
    implements Factory<IspManager> {
  private final AccountModule module;

  private final Provider<IspManager> ispManagerProvider;

  public AccountModule_ProvidesIspManagerFactory(
      AccountModule module, Provider<IspManager> ispManagerProvider) {
    this.module = module;
    this.ispManagerProvider = ispManagerProvider;
  }

  @Override
  public IspManager get() {
    return providesIspManager(module, ispManagerProvider.get());
  }

  public static AccountModule_ProvidesIspManagerFactory create(
      AccountModule module, Provider<IspManager> ispManagerProvider) {
    return new AccountModule_ProvidesIspManagerFactory(module, ispManagerProvider);
  }

  public static IspManager providesIspManager(AccountModule instance, IspManager ispManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesIspManager(ispManager));
  }
}

/*
 * Turns AppModule.providesDDSubscriptionRepository into a Factory: each get() reads a Context and
 * an AccountManager from the stored providers and passes them, in that order, to the static
 * method, which calls the module and fails on a null result. The factory keeps no instance of its
 * own, so every get() asks the module again.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository;
import com.dranenor.speedtest.vpn.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the outage subscription repository read from the signed-in account.
 */
public final class AppModule_ProvidesDDSubscriptionRepositoryFactory implements Factory<DDSubscriptionRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public AppModule_ProvidesDDSubscriptionRepositoryFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public DDSubscriptionRepository get() {
    return providesDDSubscriptionRepository(module, contextProvider.get(), accountManagerProvider.get());
  }

  public static AppModule_ProvidesDDSubscriptionRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider) {
    return new AppModule_ProvidesDDSubscriptionRepositoryFactory(module, contextProvider, accountManagerProvider);
  }

  /**
   * The result is the DDSubscriptionRepository type that
   * AppModule_ProvidesDDSubscriptionReporterFactory takes as its first input; a null from the
   * module raises NullPointerException.
   */
  public static DDSubscriptionRepository providesDDSubscriptionRepository(AppModule instance,
      Context context, AccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesDDSubscriptionRepository(context, accountManager));
  }
}

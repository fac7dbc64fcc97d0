/*
 * Adapts AppModule.providesBillingClient to the graph's Factory contract: the constructor, or
 * create, only stores the module and two providers. Each get() pulls a Context and a
 * BillingClientFactory from them and delegates to the static method, which calls the module and
 * rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.purchase.BillingClient;
import com.dranenor.speedtest.purchase.BillingClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the BillingClient that AppModule builds from the context and the BillingClientFactory.
 */
public final class AppModule_ProvidesBillingClientFactory implements Factory<BillingClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BillingClientFactory> billingClientFactoryProvider;

  public AppModule_ProvidesBillingClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<BillingClientFactory> billingClientFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.billingClientFactoryProvider = billingClientFactoryProvider;
  }

  /**
   * Both providers are read on every call, context first, so any reuse of the Context or
   * BillingClientFactory depends on those providers, not on this factory.
   */
  @Override
  public BillingClient get() {
    return providesBillingClient(module, contextProvider.get(), billingClientFactoryProvider.get());
  }

  public static AppModule_ProvidesBillingClientFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<BillingClientFactory> billingClientFactoryProvider) {
    return new AppModule_ProvidesBillingClientFactory(module, contextProvider, billingClientFactoryProvider);
  }

  /**
   * Callable without a factory instance when the arguments are already at hand;
   * checkNotNullFromProvides throws a NullPointerException instead of letting a null BillingClient
   * into the graph.
   */
  public static BillingClient providesBillingClient(AppModule instance, Context context,
      BillingClientFactory billingClientFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesBillingClient(context, billingClientFactory));
  }
}

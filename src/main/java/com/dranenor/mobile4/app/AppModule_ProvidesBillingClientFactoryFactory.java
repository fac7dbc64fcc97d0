/*
 * Wraps AppModule.providesBillingClientFactory, which takes no arguments, so the module reference
 * is the only state, and both get() and the static method come down to one module call checked for
 * null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.purchase.BillingClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BillingClientFactory from AppModule; each get() asks the module again.
 */
public final class AppModule_ProvidesBillingClientFactoryFactory implements Factory<BillingClientFactory> {
  private final AppModule module;

  public AppModule_ProvidesBillingClientFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BillingClientFactory get() {
    return providesBillingClientFactory(module);
  }

  public static AppModule_ProvidesBillingClientFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesBillingClientFactoryFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException here, so anything taking this
   * binding never receives null.
   */
  public static BillingClientFactory providesBillingClientFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBillingClientFactory());
  }
}

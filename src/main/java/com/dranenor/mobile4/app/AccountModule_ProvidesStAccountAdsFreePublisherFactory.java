package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.StAccountAdsFreePublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StAccountAdsFreePublisher from AccountModule. No instance is kept here, so every get() runs
 * the module method again.
 */
public final class AccountModule_ProvidesStAccountAdsFreePublisherFactory
    implements Factory<StAccountAdsFreePublisher> {
  private final AccountModule module;

  public AccountModule_ProvidesStAccountAdsFreePublisherFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public StAccountAdsFreePublisher get() {
    return providesStAccountAdsFreePublisher(module);
  }

  public static AccountModule_ProvidesStAccountAdsFreePublisherFactory create(AccountModule module) {
    return new AccountModule_ProvidesStAccountAdsFreePublisherFactory(module);
  }

  public static StAccountAdsFreePublisher providesStAccountAdsFreePublisher(AccountModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStAccountAdsFreePublisher());
  }
}

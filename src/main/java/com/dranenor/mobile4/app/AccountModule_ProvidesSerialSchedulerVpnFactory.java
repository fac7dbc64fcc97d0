package com.dranenor.mobile4.app;

import com.dranenor.framework.rx.SchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

/**
 * Supplies a Scheduler made through SchedulerFactory. There is no cached field, so each get() asks
 * the module for a scheduler again; whether that yields a new one depends on the module.
 */
public final class AccountModule_ProvidesSerialSchedulerVpnFactory implements Factory<Scheduler> {
  private final AccountModule module;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  public AccountModule_ProvidesSerialSchedulerVpnFactory(
      AccountModule module, Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.module = module;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public Scheduler get() {
    return providesSerialSchedulerVpn(module, schedulerFactoryProvider.get());
  }

  public static AccountModule_ProvidesSerialSchedulerVpnFactory create(
      AccountModule module, Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new AccountModule_ProvidesSerialSchedulerVpnFactory(module, schedulerFactoryProvider);
  }

  public static Scheduler providesSerialSchedulerVpn(AccountModule instance, SchedulerFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesSerialSchedulerVpn(factory));
  }
}

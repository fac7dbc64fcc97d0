/*
 * Builds a KeyguardManagerReportFactory from a KeyguardManager and a DeviceLockedStatusTimestamp,
 * both pulled from providers only when get runs. The constructor and create only store references,
 * so making the factory triggers no dependency work. The static method lets code that already
 * holds both dependencies skip the provider lookups and still get the null check.
 */
package com.dranenor.mobile4.app;

import android.app.KeyguardManager;

import com.dranenor.speedtestengine.DeviceLockedStatusTimestamp;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesKeyguardManagerReportFactoryFactory
    implements Factory<KeyguardManagerReportFactory> {
  private final AppModule module;

  /**
   * Source of the KeyguardManager that becomes the first module argument.
   */
  private final Provider<KeyguardManager> managerProvider;

  /**
   * Source of the device-locked timestamp that becomes the second module argument.
   */
  private final Provider<DeviceLockedStatusTimestamp> statusTimestampProvider;

  public AppModule_ProvidesKeyguardManagerReportFactoryFactory(
      AppModule module,
      Provider<KeyguardManager> managerProvider,
      Provider<DeviceLockedStatusTimestamp> statusTimestampProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.statusTimestampProvider = statusTimestampProvider;
  }

  @Override
  public KeyguardManagerReportFactory get() {
    // Resolves the manager first and then the timestamp, in argument order, and sends both through
    // the static method so the two entry points share one null check.
    return providesKeyguardManagerReportFactory(
        module, managerProvider.get(), statusTimestampProvider.get());
  }

  public static AppModule_ProvidesKeyguardManagerReportFactoryFactory create(
      AppModule module,
      Provider<KeyguardManager> managerProvider,
      Provider<DeviceLockedStatusTimestamp> statusTimestampProvider) {
    return new AppModule_ProvidesKeyguardManagerReportFactoryFactory(
        module, managerProvider, statusTimestampProvider);
  }

  /**
   * Proxies {@link AppModule#providesKeyguardManagerReportFactory(KeyguardManager, DeviceLockedStatusTimestamp)}.
   */
  public static KeyguardManagerReportFactory providesKeyguardManagerReportFactory(
      AppModule instance,
      KeyguardManager manager,
      DeviceLockedStatusTimestamp statusTimestamp) {
    // A null return from the module method becomes a NullPointerException here instead of a null
    // report factory.
    return Preconditions.checkNotNullFromProvides(instance.providesKeyguardManagerReportFactory(manager, statusTimestamp));
  }
}

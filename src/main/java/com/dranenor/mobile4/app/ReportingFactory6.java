/*
 * Dagger factory that produces a LocationProvider. get takes a Context and a PermissionChecker
 * from their providers and passes them, through the static provideReporter, to the module's
 * provideLocationProvider.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtestengine.reporting.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportingFactory6 implements Factory {
  /**
   * Module that builds the LocationProvider.
   */
  private final AppModule component;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionChecker> permissionProvider;

  /**
   * Private; instances come from create.
   */
  private ReportingFactory6(
      AppModule component,
      Provider<Context> contextProvider,
      Provider<PermissionChecker> permissionProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public LocationProvider get() {
    // Fresh Context and PermissionChecker values are requested on every call; the factory caches
    // nothing.
    return provideReporter(component, contextProvider.get(), permissionProvider.get());
  }

  public static ReportingFactory6 create(
      AppModule component,
      Provider<Context> contextProvider,
      Provider<PermissionChecker> permissionProvider) {
    return new ReportingFactory6(component, contextProvider, permissionProvider);
  }

  public static LocationProvider provideReporter(
      AppModule instance, Context context, PermissionChecker permissionChecker) {
    // A null LocationProvider from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(context, permissionChecker));
  }
}

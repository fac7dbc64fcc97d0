/*
 * Dagger factory that builds a SignificantMotionMonitor by calling the module's provider method
 * with a Context fetched from the injected provider. get() resolves the Context and hands it to
 * the static method, which rejects a null result from the module.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.sensors.SignificantMotionMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSignificantMotionMonitorFactory implements Factory<SignificantMotionMonitor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSignificantMotionMonitorFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignificantMotionMonitor get() {
    // Each call resolves the Context again and asks the module for a new result, because this
    // factory caches nothing.
    return providesSignificantMotionMonitor(module, contextProvider.get());
  }

  public static AppModule_ProvidesSignificantMotionMonitorFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesSignificantMotionMonitorFactory(module, contextProvider);
  }

  public static SignificantMotionMonitor providesSignificantMotionMonitor(
      AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSignificantMotionMonitor(context));
  }
}

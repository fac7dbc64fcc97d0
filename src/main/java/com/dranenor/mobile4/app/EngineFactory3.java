/*
 * Builds a CurrentLocationManager on each get() by pulling a Context, an Executor and a
 * PermissionsChecker from their providers. It passes them to the AppModule method
 * providesCurrentLocationManager. The static provideEngine does the same work for callers that
 * already hold the three values, and it rejects a null module result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.CurrentLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

/**
 * Supplies CurrentLocationManager from AppModule.provideEngine, using a Context, an Executor and a
 * PermissionsChecker.
 */
public final class EngineFactory3 implements Factory<CurrentLocationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<PermissionsChecker> permissionCheckerProvider;

  private EngineFactory3(AppModule module, Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<PermissionsChecker> permissionCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public CurrentLocationManager get() {
    // Nothing is kept between calls, so every get() refetches all three inputs and runs the module
    // method again.
    return provideEngine(module, contextProvider.get(), executorProvider.get(), permissionCheckerProvider.get());
  }

  public static EngineFactory3 create(AppModule module, Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<PermissionsChecker> permissionCheckerProvider) {
    return new EngineFactory3(module, contextProvider, executorProvider, permissionCheckerProvider);
  }

  public static CurrentLocationManager provideEngine(AppModule module, Context context,
      Executor executor, PermissionsChecker permissionChecker) {
    // The module method actually called is providesCurrentLocationManager, which is the name to
    // search for in AppModule when changing how the manager is built.
    return Preconditions.checkNotNullFromProvides(module.providesCurrentLocationManager(context, executor, permissionChecker));
  }
}

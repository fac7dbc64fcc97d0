/*
 * Builds a CurrentLocationManager from a Context, an Executor and a PermissionsChecker through
 * AppModule's providesCurrentLocationManager. The providers are stored at construction and
 * resolved in that order inside get. The module's result is rejected if null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.CurrentLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class AppModule_ProvidesCurrentLocationManagerFactory implements Factory<CurrentLocationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Bound only as Executor: the executor delivered is whatever the component binds for this slot,
   * and the Executor type itself imposes no threading rule.
   */
  private final Provider<Executor> mainThreadExecutorProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public AppModule_ProvidesCurrentLocationManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  /**
   * Each call resolves all three providers and calls the module again; no manager is cached here.
   */
  @Override
  public CurrentLocationManager get() {
    return providesCurrentLocationManager(module, contextProvider.get(), mainThreadExecutorProvider.get(), permissionsCheckerProvider.get());
  }

  public static AppModule_ProvidesCurrentLocationManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Executor> mainThreadExecutorProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    return new AppModule_ProvidesCurrentLocationManagerFactory(module, contextProvider, mainThreadExecutorProvider, permissionsCheckerProvider);
  }

  /**
   * Static path for already-resolved values; a null result throws NullPointerException.
   */
  public static CurrentLocationManager providesCurrentLocationManager(AppModule instance,
      Context context, Executor mainThreadExecutor, PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesCurrentLocationManager(context, mainThreadExecutor, permissionsChecker));
  }
}

/*
 * Supplies a PermissionsDataSource built by AppModule.providesPermissionsDataSource from a Context
 * taken from a Provider. get() fetches the Context and delegates to the static method, which
 * requires a non-null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.permission.PermissionsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionsDataSourceFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvidesPermissionsDataSourceFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesPermissionsDataSourceFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvidesPermissionsDataSourceFactory(module, contextProvider);
  }

  public static PermissionsDataSource providesPermissionsDataSource(AppModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.providesPermissionsDataSource(context));
  }

  @Override
  public PermissionsDataSource get() {
    // Nothing is cached here: each get() fetches the Context again and calls the module method
    // again.
    return providesPermissionsDataSource(module, (Context) contextProvider.get());
  }
}

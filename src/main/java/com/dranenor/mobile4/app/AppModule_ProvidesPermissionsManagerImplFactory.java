/*
 * Creates the PermissionsManagerImpl that the PermissionsManager and PermissionsChecker factories
 * consume, by passing a Context from a Provider to AppModule.providesPermissionsManagerImpl.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionsManagerImplFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvidesPermissionsManagerImplFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesPermissionsManagerImplFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvidesPermissionsManagerImplFactory(module, contextProvider);
  }

  public static PermissionsManagerImpl providesPermissionsManagerImpl(AppModule module,
      Context context) {
    // A null from the module becomes a NullPointerException, so downstream factories that cast
    // this value never receive null.
    return Preconditions.checkNotNullFromProvides(module.providesPermissionsManagerImpl(context));
  }

  @Override
  public PermissionsManagerImpl get() {
    return providesPermissionsManagerImpl(module, (Context) contextProvider.get());
  }
}

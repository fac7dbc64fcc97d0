/*
 * Exposes the permissions manager under the PermissionsManager type by passing a
 * PermissionsManagerImpl from a Provider to AppModule.providesPermissionsManager. It mirrors the
 * PermissionsChecker factory, since both take the same implementation type. Whether the two
 * bindings share one instance depends on the scope of that provider.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionsManagerFactory implements Factory {
  private final AppModule module;

  private final Provider permissionsManagerImplProvider;

  public AppModule_ProvidesPermissionsManagerFactory(AppModule module,
      Provider permissionsManagerImplProvider) {
    this.module = module;
    this.permissionsManagerImplProvider = permissionsManagerImplProvider;
  }

  public static AppModule_ProvidesPermissionsManagerFactory create(AppModule module,
      Provider permissionsManagerImplProvider) {
    return new AppModule_ProvidesPermissionsManagerFactory(module, permissionsManagerImplProvider);
  }

  public static PermissionsManager providesPermissionsManager(AppModule module,
      PermissionsManagerImpl permissionsManagerImpl) {
    // The module's result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.providesPermissionsManager(permissionsManagerImpl));
  }

  @Override
  public PermissionsManager get() {
    // Every call resolves the implementation and runs the module method again; any reuse of
    // instances comes from the provider, not from this class.
    return providesPermissionsManager(module, (PermissionsManagerImpl) permissionsManagerImplProvider.get());
  }
}

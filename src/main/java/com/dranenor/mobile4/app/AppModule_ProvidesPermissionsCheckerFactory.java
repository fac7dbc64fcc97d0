package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies a PermissionsChecker by handing a PermissionsManagerImpl to the module. The manager
 * factory takes the same implementation type.
 */
public final class AppModule_ProvidesPermissionsCheckerFactory implements c {
  private final AppModule module;

  private final f permissionsManagerImplProvider;

  public AppModule_ProvidesPermissionsCheckerFactory(AppModule module,
      f permissionsManagerImplProvider) {
    this.module = module;
    this.permissionsManagerImplProvider = permissionsManagerImplProvider;
  }

  public static AppModule_ProvidesPermissionsCheckerFactory create(AppModule module,
      f permissionsManagerImplProvider) {
    return new AppModule_ProvidesPermissionsCheckerFactory(module, permissionsManagerImplProvider);
  }

  public static PermissionsChecker providesPermissionsChecker(AppModule module,
      PermissionsManagerImpl permissionsManagerImpl) {
    return (PermissionsChecker) e.e(module.providesPermissionsChecker(permissionsManagerImpl));
  }

  @Override
  public PermissionsChecker get() {
    // The provider is read on every call. A null provider therefore fails here with
    // NullPointerException, not at construction.
    return providesPermissionsChecker(module, (PermissionsManagerImpl) permissionsManagerImplProvider.get());
  }
}

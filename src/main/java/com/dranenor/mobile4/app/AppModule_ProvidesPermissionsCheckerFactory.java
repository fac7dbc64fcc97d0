/*
 * Builds a PermissionsChecker for Dagger by taking a PermissionsManagerImpl from a Provider and
 * handing it to AppModule.providesPermissionsChecker. get() resolves that dependency and then
 * delegates to the static method. The static method can also be called directly with a manager
 * that is already built.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionsCheckerFactory implements Factory {
  private final AppModule module;

  /**
   * This provider is queried again on every get(), so whether the checker shares one manager with
   * other bindings depends on how this provider is scoped.
   */
  private final Provider permissionsManagerImplProvider;

  public AppModule_ProvidesPermissionsCheckerFactory(AppModule module,
      Provider permissionsManagerImplProvider) {
    this.module = module;
    this.permissionsManagerImplProvider = permissionsManagerImplProvider;
  }

  public static AppModule_ProvidesPermissionsCheckerFactory create(AppModule module,
      Provider permissionsManagerImplProvider) {
    return new AppModule_ProvidesPermissionsCheckerFactory(module, permissionsManagerImplProvider);
  }

  public static PermissionsChecker providesPermissionsChecker(AppModule module,
      PermissionsManagerImpl permissionsManagerImpl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(module.providesPermissionsChecker(permissionsManagerImpl));
  }

  @Override
  public PermissionsChecker get() {
    return providesPermissionsChecker(module, (PermissionsManagerImpl) permissionsManagerImplProvider.get());
  }
}

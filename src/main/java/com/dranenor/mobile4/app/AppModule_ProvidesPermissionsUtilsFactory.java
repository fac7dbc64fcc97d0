/*
 * Supplies a PermissionsUtils from AppModule.providesPermissionsUtils, which takes no
 * dependencies, so the factory holds only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPermissionsUtilsFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesPermissionsUtilsFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesPermissionsUtilsFactory create(AppModule module) {
    return new AppModule_ProvidesPermissionsUtilsFactory(module);
  }

  public static PermissionsUtils providesPermissionsUtils(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesPermissionsUtils());
  }

  @Override
  public PermissionsUtils get() {
    // Each call runs the module method anew, and a null result raises NullPointerException.
    return providesPermissionsUtils(module);
  }
}

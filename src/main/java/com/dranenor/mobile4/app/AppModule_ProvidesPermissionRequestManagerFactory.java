package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Narrows PermissionRequestManagerImpl to PermissionRequestManager. The policy-manager and
 * user-intents factories take that narrower type.
 */
public final class AppModule_ProvidesPermissionRequestManagerFactory implements c<PermissionRequestManager> {
  private final AppModule module;

  private final f<PermissionRequestManagerImpl> managerProvider;

  public AppModule_ProvidesPermissionRequestManagerFactory(AppModule module,
      f<PermissionRequestManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PermissionRequestManager get() {
    // The Impl is resolved on each call and handed straight to the module.
    return providesPermissionRequestManager(module, managerProvider.get());
  }

  public static AppModule_ProvidesPermissionRequestManagerFactory create(AppModule module,
      f<PermissionRequestManagerImpl> managerProvider) {
    return new AppModule_ProvidesPermissionRequestManagerFactory(module, managerProvider);
  }

  public static PermissionRequestManager providesPermissionRequestManager(AppModule instance,
      PermissionRequestManagerImpl manager) {
    return e.e(instance.providesPermissionRequestManager(manager));
  }
}

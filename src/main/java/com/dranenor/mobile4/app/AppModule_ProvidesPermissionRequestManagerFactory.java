/*
 * Supplies the PermissionRequestManager interface. It takes a PermissionRequestManagerImpl from
 * its provider, lets the AppModule return it as that interface and null-checks the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionRequestManagerFactory implements Factory<PermissionRequestManager> {
  private final AppModule module;

  private final Provider<PermissionRequestManagerImpl> managerProvider;

  public AppModule_ProvidesPermissionRequestManagerFactory(AppModule module,
      Provider<PermissionRequestManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PermissionRequestManager get() {
    // The PermissionPolicyManagerImpl and PermissionUserIntents factories take the interface type
    // this factory returns. The request-manager lifecycle factory takes the impl type directly.
    return providesPermissionRequestManager(module, managerProvider.get());
  }

  public static AppModule_ProvidesPermissionRequestManagerFactory create(AppModule module,
      Provider<PermissionRequestManagerImpl> managerProvider) {
    return new AppModule_ProvidesPermissionRequestManagerFactory(module, managerProvider);
  }

  public static PermissionRequestManager providesPermissionRequestManager(AppModule instance,
      PermissionRequestManagerImpl manager) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionRequestManager(manager));
  }
}

/*
 * Supplies a PermissionsInteractor by combining a PermissionPolicyManager and a
 * PermissionRequestManager in AppModule.providesPermissionsInteractor, with each manager taken
 * from its own Provider. The constructor and create() only store the module and providers, and
 * nothing is resolved until get() runs. The static method is the shared path that checks the
 * result for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.PermissionsInteractor;
import com.dranenor.mobile4.app.permission.PermissionPolicyManager;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionsInteractorFactory implements Factory {
  private final AppModule module;

  private final Provider permissionPolicyManagerProvider;

  private final Provider permissionRequestManagerProvider;

  public AppModule_ProvidesPermissionsInteractorFactory(AppModule module,
      Provider permissionPolicyManagerProvider, Provider permissionRequestManagerProvider) {
    this.module = module;
    this.permissionPolicyManagerProvider = permissionPolicyManagerProvider;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
  }

  public static AppModule_ProvidesPermissionsInteractorFactory create(AppModule module,
      Provider permissionPolicyManagerProvider, Provider permissionRequestManagerProvider) {
    return new AppModule_ProvidesPermissionsInteractorFactory(module, permissionPolicyManagerProvider, permissionRequestManagerProvider);
  }

  public static PermissionsInteractor providesPermissionsInteractor(AppModule module,
      PermissionPolicyManager permissionPolicyManager, PermissionRequestManager permissionRequestManager) {
    // A null from the module method becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.providesPermissionsInteractor(permissionPolicyManager, permissionRequestManager));
  }

  @Override
  public PermissionsInteractor get() {
    // Java evaluates arguments left to right, so the policy manager is obtained before the request
    // manager; each cast relies on its provider yielding that type.
    return providesPermissionsInteractor(module, (PermissionPolicyManager) permissionPolicyManagerProvider.get(), (PermissionRequestManager) permissionRequestManagerProvider.get());
  }
}

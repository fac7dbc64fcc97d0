package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.PermissionsInteractor;
import com.dranenor.mobile4.app.permission.PermissionPolicyManager;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Combines the policy manager and the request manager into one PermissionsInteractor, which the
 * presenter factory takes as its only input.
 */
public final class AppModule_ProvidesPermissionsInteractorFactory implements c {
  private final AppModule module;

  private final f permissionPolicyManagerProvider;

  private final f permissionRequestManagerProvider;

  public AppModule_ProvidesPermissionsInteractorFactory(AppModule module,
      f permissionPolicyManagerProvider, f permissionRequestManagerProvider) {
    this.module = module;
    this.permissionPolicyManagerProvider = permissionPolicyManagerProvider;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
  }

  public static AppModule_ProvidesPermissionsInteractorFactory create(AppModule module,
      f permissionPolicyManagerProvider, f permissionRequestManagerProvider) {
    return new AppModule_ProvidesPermissionsInteractorFactory(module, permissionPolicyManagerProvider, permissionRequestManagerProvider);
  }

  public static PermissionsInteractor providesPermissionsInteractor(AppModule module,
      PermissionPolicyManager permissionPolicyManager, PermissionRequestManager permissionRequestManager) {
    return (PermissionsInteractor) e.e(module.providesPermissionsInteractor(permissionPolicyManager, permissionRequestManager));
  }

  @Override
  public PermissionsInteractor get() {
    // Java evaluates arguments left to right, so the policy manager's provider is always queried
    // before the request manager's. If the first throws, the second is never asked.
    return providesPermissionsInteractor(module, (PermissionPolicyManager) permissionPolicyManagerProvider.get(), (PermissionRequestManager) permissionRequestManagerProvider.get());
  }
}

/*
 * Supplies the PermissionPolicyManager interface type. It takes a PermissionPolicyManagerImpl from
 * its provider, lets the AppModule return it as that interface and null-checks the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionPolicyManager;
import com.dranenor.mobile4.app.permission.PermissionPolicyManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionPolicyManagerFactory implements Factory<PermissionPolicyManager> {
  private final AppModule module;

  private final Provider<PermissionPolicyManagerImpl> managerProvider;

  public AppModule_ProvidesPermissionPolicyManagerFactory(AppModule module,
      Provider<PermissionPolicyManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PermissionPolicyManager get() {
    // The impl comes from its own provider. Whether this factory and the lifecycle factory that
    // also takes PermissionPolicyManagerImpl see one shared object is decided by that provider,
    // not here.
    return providesPermissionPolicyManager(module, managerProvider.get());
  }

  public static AppModule_ProvidesPermissionPolicyManagerFactory create(AppModule module,
      Provider<PermissionPolicyManagerImpl> managerProvider) {
    return new AppModule_ProvidesPermissionPolicyManagerFactory(module, managerProvider);
  }

  public static PermissionPolicyManager providesPermissionPolicyManager(AppModule instance,
      PermissionPolicyManagerImpl manager) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionPolicyManager(manager));
  }
}

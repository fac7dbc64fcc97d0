/*
 * Supplies PermissionPolicyManagerLifecycle by passing a PermissionPolicyManagerImpl, taken from
 * its provider, to the AppModule's provides method and null-checking what it returns.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionPolicyManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionPolicyManagerLifecycleFactory implements Factory<PermissionPolicyManagerLifecycle> {
  private final AppModule module;

  private final Provider<PermissionPolicyManagerImpl> managerProvider;

  public AppModule_ProvidesPermissionPolicyManagerLifecycleFactory(AppModule module,
      Provider<PermissionPolicyManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PermissionPolicyManagerLifecycle get() {
    // Shares its input type with the PermissionPolicyManager factory. The lifecycle view and the
    // manager view wrap the same impl only if the impl provider returns the same object on each
    // call.
    return providesPermissionPolicyManagerLifecycle(module, managerProvider.get());
  }

  public static AppModule_ProvidesPermissionPolicyManagerLifecycleFactory create(AppModule module,
      Provider<PermissionPolicyManagerImpl> managerProvider) {
    return new AppModule_ProvidesPermissionPolicyManagerLifecycleFactory(module, managerProvider);
  }

  public static PermissionPolicyManagerLifecycle providesPermissionPolicyManagerLifecycle(
      AppModule instance, PermissionPolicyManagerImpl manager) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionPolicyManagerLifecycle(manager));
  }
}

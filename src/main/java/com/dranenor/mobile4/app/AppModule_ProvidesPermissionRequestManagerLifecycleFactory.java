/*
 * Supplies PermissionRequestManagerLifecycle by giving a PermissionRequestManagerImpl, taken from
 * its provider, to the AppModule's provides method and null-checking the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionRequestManagerLifecycleFactory implements Factory<PermissionRequestManagerLifecycle> {
  private final AppModule module;

  private final Provider<PermissionRequestManagerImpl> managerProvider;

  public AppModule_ProvidesPermissionRequestManagerLifecycleFactory(AppModule module,
      Provider<PermissionRequestManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PermissionRequestManagerLifecycle get() {
    // Takes the impl rather than the PermissionRequestManager interface, so it depends on the impl
    // provider, not on the interface binding. The lifecycle view and the interface view wrap one
    // object only if that impl provider returns the same instance.
    return providesPermissionRequestManagerLifecycle(module, managerProvider.get());
  }

  public static AppModule_ProvidesPermissionRequestManagerLifecycleFactory create(AppModule module,
      Provider<PermissionRequestManagerImpl> managerProvider) {
    return new AppModule_ProvidesPermissionRequestManagerLifecycleFactory(module, managerProvider);
  }

  public static PermissionRequestManagerLifecycle providesPermissionRequestManagerLifecycle(
      AppModule instance, PermissionRequestManagerImpl manager) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionRequestManagerLifecycle(manager));
  }
}

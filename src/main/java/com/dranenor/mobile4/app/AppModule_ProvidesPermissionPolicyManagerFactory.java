package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionPolicyManager;
import com.dranenor.mobile4.app.permission.PermissionPolicyManagerImpl;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Exposes PermissionPolicyManagerImpl under the PermissionPolicyManager type. The user-intents
 * factory takes this type.
 */
public final class AppModule_ProvidesPermissionPolicyManagerFactory implements c<PermissionPolicyManager> {
  private final AppModule module;

  private final f<PermissionPolicyManagerImpl> managerProvider;

  public AppModule_ProvidesPermissionPolicyManagerFactory(AppModule module,
      f<PermissionPolicyManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PermissionPolicyManager get() {
    // The lifecycle factory takes the same Impl input type. Whether both receive one object
    // depends on the Impl provider.
    return providesPermissionPolicyManager(module, managerProvider.get());
  }

  public static AppModule_ProvidesPermissionPolicyManagerFactory create(AppModule module,
      f<PermissionPolicyManagerImpl> managerProvider) {
    return new AppModule_ProvidesPermissionPolicyManagerFactory(module, managerProvider);
  }

  public static PermissionPolicyManager providesPermissionPolicyManager(AppModule instance,
      PermissionPolicyManagerImpl manager) {
    return e.e(instance.providesPermissionPolicyManager(manager));
  }
}

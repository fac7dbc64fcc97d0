/*
 * Supplies PermissionUserIntents from the two permission managers, each taken as its interface
 * type. get() reads the request-manager and policy-manager providers and passes both, with the
 * AppModule, to the static providesPermissionUserIntents, which calls the module and checks the
 * result is not null. The type returned is one of the inputs of the PermissionView factory.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionPolicyManager;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.views.permission.PermissionUserIntents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionUserIntentsFactory implements Factory<PermissionUserIntents> {
  private final AppModule module;

  /**
   * Both fields hold interface-typed providers. The factories that return these interface types
   * build them from the impl types.
   */
  private final Provider<PermissionRequestManager> permissionRequestManagerProvider;

  private final Provider<PermissionPolicyManager> permissionPolicyManagerProvider;

  public AppModule_ProvidesPermissionUserIntentsFactory(AppModule module,
      Provider<PermissionRequestManager> permissionRequestManagerProvider,
      Provider<PermissionPolicyManager> permissionPolicyManagerProvider) {
    this.module = module;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
    this.permissionPolicyManagerProvider = permissionPolicyManagerProvider;
  }

  @Override
  public PermissionUserIntents get() {
    // Following argument order, the request-manager provider is read before the policy-manager
    // provider, and both are read before the module is called.
    return providesPermissionUserIntents(module, permissionRequestManagerProvider.get(), permissionPolicyManagerProvider.get());
  }

  public static AppModule_ProvidesPermissionUserIntentsFactory create(AppModule module,
      Provider<PermissionRequestManager> permissionRequestManagerProvider,
      Provider<PermissionPolicyManager> permissionPolicyManagerProvider) {
    return new AppModule_ProvidesPermissionUserIntentsFactory(module, permissionRequestManagerProvider, permissionPolicyManagerProvider);
  }

  /**
   * Static entry point that bypasses the providers when both managers are already at hand. The
   * module's result passes through Preconditions.checkNotNullFromProvides.
   */
  public static PermissionUserIntents providesPermissionUserIntents(AppModule instance,
      PermissionRequestManager permissionRequestManager,
      PermissionPolicyManager permissionPolicyManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionUserIntents(permissionRequestManager, permissionPolicyManager));
  }
}

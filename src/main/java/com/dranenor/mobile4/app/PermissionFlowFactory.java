/*
 * Dagger factory for PermissionPolicyManager: get() resolves a PermissionFlowCoordinator and
 * delegates to the static providePermissionFlow, which calls AppModule.providePermissionFlow and
 * null-checks the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionPolicyManager;
import com.dranenor.mobile4.app.permission.PermissionFlowCoordinator;

/**
 * Turns a PermissionFlowCoordinator into the PermissionPolicyManager binding through
 * AppModule.providePermissionFlow. permissionProvider is the source of the coordinator and is
 * resolved anew on every get().
 */
public final class PermissionFlowFactory implements dagger.internal.Factory<PermissionPolicyManager> {
  private final AppModule module;

  private final dagger.internal.Provider<PermissionFlowCoordinator> permissionProvider;

  private PermissionFlowFactory(AppModule module,
      dagger.internal.Provider<PermissionFlowCoordinator> permissionProvider) {
    this.module = module;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public PermissionPolicyManager get() {
    return providePermissionFlow(module, permissionProvider.get());
  }

  public static PermissionFlowFactory create(AppModule module,
      dagger.internal.Provider<PermissionFlowCoordinator> permissionProvider) {
    // create() resolves nothing; the coordinator is first requested when get() runs.
    return new PermissionFlowFactory(module, permissionProvider);
  }

  public static PermissionPolicyManager providePermissionFlow(AppModule module,
      PermissionFlowCoordinator coordinator) {
    // The module must not return null; if it does, a NullPointerException is thrown here instead
    // of a null binding reaching consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePermissionFlow(coordinator));
  }
}

/*
 * Supplies a PermissionTutorialPolicy by passing a PermissionsChecker from its provider to the
 * AppModule's provides method. The static method of the same name makes that call and applies the
 * null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionTutorialPolicy;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionTutorialPolicyFactory implements Factory<PermissionTutorialPolicy> {
  private final AppModule module;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public AppModule_ProvidesPermissionTutorialPolicyFactory(AppModule module,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public PermissionTutorialPolicy get() {
    // The checker provider is read again on every call; the factory keeps no policy between calls.
    return providesPermissionTutorialPolicy(module, permissionsCheckerProvider.get());
  }

  public static AppModule_ProvidesPermissionTutorialPolicyFactory create(AppModule module,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    // Only stores the module and provider, so creating the factory reads no checker.
    return new AppModule_ProvidesPermissionTutorialPolicyFactory(module, permissionsCheckerProvider);
  }

  /**
   * Static form for callers that already hold a checker. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static PermissionTutorialPolicy providesPermissionTutorialPolicy(AppModule instance,
      PermissionsChecker permissionsChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionTutorialPolicy(permissionsChecker));
  }
}

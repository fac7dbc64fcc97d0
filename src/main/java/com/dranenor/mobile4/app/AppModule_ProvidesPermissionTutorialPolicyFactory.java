package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionTutorialPolicy;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds PermissionTutorialPolicy from a PermissionsChecker alone.
 */
public final class AppModule_ProvidesPermissionTutorialPolicyFactory implements c<PermissionTutorialPolicy> {
  private final AppModule module;

  private final f<PermissionsChecker> permissionsCheckerProvider;

  public AppModule_ProvidesPermissionTutorialPolicyFactory(AppModule module,
      f<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public PermissionTutorialPolicy get() {
    // The checker is fetched on each call; the factory stores only its provider.
    return providesPermissionTutorialPolicy(module, permissionsCheckerProvider.get());
  }

  public static AppModule_ProvidesPermissionTutorialPolicyFactory create(AppModule module,
      f<PermissionsChecker> permissionsCheckerProvider) {
    return new AppModule_ProvidesPermissionTutorialPolicyFactory(module, permissionsCheckerProvider);
  }

  /**
   * Static form for callers that already hold a checker. The result passes through e.e.
   */
  public static PermissionTutorialPolicy providesPermissionTutorialPolicy(AppModule instance,
      PermissionsChecker permissionsChecker) {
    return e.e(instance.providesPermissionTutorialPolicy(permissionsChecker));
  }
}

/*
 * Supplies an AppPermissionsManagerProxy by giving a PermissionRequestManager to the AppModule
 * method providesAppPermissionsManagerProxy, which is the name the code calls. get() fetches the
 * manager and defers to the static providePromptPermissions, which throws a NullPointerException
 * if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the maps SDK's AppPermissionsManagerProxy. The module method called is provideMapsPermissions, so
 * search the module by that name, not by this class name.
 */
public final class PromptPermissionsFactory implements Factory<AppPermissionsManagerProxy> {
  private final AppModule module;

  private final Provider<PermissionRequestManager> permissionRequestManagerProvider;

  private PromptPermissionsFactory(AppModule module,
      Provider<PermissionRequestManager> permissionRequestManagerProvider) {
    this.module = module;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
  }

  @Override
  public AppPermissionsManagerProxy get() {
    // The PermissionRequestManager is fetched on each call. This factory keeps no proxy between
    // calls, so repeated get() calls rerun the module method.
    return providePromptPermissions(module, permissionRequestManagerProvider.get());
  }

  public static PromptPermissionsFactory create(AppModule module,
      Provider<PermissionRequestManager> permissionRequestManagerProvider) {
    return new PromptPermissionsFactory(module, permissionRequestManagerProvider);
  }

  public static AppPermissionsManagerProxy providePromptPermissions(AppModule module,
      PermissionRequestManager permissionRequestManager) {
    return Preconditions.checkNotNullFromProvides(module.providesAppPermissionsManagerProxy(permissionRequestManager));
  }
}

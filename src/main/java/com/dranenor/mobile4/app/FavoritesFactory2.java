/*
 * Produces FavoritesPermissions by collecting four permission-related collaborators and passing
 * them in a fixed order to DowndetectorModule.provideFavorites. create stores the module and the
 * providers. get resolves each provider and hands the values to the static proxy, which calls the
 * module and rejects null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.FavoritesPermissions;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.speedtest.app.permissions.PermissionChecker;

/**
 * Builds FavoritesPermissions through DowndetectorModule.provideFavorites. It draws on the same four
 * permission types as NotificationFactory: accounting, checker, requester and request manager.
 * Each get() calls the module again, and no result is kept here.
 */
public final class FavoritesFactory2 implements dagger.internal.Factory<FavoritesPermissions> {
  private final DowndetectorModule module;

  private final dagger.internal.Provider<PermissionsAccounting> accountProvider;

  private final dagger.internal.Provider<PermissionChecker> permissionProvider;

  private final dagger.internal.Provider<PermissionsUtils> permissionStateProvider;

  private final dagger.internal.Provider<PermissionRequestManager> permissionNotifierProvider;

  /**
   * Private, so instances come only from create. Neither this constructor nor create checks its
   * arguments, so a null provider fails with a NullPointerException on the first get.
   */
  private FavoritesFactory2(DowndetectorModule module,
      dagger.internal.Provider<PermissionsAccounting> accountProvider,
      dagger.internal.Provider<PermissionChecker> permissionProvider,
      dagger.internal.Provider<PermissionsUtils> permissionStateProvider,
      dagger.internal.Provider<PermissionRequestManager> permissionNotifierProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.permissionProvider = permissionProvider;
    this.permissionStateProvider = permissionStateProvider;
    this.permissionNotifierProvider = permissionNotifierProvider;
  }

  @Override
  public FavoritesPermissions get() {
    // Providers are resolved left to right: accounting, checker, utils, then request manager. A
    // provider that throws stops the later ones and the module call.
    return proxyFavorites(module, this.accountProvider.get(), this.permissionProvider.get(), this.permissionStateProvider.get(), this.permissionNotifierProvider.get());
  }

  public static FavoritesFactory2 create(DowndetectorModule module,
      dagger.internal.Provider<PermissionsAccounting> accountProvider,
      dagger.internal.Provider<PermissionChecker> permissionProvider,
      dagger.internal.Provider<PermissionsUtils> permissionStateProvider,
      dagger.internal.Provider<PermissionRequestManager> permissionNotifierProvider) {
    return new FavoritesFactory2(module, accountProvider, permissionProvider, permissionStateProvider, permissionNotifierProvider);
  }

  /**
   * Usable directly when all four inputs are already at hand, skipping the providers.
   */
  public static FavoritesPermissions proxyFavorites(DowndetectorModule instance,
      PermissionsAccounting account, PermissionChecker permission,
      PermissionsUtils permissionState, PermissionRequestManager permissionNotifier) {
    // checkNotNullFromProvides turns a null FavoritesPermissions from the module into a
    // NullPointerException, so consumers can rely on a non-null value.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFavorites(account, permission, permissionState, permissionNotifier));
  }
}

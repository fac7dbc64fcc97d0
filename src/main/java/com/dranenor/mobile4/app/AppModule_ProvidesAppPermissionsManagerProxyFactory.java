/*
 * Builds an AppPermissionsManagerProxy on demand: get pulls a PermissionRequestManager from its
 * provider and passes it, with the stored AppModule, to the static
 * providesAppPermissionsManagerProxy, which calls the module and null-checks the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppModule_ProvidesAppPermissionsManagerProxyFactory implements Factory<AppPermissionsManagerProxy> {
  private final AppModule module;
  
  // Queried on every get call; this factory keeps no instance of its own.
  private final Provider<PermissionRequestManager> permissionRequestManagerProvider;

  public AppModule_ProvidesAppPermissionsManagerProxyFactory(AppModule module,
                                                             Provider<PermissionRequestManager> permissionRequestManagerProvider) {
    this.module = module;
    this.permissionRequestManagerProvider = permissionRequestManagerProvider;
  }

  @Override
  public AppPermissionsManagerProxy get() {
    // Nothing is cached, so each get calls the module's provides method afresh.
    return providesAppPermissionsManagerProxy(module, permissionRequestManagerProvider.get());
  }

  public static AppModule_ProvidesAppPermissionsManagerProxyFactory create(AppModule module,
      Provider<PermissionRequestManager> permissionRequestManagerProvider) {
    return new AppModule_ProvidesAppPermissionsManagerProxyFactory(module, permissionRequestManagerProvider);
  }

  public static AppPermissionsManagerProxy providesAppPermissionsManagerProxy(AppModule instance,
      PermissionRequestManager permissionRequestManager) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null proxy fails here rather than at an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAppPermissionsManagerProxy(permissionRequestManager));
  }
}

/*
 * Builds a PermissionRequestManagerImpl from PermissionsAccounting, a PermissionsManager and a
 * Context. get() reads the three providers and passes their values, with the AppModule, to the
 * static providesPermissionRequestManagerImpl, which calls the module and rejects a null result.
 * create() and the constructor only store what they are given. The impl type is the input of the
 * request-manager interface factory and the request-manager lifecycle factory.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.speedtest.app.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionRequestManagerImplFactory implements Factory<PermissionRequestManagerImpl> {
  private final AppModule module;

  private final Provider<PermissionsAccounting> permissionsAccountingProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Held as a plain Context provider; the static method passes the value on under the name
   * appContext.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesPermissionRequestManagerImplFactory(AppModule module,
      Provider<PermissionsAccounting> permissionsAccountingProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.permissionsAccountingProvider = permissionsAccountingProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionRequestManagerImpl get() {
    // Each time get() runs, the providers are read in argument order: accounting, then manager,
    // then context.
    return providesPermissionRequestManagerImpl(module, permissionsAccountingProvider.get(), permissionsManagerProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesPermissionRequestManagerImplFactory create(AppModule module,
      Provider<PermissionsAccounting> permissionsAccountingProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidesPermissionRequestManagerImplFactory(module, permissionsAccountingProvider, permissionsManagerProvider, contextProvider);
  }

  public static PermissionRequestManagerImpl providesPermissionRequestManagerImpl(AppModule instance,
      PermissionsAccounting permissionsAccounting, PermissionsManager permissionsManager,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionRequestManagerImpl(permissionsAccounting, permissionsManager, appContext));
  }
}

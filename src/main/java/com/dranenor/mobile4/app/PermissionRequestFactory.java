/*
 * Exposes the PermissionRequestManager interface to the graph by handing the concrete
 * PermissionRequestManagerImpl to AppModule.providesPermissionRequestManager. get() resolves the
 * impl provider and calls the static providePermissionRequest.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PermissionRequestManager from AppModule, built on the PermissionRequestManagerImpl that
 * permissionProvider yields.
 */
public final class PermissionRequestFactory implements Factory<PermissionRequestManager> {
    private final Provider<PermissionRequestManagerImpl> permissionProvider;
    private final AppModule module;

    private PermissionRequestFactory(AppModule appModule, Provider<PermissionRequestManagerImpl> permissionProvider) {
        this.module = appModule;
        this.permissionProvider = permissionProvider;
    }

    public static PermissionRequestFactory create(AppModule appModule, Provider<PermissionRequestManagerImpl> permissionProvider) {
        return new PermissionRequestFactory(appModule, permissionProvider);
    }

    public static PermissionRequestManager providePermissionRequest(AppModule appModule, PermissionRequestManagerImpl permissionRequestManagerImpl) {
        // Makes the same module call as PermissionsFactory.providePermissions, so both yield
        // whatever the module returns for the given impl. A null return raises
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.providesPermissionRequestManager(permissionRequestManagerImpl));
    }

    @Override
    public PermissionRequestManager get() {
        // The impl comes from its own provider, such as the one PermissionRequesterFactory backs.
        return providePermissionRequest(this.module, this.permissionProvider.get());
    }
}

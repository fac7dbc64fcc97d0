/*
 * Supplies PermissionRequestManager through the same AppModule.providesPermissionRequestManager
 * call as PermissionRequestFactory, taking the PermissionRequestManagerImpl from
 * permissionProvider. get() delegates to the static providePermissions.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PermissionsFactory implements Factory<PermissionRequestManager> {
    /**
     * Yields the concrete implementation, such as the one PermissionRequesterFactory builds.
     */
    private final Provider<PermissionRequestManagerImpl> permissionProvider;
    private final AppModule module;

    private PermissionsFactory(AppModule appModule, Provider<PermissionRequestManagerImpl> permissionProvider) {
        this.module = appModule;
        this.permissionProvider = permissionProvider;
    }

    public static PermissionsFactory create(AppModule appModule, Provider<PermissionRequestManagerImpl> permissionProvider) {
        return new PermissionsFactory(appModule, permissionProvider);
    }

    public static PermissionRequestManager providePermissions(AppModule appModule, PermissionRequestManagerImpl permissionRequestManagerImpl) {
        // A null from the module becomes a NullPointerException through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(appModule.providesPermissionRequestManager(permissionRequestManagerImpl));
    }

    @Override
    public PermissionRequestManager get() {
        // Resolves the impl provider on every call before asking the module.
        return providePermissions(this.module, this.permissionProvider.get());
    }
}

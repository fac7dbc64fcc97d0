/*
 * Combines a PermissionsDataSource and a PermissionChecker into a PermissionGate through
 * AppModule.providePermissionRequest, null-checking the result on each get.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionGate;
import com.dranenor.mobile4.app.permission.PermissionsDataSource;
import com.dranenor.speedtest.app.permissions.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class PermissionRequestFactory2 implements Factory<PermissionGate> {
    private final AppModule module;

    /**
     * Holds the PermissionsDataSource. Its name differs by one letter from permissionsProvider,
     * which holds the PermissionChecker.
     */
    private final Provider<PermissionsDataSource> permissionProvider;

    private final Provider<PermissionChecker> permissionsProvider;

    private PermissionRequestFactory2(AppModule module,
            Provider<PermissionsDataSource> permissionProvider,
            Provider<PermissionChecker> permissionsProvider) {
        this.module = module;
        this.permissionProvider = permissionProvider;
        this.permissionsProvider = permissionsProvider;
    }

    public static PermissionRequestFactory2 create(AppModule module,
            Provider<PermissionsDataSource> permissionProvider,
            Provider<PermissionChecker> permissionsProvider) {
        return new PermissionRequestFactory2(module, permissionProvider, permissionsProvider);
    }

    public static PermissionGate providePermissionRequest(AppModule module,
            PermissionsDataSource permission, PermissionChecker permissions) {
        // The data source goes first and the checker second, in the module's parameter order. A
        // null return throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePermissionRequest(permission, permissions));
    }

    @Override
    public PermissionGate get() {
        // Both providers are queried on every call, the data source first, and the gate is rebuilt
        // each time.
        return providePermissionRequest(module, permissionProvider.get(), permissionsProvider.get());
    }
}

/*
 * Builds the concrete PermissionRequestManagerImpl from PermissionsAccounting, PermissionsManager
 * and a Context via AppModule.providesPermissionRequestManagerImpl. get() resolves the three
 * providers and passes them to the static providePermissionRequester, which rejects a null result.
 * The impl it supplies is the input that PermissionRequestFactory and PermissionsFactory hand to
 * the module to obtain the PermissionRequestManager interface.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.speedtest.app.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PermissionRequesterFactory implements Factory<PermissionRequestManagerImpl> {
    private final Provider<Context> contextProvider;
    private final AppModule module;
    /**
     * The two similarly named providers differ by type: permissionProvider yields
     * PermissionsAccounting and permissionsProvider yields PermissionsManager.
     */
    private final Provider<PermissionsAccounting> permissionProvider;
    private final Provider<PermissionsManager> permissionsProvider;

    private PermissionRequesterFactory(AppModule appModule, Provider<PermissionsAccounting> permissionProvider, Provider<PermissionsManager> permissionsProvider, Provider<Context> contextProvider) {
        this.module = appModule;
        this.permissionProvider = permissionProvider;
        this.permissionsProvider = permissionsProvider;
        this.contextProvider = contextProvider;
    }

    public static PermissionRequesterFactory create(AppModule appModule, Provider<PermissionsAccounting> permissionProvider, Provider<PermissionsManager> permissionsProvider, Provider<Context> contextProvider) {
        return new PermissionRequesterFactory(appModule, permissionProvider, permissionsProvider, contextProvider);
    }

    public static PermissionRequestManagerImpl providePermissionRequester(AppModule appModule, PermissionsAccounting permissionsAccounting, PermissionsManager permissionsManager, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.providesPermissionRequestManagerImpl(permissionsAccounting, permissionsManager, context));
    }

    @Override
    public PermissionRequestManagerImpl get() {
        // The argument order accounting, manager, context must match
        // providesPermissionRequestManagerImpl. Each call builds through the module again.
        return providePermissionRequester(this.module, this.permissionProvider.get(), this.permissionsProvider.get(), this.contextProvider.get());
    }
}

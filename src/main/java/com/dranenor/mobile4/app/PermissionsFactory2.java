/*
 * Factory for the PermissionsManager, which AppModule.providePermissionsManager builds from a
 * PermissionsController, the type PermissionManagerFactory4 produces.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionsController;
import com.dranenor.speedtest.app.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PermissionsFactory2 implements Factory {
    private final AppModule module;
    /**
     * Must yield a PermissionsController; the cast in get() throws ClassCastException for anything
     * else.
     */
    private final Provider permissionsProvider;

    private PermissionsFactory2(AppModule module, Provider permissions) {
        this.module = module;
        this.permissionsProvider = permissions;
    }

    @Override
    public PermissionsManager get() {
        return providePermissions(
                this.module,
                (PermissionsController)this.permissionsProvider.get()
        );
    }

    public static PermissionsFactory2 create(AppModule module, Provider permissions) {
        return new PermissionsFactory2(module, permissions);
    }

    public static PermissionsManager providePermissions(AppModule module, PermissionsController permissions) {
        // NullPointerException is thrown here if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.providePermissionsManager(permissions));
    }
}

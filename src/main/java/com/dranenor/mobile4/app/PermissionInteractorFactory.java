/*
 * get() takes a PermissionPolicyManager from permissionProvider and a PermissionRequestManager
 * from networkPermissionProvider. It passes them, policy manager first, to
 * AppModule.providesPermissionsInteractor.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.PermissionsInteractor;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionPolicyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the PermissionsInteractor from a status checker and a request manager, both resolved
 * through untyped providers.
 */
public final class PermissionInteractorFactory implements Factory {
    private final AppModule module;
    /**
     * Yields the PermissionPolicyManager; get() casts to that type.
     */
    private final Provider permissionProvider;
    /**
     * Yields the PermissionRequestManager.
     */
    private final Provider networkPermissionProvider;

    private PermissionInteractorFactory(AppModule module, Provider permission, Provider networkPermission) {
        this.module = module;
        this.permissionProvider = permission;
        this.networkPermissionProvider = networkPermission;
    }

    @Override
    public PermissionsInteractor get() {
        // Both providers are asked on every call, permissionProvider first.
        return provideInteractor(
                this.module,
                (PermissionPolicyManager)this.permissionProvider.get(),
                (PermissionRequestManager)this.networkPermissionProvider.get()
        );
    }

    /**
     * Arguments go in the order module, policy-manager provider, request-manager provider. Both
     * providers share the raw type, so swapping them only fails at the casts in get().
     */
    public static PermissionInteractorFactory create(AppModule module, Provider permission, Provider networkPermission) {
        return new PermissionInteractorFactory(module, permission, networkPermission);
    }

    /**
     * Order is checker, then manager, the same order providePermissionsInteractor takes them.
     */
    public static PermissionsInteractor provideInteractor(AppModule module, PermissionPolicyManager permission, PermissionRequestManager networkPermission) {
        // Throws NullPointerException if the module returns null, so callers never see a null
        // interactor.
        return Preconditions.checkNotNullFromProvides(module.providesPermissionsInteractor(permission, networkPermission));
    }
}

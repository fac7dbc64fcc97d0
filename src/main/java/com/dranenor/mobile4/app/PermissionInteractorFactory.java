package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.PermissionInteractor;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionStatusChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the PermissionInteractor from a status checker and a request manager, both resolved
 * through untyped providers.
 */
public final class PermissionInteractorFactory implements Factory {
    private final AppModule module;
    private final Provider permissionProvider;
    private final Provider networkPermissionProvider;

    private PermissionInteractorFactory(AppModule module, Provider permission, Provider networkPermission) {
        this.module = module;
        this.permissionProvider = permission;
        this.networkPermissionProvider = networkPermission;
    }

    @Override
    public PermissionInteractor get() {
        // networkPermissionProvider yields the PermissionRequestManager, not a separate network
        // check. Both providers are asked again on every call.
        return provideInteractor(
                this.module,
                (PermissionStatusChecker)this.permissionProvider.get(),
                (PermissionRequestManager)this.networkPermissionProvider.get()
        );
    }

    public static PermissionInteractorFactory create(AppModule module, Provider permission, Provider networkPermission) {
        return new PermissionInteractorFactory(module, permission, networkPermission);
    }

    /**
     * Order is checker, then manager, the same order providePermissionInteractor takes them.
     */
    public static PermissionInteractor provideInteractor(AppModule module, PermissionStatusChecker permission, PermissionRequestManager networkPermission) {
        return Preconditions.checkNotNullFromProvides(module.providePermissionInteractor(permission, networkPermission));
    }
}

package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.PermissionInteractor;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionStatusChecker;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the PermissionInteractor from a status checker and a request manager, both resolved
 * through untyped providers.
 */
public final class PermissionInteractorFactory implements c {
    private final AppModule module;
    private final f permissionProvider;
    private final f networkPermissionProvider;

    private PermissionInteractorFactory(AppModule module, f permission, f networkPermission) {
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

    public static PermissionInteractorFactory create(AppModule module, f permission, f networkPermission) {
        return new PermissionInteractorFactory(module, permission, networkPermission);
    }

    /**
     * Order is checker, then manager, the same order providePermissionInteractor takes them.
     */
    public static PermissionInteractor provideInteractor(AppModule module, PermissionStatusChecker permission, PermissionRequestManager networkPermission) {
        return e.e(module.providePermissionInteractor(permission, networkPermission));
    }
}

/*
 * Produces a PermissionChecker from a PermissionsController by calling
 * AppModule.providePermissionChecker. A null result is rejected.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.app.permissions.PermissionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PermissionManagerFactory3 implements Factory<PermissionChecker> {
    private final AppModule appComponent;
    private final Provider<PermissionsController> permissionsControllerProvider;

    private PermissionManagerFactory3(AppModule appComponent, Provider<PermissionsController> permissionsControllerProvider) {
        this.appComponent = appComponent;
        this.permissionsControllerProvider = permissionsControllerProvider;
    }

    public static PermissionManagerFactory3 create(AppModule appComponent, Provider<PermissionsController> permissionsControllerProvider) {
        return new PermissionManagerFactory3(appComponent, permissionsControllerProvider);
    }

    public static PermissionChecker provide(AppModule appComponent, PermissionsController permissionsController) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(appComponent.providePermissionChecker(permissionsController));
    }

    @Override
    public PermissionChecker get() {
        // The controller is fetched and the module method runs on every call. Any reuse of one
        // checker depends on scoping outside this class.
        return provide(this.appComponent, this.permissionsControllerProvider.get());
    }
}

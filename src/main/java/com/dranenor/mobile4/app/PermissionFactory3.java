/*
 * Supplies PermissionHandler by passing the PermissionChecker from ting to
 * AppModule.providePermissionHandler. get() and the static providePermission share this one path
 * to the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionHandler;
import com.dranenor.speedtest.app.permissions.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class PermissionFactory3 implements Factory<PermissionHandler> {
    private final AppModule module;

    private final Provider ting;

    private PermissionFactory3(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public PermissionHandler get() {
        // A provider that yields anything but a PermissionChecker fails here with
        // ClassCastException.
        return providePermission(module, (PermissionChecker) ting.get());
    }

    public static PermissionFactory3 create(AppModule module, Provider ting) {
        return new PermissionFactory3(module, ting);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static PermissionHandler providePermission(AppModule module, PermissionChecker permissionChecker) {
        return Preconditions.checkNotNullFromProvides(module.providePermissionHandler(permissionChecker));
    }
}

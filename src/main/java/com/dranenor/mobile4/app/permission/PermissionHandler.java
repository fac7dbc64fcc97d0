package com.dranenor.mobile4.app.permission;

import com.dranenor.speedtest.app.permissions.PermissionChecker;

/**
 * The permission handler AppModule.providePermissionHandler builds for PermissionFactory3 over the
 * permission checker (the app's other graph generation). No file reads a member of it, so it
 * carries only the checker it is built over.
 */
public final class PermissionHandler {
    private final PermissionChecker permissionChecker;

    public PermissionHandler(PermissionChecker permissionChecker) {
        this.permissionChecker = permissionChecker;
    }
}

/*
 * Lists the permissions that this app's package requests and that are also currently granted. The
 * requested names come from DeviceFeatureChecks for the package, and each one is checked with the
 * PermissionsChecker. The granted subset, kept in the order it was returned, is wrapped in a
 * PermissionsList.
 */
package com.dranenor.speedtestengine.reporting.subreports;

import android.content.Context;

import com.dranenor.android.DeviceFeatureChecks;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.models.PermissionsList;

import java.util.ArrayList;
import java.util.List;

public class PackagePermissionsReport
{
    private final PermissionsChecker permissions;
    private final Context context;

    public PackagePermissionsReport(PermissionsChecker permissions, Context context)
    {
        this.permissions = permissions;
        this.context = context;
    }

    public PermissionsList getPackagePermissions()
    {
        String[] permArray =
                DeviceFeatureChecks
                        .getRequestedPermissions(context, context.getPackageName());
        List<String> permList = new ArrayList<>();
        // With no requested permissions the loop is skipped, and an empty list is still passed to
        // PermissionsList.create.
        if (permArray.length > 0) {
            for (String perm: permArray) {
                if (permissions.isPermissionGranted(perm)) {
                    permList.add(perm);
                }
            }
        }
        return PermissionsList.create(permList);
    }
}

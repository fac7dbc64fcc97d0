/*
 * Shared request-code constants, plus an analytics helper that converts each result's grant flag
 * into PackageManager granted or denied codes, keeping them in the same order as the permission
 * names.
 */
package com.dranenor.mobile4.app.permission

import android.content.Context
import android.content.pm.PackageManager
import com.dranenor.mobile4.app.analytics.handlePermissionResults

const val NO_REQUEST_CODE = -1
const val REQUEST_CODE_FIRST = 2000
const val REQUEST_CODE_SECOND = 2001
const val REQUEST_CODE_THIRD = 2002
const val REQUEST_CODE_FOURTH = 2003

fun List<SystemPermissionRequestResult>.trackPermissionResults(context: Context, screenName: String, migrationFlow: Boolean = false) {
    handlePermissionResults(
            context,
            map(SystemPermissionRequestResult::permission).toTypedArray(),
            map { if (it.grantResult) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray(),
            screenName,
            migrationFlow)
}

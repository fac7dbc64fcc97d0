/*
 * Outcome of a permission request, keyed by request code: either completed with per-permission
 * states, or backed out.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

sealed class PermissionRequestResultProxy {
    data class Complete(
        val requestCode: Int,
        val results: List<PermissionStateProxy>
    ) : PermissionRequestResultProxy()

    data class BackedOut(val requestCode: Int) : PermissionRequestResultProxy()
}

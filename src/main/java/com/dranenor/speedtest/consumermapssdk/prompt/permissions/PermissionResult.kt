/*
 * The outcome of a permission request, keyed by request code: either completed with per-permission
 * states, or backed out with none.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

internal sealed class PermissionResult {

    data class Complete(
        val requestCode: Int,
        val results: List<PermissionStateProxy>
    ) : PermissionResult()

    data class BackedOut(
        val requestCode: Int
    ) : PermissionResult()
}

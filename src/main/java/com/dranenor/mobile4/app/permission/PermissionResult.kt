/*
 * Outcome of a request: its code, plus per-permission states when completed.
 */
package com.dranenor.mobile4.app.permission

sealed class PermissionResult {
    data class Complete(val requestCode:Int, val results:List<PermissionState>) : PermissionResult()
    data class BackedOut(val requestCode:Int) : PermissionResult()
}

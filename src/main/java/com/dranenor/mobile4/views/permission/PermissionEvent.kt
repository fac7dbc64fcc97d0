/*
 * Events the presenter sends the flow controller: show the pre-prompt, launch a coded request, or
 * granted.
 */
package com.dranenor.mobile4.views.permission

sealed class PermissionEvent {
    object ShowRationale : PermissionEvent()
    data class LaunchPermissionRequest(
            val requestCode: Int,
            val permissionsList: List<String>) : PermissionEvent()
    object Granted : PermissionEvent()
}

/*
 * UI states the presenter emits; the view ignores NoPermissionsRequired.
 */
package com.dranenor.mobile4.views.permission

sealed class PermissionsUiState {
    data class LaunchPermissionRequest(val requestCode: Int, val permissionsList: List<String>) : PermissionsUiState()
    object NoPermissionsRequired : PermissionsUiState()
    object LaunchPermissionPrePrompt : PermissionsUiState()
}

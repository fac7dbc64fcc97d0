/*
 * Closed set of policy states. Only OTPForLocationPermissionsPolicyState carries data, its
 * permission strings; the other states are singletons.
 */
package com.dranenor.mobile4.app.permission

sealed class PermissionsPolicyState {
    object NotRequired : PermissionsPolicyState()
    data class OTPForLocationPermissionsPolicyState(val permissionsList: List<String>) : PermissionsPolicyState()
    object AutoRevokePermissionsPolicyState : PermissionsPolicyState()

    object AutoRevokePrePrompt : PermissionsPolicyState()
}

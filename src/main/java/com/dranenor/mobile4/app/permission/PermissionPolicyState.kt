/*
 * Closed set of three singleton states and one data state carrying permission strings, so a when
 * over it can be exhaustive without an else.
 */
package com.dranenor.mobile4.app.permission

sealed class PermissionPolicyState{
    object Idle: PermissionPolicyState()
    object Done: PermissionPolicyState()
    object Dismissed: PermissionPolicyState()
    data class OTPForLocationPermissionsPolicyState(val permissionsList: List<String>) : PermissionPolicyState()
}

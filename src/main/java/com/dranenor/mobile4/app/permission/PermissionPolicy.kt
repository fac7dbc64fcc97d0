package com.dranenor.mobile4.app.permission

/**
 * One permission policy: whether it applies now, what it does when run, and whether it takes the
 * results of the permission request it caused.
 */
interface PermissionPolicy {
    fun canExecute(): Boolean

    fun run()

    fun canHandleResult(): Boolean

    fun handlePermissionsResults(permissionsStates: List<PermissionState>)
}

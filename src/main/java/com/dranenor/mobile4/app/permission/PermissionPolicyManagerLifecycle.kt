package com.dranenor.mobile4.app.permission

/**
 * Policies are evaluated between attach and detach (while the main screen is shown).
 */
interface PermissionPolicyManagerLifecycle {
    fun attach()

    fun detach()
}

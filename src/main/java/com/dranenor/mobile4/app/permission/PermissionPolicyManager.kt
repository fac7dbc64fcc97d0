package com.dranenor.mobile4.app.permission

import io.reactivex.Observable

/**
 * Runs the permission policies (auto-revoke, one-time location grants) and publishes which
 * permissions they currently ask for.
 */
interface PermissionPolicyManager {
    fun observePolicyStateChanges(): Observable<PermissionsPolicyState>

    /**
     * Called once the user has accepted the pre-prompt: requests the permissions the policy needs.
     */
    fun displayPermissions()
}

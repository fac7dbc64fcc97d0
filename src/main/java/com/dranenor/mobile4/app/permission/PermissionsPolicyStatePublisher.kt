package com.dranenor.mobile4.app.permission

import io.reactivex.Observable

/**
 * Publishes the state of the permission policies (which permissions a policy currently asks for).
 */
interface PermissionsPolicyStatePublisher {
    fun observePolicyStateChanges(): Observable<PermissionsPolicyState>

    fun publish(permissionsPolicyState: PermissionsPolicyState)
}

package com.dranenor.speedtest.consumermapssdk.prompt.permissions

import io.reactivex.b
import io.reactivex.u

interface AppPermissionsManagerProxy {

    /**
     * Returns a `u` of [PermissionRequestResultProxy]s.
     */
    fun permissionRequestResultsObservable(): u<PermissionRequestResultProxy>

    fun preparePermissionRequest(requestCode: Int, permissions: List<String>): b

    /**
     * Each triple holds the permission name, whether it was granted, and whether a rationale
     * should be shown.
     */
    fun permissionRequestComplete(requestCode: Int, results: List<Triple<String, Boolean, Boolean>>): b

    fun canRequestAnyPermissionAfterOnboarding(vararg permissions: String): Boolean

}

/*
 * Rx contract for preparing a permission request, reporting its outcome and observing the results.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

import io.reactivex.Completable
import io.reactivex.Observable

interface AppPermissionsManagerProxy {

    /**
     * Returns an `Observable` of [PermissionRequestResultProxy]s.
     */
    fun permissionRequestResultsObservable(): Observable<PermissionRequestResultProxy>

    fun preparePermissionRequest(requestCode: Int, permissions: List<String>): Completable

    /**
     * Each Triple, as the flow handler builds it, holds the permission name, its granted flag and
     * whether a rationale should be shown.
     */
    fun permissionRequestComplete(requestCode: Int, results: List<Triple<String, Boolean, Boolean>>): Completable

    fun canRequestAnyPermissionAfterOnboarding(vararg permissions: String): Boolean

}

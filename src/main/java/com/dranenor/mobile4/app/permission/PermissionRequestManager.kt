package com.dranenor.mobile4.app.permission

import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Pairs outgoing permission requests with their results by request code and exposes both as
 * streams.
 */
interface PermissionRequestManager {

    fun observeRequests(): Observable<PermissionRequest>

    fun permissionRequestResultsObservable(): Observable<PermissionRequestResult>

    fun preparePermissionRequest(requestCode: Int, permissions:List<String>) : Completable

    /**
     * @param requestCode Pass in [NO_REQUEST_CODE] if the result should never be treated as backed out
     * @param screenName Pass in `null` if this event should not get tracked on Screen Analytics
     */
    fun completePermissionRequest(requestCode: Int, results: List<SystemPermissionRequestResult>, screenName: String? = null) : Completable

    fun canRequestAnyPermissionAfterOnboarding(vararg permissions: String) : Boolean

    fun checkPermissionsGranted(vararg permissions: String) : Single<Boolean>
}

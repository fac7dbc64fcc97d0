package com.dranenor.mobile4.app.permission

import io.reactivex.B
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Pairs outgoing permission requests with their results by request code and exposes both as
 * streams.
 */
interface PermissionRequestManager {

    fun observeRequests(): Observable<PermissionRequest>

    fun observeResults(): Observable<PermissionResult>

    fun requestPermissions(requestCode: Int, permissions:List<String>) : Completable

    /**
     * @param requestCode Pass in [NO_REQUEST_CODE] if the result should never be treated as backed out
     * @param screenName Pass in `null` if this event should not get tracked on Screen Analytics
     */
    fun completePermissionRequest(requestCode: Int, results: List<PermissionRequestResult>, screenName: String? = null) : Completable

    fun shouldShowRationale(vararg permissions: String) : Boolean

    fun checkPermissionsGranted(vararg permissions: String) : B<Boolean>
}

/*
 * Adapts the app's PermissionRequestManager to the maps SDK's permission manager interface. Each
 * call forwards to the manager unchanged, converting types on the way in or out. Incoming SDK
 * result triples become app results, and the manager's result stream is mapped into SDK proxy
 * results. Request codes pass through untouched, so the SDK and the app pair requests by the same
 * code.
 */
package com.dranenor.mobile4.app.data.maps

import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.PermissionState
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequestResultProxy
import io.reactivex.Completable
import io.reactivex.Observable

class PermissionRequestAdapter(
    private val permissionRequestManager: PermissionRequestManager
) : AppPermissionsManagerProxy {

    override fun preparePermissionRequest(requestCode: Int, permissions: List<String>): Completable {
        return permissionRequestManager.preparePermissionRequest(requestCode, permissions)
    }

    override fun permissionRequestResultsObservable(): Observable<PermissionRequestResultProxy> {
        // The mapping is applied per emission, so each app result reaching a subscriber arrives as
        // its proxy form.
        return permissionRequestManager.permissionRequestResultsObservable().map(::mapResult)
    }

    override fun permissionRequestComplete(
        requestCode: Int,
        results: List<Triple<String, Boolean, Boolean>>
    ): Completable {
        return permissionRequestManager.completePermissionRequest(requestCode, results.map(Triple<String, Boolean, Boolean>::toPermissionResult))
    }

    override fun canRequestAnyPermissionAfterOnboarding(vararg permissions: String): Boolean {
        // The spread operator passes the SDK's vararg on as a vararg rather than as one array
        // argument.
        return permissionRequestManager.canRequestAnyPermissionAfterOnboarding(*permissions)
    }

    private fun mapResult(permissionRequestResult: com.dranenor.mobile4.app.permission.PermissionRequestResult): PermissionRequestResultProxy {

        // As an expression this when must cover every result type, so a new
        // PermissionRequestResult subtype needs a branch here before the code compiles.
        return when(permissionRequestResult) {
            is com.dranenor.mobile4.app.permission.PermissionRequestResult.BackedOut ->
                PermissionRequestResultProxy.BackedOut(
                    permissionRequestResult.requestCode
                )
            is com.dranenor.mobile4.app.permission.PermissionRequestResult.Complete ->
                PermissionRequestResultProxy.Complete(
                    permissionRequestResult.requestCode,
                    permissionRequestResult.results.map(PermissionState::toPermissionState)
                )
        }
    }
}

/*
 * Adapts the app's PermissionRequestManager to the maps SDK's permission proxy interface. Calls
 * pass straight through except where the types differ. Result triples from the SDK are converted
 * to the app's result type before completion, and the manager's result stream is mapped back into
 * SDK proxy results.
 */
package com.dranenor.mobile4.app.data.maps

import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.PermissionRequestResult
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequestResultProxy
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Proxies calls to the [PermissionRequestManager]
 */
class AppPermissionsManagerProxyImpl(
    private val permissionRequestManager: PermissionRequestManager
) : AppPermissionsManagerProxy {
    override fun canRequestAnyPermissionAfterOnboarding(vararg permissions: String): Boolean {
        // The spread operator hands the vararg array on to the manager's own vararg parameter.
        return permissionRequestManager.canRequestAnyPermissionAfterOnboarding(*permissions)
    }

    override fun permissionRequestComplete(
        requestCode: Int,
        results: List<Triple<String, Boolean, Boolean>>
    ): Completable {
        return permissionRequestManager.completePermissionRequest(
            requestCode,
            results.map { it.toSystemPermissionRequestResult() }
        )
    }

    override fun permissionRequestResultsObservable(): Observable<PermissionRequestResultProxy> {
        return permissionRequestManager.permissionRequestResultsObservable()
            .map {
                // A Complete keeps its request code and converts each permission state in order. A
                // BackedOut carries only the request code.
                when (it) {
                    is PermissionRequestResult.Complete -> {
                        PermissionRequestResultProxy.Complete(
                            it.requestCode,
                            it.results.map { permissionState -> permissionState.toPermissionStateProxy() }
                        )
                    }
                    is PermissionRequestResult.BackedOut -> {
                        PermissionRequestResultProxy.BackedOut(
                            it.requestCode
                        )
                    }
                }
            }
    }

    override fun preparePermissionRequest(requestCode: Int, permissions: List<String>): Completable {
        return permissionRequestManager.preparePermissionRequest(requestCode, permissions)
    }
}

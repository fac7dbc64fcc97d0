package com.dranenor.mobile4.app.data.maps

import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.PermissionState
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionResult
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Adapts the app's PermissionRequestManager to the maps SDK PermissionPrompt so the coverage map
 * can request permissions without knowing the app's permission types.
 */
class PermissionRequestAdapter(
    private val permissionRequestManager: PermissionRequestManager
) : PermissionPrompt {

    override fun requestPermissions(requestCode: Int, permissions: List<String>): Completable {
        return permissionRequestManager.requestPermissions(requestCode, permissions)
    }

    override fun observeResults(): Observable<PermissionResult> {
        return permissionRequestManager.observeResults().map(::mapResult)
    }

    override fun submitResults(
        requestCode: Int,
        results: List<Triple<String, Boolean, Boolean>>
    ): Completable {
        // Each Triple is handed over in order as PermissionRequestResult(first, second, third), so
        // the positions must match that constructor.
        return permissionRequestManager.completePermissionRequest(requestCode, results.map(Triple<String, Boolean, Boolean>::toPermissionResult))
    }

    override fun hasPermissions(vararg permissions: String): Boolean {
        return permissionRequestManager.shouldShowRationale(*permissions)
    }

    private fun mapResult(permissionRequestResult: com.dranenor.mobile4.app.permission.PermissionResult): PermissionResult {

        // This when has no else branch, so a new subtype of the app's PermissionResult stops
        // compiling until it gets a mapping here.
        return when(permissionRequestResult) {
            is com.dranenor.mobile4.app.permission.PermissionResult.BackedOut ->
                PermissionResult.BackedOut(
                    permissionRequestResult.requestCodeValue
                )
            is com.dranenor.mobile4.app.permission.PermissionResult.Complete ->
                PermissionResult.Complete(
                    permissionRequestResult.requestCodeValue,
                    permissionRequestResult.resultsList.map(PermissionState::toPermissionState)
                )
        }
    }
}

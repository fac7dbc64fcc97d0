/*
 * Implements the user intents by delegating. Acknowledging the pre-prompt asks the policy manager
 * to display permissions. A finished system request is passed, with its code, results and screen
 * name, to the request manager, and its Completable is returned unchanged.
 */
package com.dranenor.mobile4.views.permission

import com.dranenor.mobile4.app.permission.PermissionPolicyManager
import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.SystemPermissionRequestResult
import io.reactivex.Completable

class PermissionRequestHandler(
    private val permissionRequestManager: PermissionRequestManager,
    private val permissionPolicyManager: PermissionPolicyManager
) : PermissionUserIntents {

    override fun onPrePromptAcknowledge() {
        permissionPolicyManager.displayPermissions()
    }

    override fun permissionRequestComplete(requestCode: Int, results: List<SystemPermissionRequestResult>, screenName: String): Completable {
        return permissionRequestManager.completePermissionRequest(requestCode, results, screenName)
    }
}

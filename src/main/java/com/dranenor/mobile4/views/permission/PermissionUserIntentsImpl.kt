package com.dranenor.mobile4.views.permission

import com.dranenor.mobile4.app.permission.PermissionPolicyManager
import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.SystemPermissionRequestResult
import io.reactivex.Completable

/**
 * Hands the user's answers to the app side: an accepted pre-prompt lets the policy request its
 * permissions, and the answers of a system request go to the request manager.
 */
class PermissionUserIntentsImpl(
    private val permissionRequestManager: PermissionRequestManager,
    private val permissionPolicyManager: PermissionPolicyManager
) : PermissionUserIntents {

    override fun onPrePromptAcknowledge() {
        permissionPolicyManager.displayPermissions()
    }

    override fun permissionRequestComplete(
        requestCode: Int,
        results: List<SystemPermissionRequestResult>,
        screenName: String
    ): Completable = permissionRequestManager.completePermissionRequest(requestCode, results, screenName)
}

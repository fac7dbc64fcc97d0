package com.dranenor.mobile4.views.permission

import com.dranenor.mobile4.app.permission.SystemPermissionRequestResult
import io.reactivex.Completable

/**
 * What the user did on the permission screens: accepted the pre-prompt, or answered a system
 * permission request.
 */
interface PermissionUserIntents {
    fun onPrePromptAcknowledge()

    fun permissionRequestComplete(
        requestCode: Int,
        results: List<SystemPermissionRequestResult>,
        screenName: String
    ): Completable
}

package com.dranenor.mobile4.app.permission

/**
 * The outcome of one permission request, by its request code: Complete with the state of each
 * requested permission, or BackedOut when the request asked again for what the user had already
 * refused, so no system prompt could be shown.
 */
sealed class PermissionRequestResult {
    abstract val requestCode: Int

    data class Complete(override val requestCode: Int, val results: List<PermissionState>) : PermissionRequestResult()

    data class BackedOut(override val requestCode: Int) : PermissionRequestResult()
}

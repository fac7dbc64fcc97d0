package com.dranenor.mobile4.app.analytics

/**
 * The permission analytics of PermissionAnalyticsKt.kt as the Java callers name them.
 */
object PermissionAnalyticsKtx {

    /**
     * Sets the permission's state attribute ("true"/"false" under its analytics key).
     */
    @JvmStatic
    fun setPermissionAttr(permission: PermissionAnalytics.Permission, granted: Boolean) {
        permission.trackPermissionState(granted)
    }
}

/*
 * One permission name paired with whether it was granted.
 */
package com.dranenor.mobile4.app.permission

data class PermissionState(val permission: String, val granted: Boolean)

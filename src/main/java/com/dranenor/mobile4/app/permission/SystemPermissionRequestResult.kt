/*
 * Immutable record of one permission's grant outcome and rationale flag.
 */
package com.dranenor.mobile4.app.permission

data class SystemPermissionRequestResult(
    val permission: String,
    val grantResult: Boolean,
    val shouldShowRequestRationale: Boolean
)

/*
 * Pairs a permission name with whether it was granted.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

data class PermissionStateProxy(
    val permission: String,
    val granted: Boolean,
)

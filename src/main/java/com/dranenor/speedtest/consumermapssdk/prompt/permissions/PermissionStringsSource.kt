package com.dranenor.speedtest.consumermapssdk.prompt.permissions

/**
 * The location permissions the coverage map still has to ask for, or null when there is nothing
 * to ask ([PermissionStringsProvider]).
 */
internal interface PermissionStringsSource {
    fun getRequiredPermissions(): List<String>?
}

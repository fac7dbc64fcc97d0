package com.dranenor.mobile4.app.permission

/**
 * A request for runtime permissions, waiting for the screen to launch it: the code its result
 * comes back under, and the permissions asked for.
 */
data class PermissionRequest(val requestCode: Int, val permissionList: List<String>)

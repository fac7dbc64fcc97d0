package com.dranenor.mobile4.app.permission

/**
 * The location-permission tutorial variants that the animated prompt shows.
 */
interface PermissionGate2 {
    enum class TutorialType {
        SIMPLE,
        PRECISE_ACQUIRED,
        PRECISE_REQUIRED
    }
}

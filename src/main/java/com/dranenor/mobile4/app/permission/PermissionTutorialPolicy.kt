package com.dranenor.mobile4.app.permission

/**
 * Interface used to determine which permissions tutorial should be displayed, if any.
 */
interface PermissionTutorialPolicy {
    enum class PermissionTutorialType {
        // No tutorial is needed
        NONE,
        // Simplified tutorial
        SIMPLE,
        // Tutorial when precise location is acquired
        PRECISE_ACQUIRED,
        // Tutorial when precise location is required
        PRECISE_REQUIRED,
    }

    /**
     * Returns NONE when no permissions tutorial should be shown.
     */
    fun calculateTutorialType(): PermissionTutorialType
}

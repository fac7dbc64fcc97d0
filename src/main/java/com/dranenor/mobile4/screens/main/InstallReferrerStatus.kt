package com.dranenor.mobile4.screens.main

/**
 * Only DOWN_DETECTOR and SPEED are published. The enum name is the value stored in settings.
 */
enum class InstallReferrerStatus {
    NOT_RESOLVED, // Initial state
    FEATURE_NOT_SUPPORTED, // install referrer API reported the feature as not supported
    DOWN_DETECTOR, // referrer contains "downdetector"
    SPEED // referrer does not contain "downdetector"
}

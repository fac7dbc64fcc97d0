package com.dranenor.speedtest.android

/**
 * Constants are declared from most to least important to the system.
 */
enum class ProcessImportance {
    FOREGROUND, // Process is performing a user visible operation
    VISIBLE, // Process is user visible, but doesn't perform active user operations
    SERVICE, // Process runs in the background. System won't kill until low on useful cached proceses
    CACHED, // Process can be killed at any time. Kept around for UX. Restart time fast
}

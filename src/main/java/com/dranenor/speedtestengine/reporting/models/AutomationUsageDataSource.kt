package com.dranenor.speedtestengine.reporting.models

/**
 * What the reports read about how the last test was started: whether the touch came from a
 * virtual input device or UI automation, and how long it lasted (-1 when none was recorded).
 */
interface AutomationUsageDataSource {
    val isInputDeviceVirtual: Boolean
    val isUsingUiAutomation: Boolean

    fun touchDurationMillis(): Long
}

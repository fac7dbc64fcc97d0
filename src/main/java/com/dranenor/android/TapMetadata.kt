/*
 * Describes one reported tap: device virtuality, automation flag, duration and raw up coordinates.
 */
package com.dranenor.android

data class TapMetadata(
    val isInputDeviceVirtual: Boolean,
    val isUsingUiAutomation: Boolean,
    val touchDurationMillis: Long,
    val touchUpRawX: Float,
    val touchUpRawY: Float
)

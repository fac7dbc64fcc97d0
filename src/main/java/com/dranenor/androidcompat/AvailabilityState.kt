/*
 * Sealed result type: Available carries two codes and an optional message, while Unavailable
 * carries nothing.
 */
package com.dranenor.androidcompat

sealed class AvailabilityState {
    data class Available(
        val code: Int,
        val extraCode: Int,
        val extraMessage: String?,
    ) : AvailabilityState()

    object Unavailable : AvailabilityState()
}

/*
 * Holds an immutable snapshot of whether and when a refresh last happened.
 */
package com.dranenor.speedtest.refresh

internal data class UpdateData(private val updated: Boolean, private val lastUpdateMs: Long) {

    val updateTimeMs: Long
        get() = lastUpdateMs

    val isUpdated: Boolean
        get() = updated
}

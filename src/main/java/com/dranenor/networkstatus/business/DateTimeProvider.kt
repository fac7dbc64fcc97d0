/*
 * Supplies the current time as epoch milliseconds to whoever holds an implementation.
 */
package com.dranenor.networkstatus.business

interface DateTimeProvider {
    /** Epoch milliseconds. */
    fun currentTime(): Long
}

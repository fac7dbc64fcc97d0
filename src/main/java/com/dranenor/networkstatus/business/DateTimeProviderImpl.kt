/*
 * Supplies the current wall-clock time as milliseconds since the Unix epoch.
 */
package com.dranenor.networkstatus.business

import kotlinx.datetime.Clock

class DateTimeProviderImpl : DateTimeProvider {
    override fun currentTime(): Long = Clock.System.now().toEpochMilliseconds()
}

/*
 * Implements the provider with the system clock and the system default time zone; each method
 * stands alone and keeps no state between calls.
 */
package com.dranenor.downdetectorcore.extras

import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class DateTimeProviderImpl: DateTimeProvider {
    override fun instantRoundDownToNearest15Minutes(instant: Instant): Instant {
        val currentTime = instant.epochSeconds
        val fifteenMinutesInSeconds = 900L
        // Subtracts the seconds past the last multiple of 900, so epoch second 1000 becomes 900
        // and 1800 stays 1800; any sub-second part is dropped.
        val roundedTime = currentTime - (currentTime % fifteenMinutesInSeconds)
        return Instant.fromEpochSeconds(roundedTime)
    }

    override   fun instantToTime(instant: Instant): LocalTime {
        val seconds = instant.epochSeconds
        // Truncates to whole seconds, then uses the system time zone current at call time.
        return Instant.fromEpochSeconds(seconds).toLocalDateTime(TimeZone.currentSystemDefault()).time
    }

    override fun isoDateToInstant(isoString: String): LocalDateTime {
        return LocalDateTime.parse(isoString)
    }

    override fun now(): Instant {
        return Clock.System.now()
    }
    override fun startEndDate24Hs(): Pair<Instant, Instant> {
        val now = Clock.System.now()
        // The window is exactly 24 hours of elapsed time ending now, not a calendar day.
        val oneDayAgo = now.minus(1.days)
        return Pair(oneDayAgo, now)
    }
}

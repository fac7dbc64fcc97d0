/*
 * Declares the time operations callers depend on: the current instant, a trailing one-day window,
 * quarter-hour rounding, local time-of-day conversion and ISO date-time parsing.
 */
package com.dranenor.downdetectorcore.extras

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

interface DateTimeProvider {
    fun instantToTime(instant: Instant): LocalTime
    fun startEndDate24Hs(): Pair<Instant, Instant>
    fun instantRoundDownToNearest15Minutes(instant: Instant) : Instant
    fun isoDateToInstant(isoString: String): LocalDateTime
    fun now(): Instant
}

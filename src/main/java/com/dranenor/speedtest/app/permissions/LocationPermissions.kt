package com.dranenor.speedtest.app.permissions

import com.dranenor.speedtest.app.permissions.LocationPermission.Denied
import com.dranenor.speedtest.app.permissions.LocationPermission.Granted
import com.dranenor.speedtest.app.permissions.LocationPermission.LocationDuration
import com.dranenor.speedtest.app.permissions.LocationPermission.LocationDuration.BACKGROUND
import com.dranenor.speedtest.app.permissions.LocationPermission.LocationDuration.FOREGROUND
import com.dranenor.speedtest.app.permissions.LocationPermission.LocationGranularity
import com.dranenor.speedtest.app.permissions.LocationPermission.LocationGranularity.COARSE
import com.dranenor.speedtest.app.permissions.LocationPermission.LocationGranularity.FINE

/**
 * Combines two granularities, keeping the lesser of the two (ex. COARSE + FINE = COARSE).
 */
fun LocationGranularity.combineGranularity(other: LocationGranularity): LocationGranularity {
    // COARSE wins whatever the other value is, so only FINE with FINE yields FINE. The operation
    // is symmetric.
    return when (this) {
        COARSE -> this
        FINE -> other
    }
}

/**
 * Combines two durations, keeping the lesser of the two (ex. FOREGROUND + BACKGROUND = FOREGROUND).
 */
fun LocationDuration.combineDuration(other: LocationDuration): LocationDuration {
    // FOREGROUND wins whatever the other value is, so only BACKGROUND with BACKGROUND yields
    // BACKGROUND.
    return when (this) {
        FOREGROUND -> this
        BACKGROUND -> other
    }
}

/**
 * Will prioritize a denial over a grant; two grants combine their granularity and duration.
 */
fun LocationPermission.combinePermissions(other: LocationPermission): LocationPermission {
    return when (this) {
        // Denied absorbs anything, whichever side it is on.
        Denied -> this
        is Granted -> when (other) {
            Denied -> other
            is Granted -> Granted(
                granularity.combineGranularity(other.granularity),
                duration.combineDuration(other.duration)
            )
        }
    }
}

fun LocationPermission.Companion.fromFlags(
    accessCoarseLocation: Boolean,
    accessFineLocation: Boolean,
    accessBackgroundLocation: Boolean
): LocationPermission {

    // Explicit for readability but could be joined together.
    return if (!accessFineLocation && !accessCoarseLocation)
        // When neither coarse nor fine is held, the background flag is ignored. Fine alone yields
        // FINE even if coarse is false.
        Denied
    else
        Granted(
            if (accessFineLocation)
                FINE
            else
                COARSE,
            if (accessBackgroundLocation)
                BACKGROUND
            else
                FOREGROUND
        )
}

/*
 * Models a location permission as either Denied or Granted with a granularity and a duration; the
 * empty companion lets extension factories attach.
 */
package com.dranenor.speedtest.app.permissions

sealed class LocationPermission {
    object Denied : LocationPermission()

    data class Granted(
            val granularity: LocationGranularity,
            val duration: LocationDuration
    ) : LocationPermission()

    enum class LocationGranularity {
        COARSE,
        FINE,
    }

    enum class LocationDuration {
        FOREGROUND,
        BACKGROUND,
    }

    companion object;
}

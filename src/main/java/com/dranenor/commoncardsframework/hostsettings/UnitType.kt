package com.dranenor.commoncardsframework.hostsettings

/**
 * The speed units the host settings card offers (the app's unit ids 1 to 3: megabits, kilobytes
 * and megabytes per second), in that order.
 */
enum class UnitType {
    MBPS,
    KBYTES_PER_SECOND,
    MBYTES_PER_SECOND,
}

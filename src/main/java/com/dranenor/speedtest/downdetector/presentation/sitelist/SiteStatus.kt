package com.dranenor.speedtest.downdetector.presentation.sitelist

/**
 * A site's status as a list row shows it.
 */
enum class SiteStatus {
    OK,
    WARNING,
    PROBLEM,
}

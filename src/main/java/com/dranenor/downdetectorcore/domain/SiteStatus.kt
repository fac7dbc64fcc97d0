package com.dranenor.downdetectorcore.domain

/**
 * How a site is doing, from the reports of the last hours: as usual, more reports than usual, or
 * an outage.
 */
enum class SiteStatus {
    NORMAL,
    WARNING,
    DANGER
}

package com.dranenor.commoncardsframework.topOutage

/**
 * A top-outage site's status as the card shows it.
 */
enum class TopOutageStatus {
    NORMAL,
    WARNING,
    DANGER
}

package com.dranenor.downdetectorcore.domain

/**
 * The orders the outage service serves a country's site list in.
 */
enum class SiteListSort {
    NAME_ASC,
    NAME_DESC,
    STATUS_ASC,
    STATUS_DESC,
}

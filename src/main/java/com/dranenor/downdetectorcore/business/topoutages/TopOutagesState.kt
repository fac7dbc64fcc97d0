/*
 * Sealed states for top outages: idle, a loaded list of sites, or an error holding its status code
 * and cause.
 */
package com.dranenor.downdetectorcore.business.topoutages

import com.dranenor.downdetectorcore.domain.Site

sealed class TopOutagesState() {
    object OutagesIdle : TopOutagesState()
    data class Outages(
        val sites: List<Site>
    ) : TopOutagesState()
    data class Error (
        val httpStatusCode: String?,
        val exception: Throwable
    ) : TopOutagesState()
}

/*
 * Immutable snapshot of one site: status, chart and baseline integer series, report indicators, a
 * timestamp and string-keyed logos.
 */
package com.dranenor.downdetectorcore.domain

import kotlinx.datetime.Instant

data class Site(
    val id: Int,
    val name: String,
    val chartStats: List<Int>,
    val status: SiteStatus,
    val baseline: List<Int>,
    val reportIndicators: List<String>,
    val timestamp: Instant,
    val slug: String,
    val description: String,
    val logos: Map<String, String>,
)

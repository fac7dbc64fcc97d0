package com.dranenor.downdetectorcore.domain

/**
 * One problem kind in a site's reports of the last 24 hours: its label, how many reports named
 * it and its share of all reports in percent.
 */
data class SiteIndicatorDistribution(
    val name: String,
    val slug: String,
    val amount: Int,
    val percentage: Double,
)

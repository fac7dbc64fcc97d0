package com.dranenor.commoncardsframework.topOutage

import kotlinx.datetime.Instant

/**
 * Data transfer object for a site.
 *
 * @property id Numeric ID of a site.
 * @property name Site name.
 * @property chartStats Array of numeric values used to draw convolution chart.
 * @property status High level status of a site.
 * @property baseline Array of numeric values used to draw the baseline for [chartStats].
 * @property reportIndicators Array of strings indicating nature of the outage metrics, such as Reports, Users Affected, Region Affected.
 * @property timestamp Moment of time when record on site status was created.
 * @property slug Endpoint parameter for a site.
 * @property description Brief site description.
 * @property logos Map of translations to site logo url.
 */
data class CardsSite(
    val id: Int,
    val name: String,
    val chartStats: List<Int>,
    val status: TopOutageStatus,
    val baseline: List<Int>,
    val reportIndicators: List<String>,
    val timestamp: Instant,
    val slug: String,
    val description: String,
    val logos: Map<String, String>,
)

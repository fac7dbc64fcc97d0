package com.dranenor.commoncardsframework.topOutage

/**
 * View data of a single site for a user.
 * Represents a data shown as a single list item in top disruptions.
 *
 * @property id Numeric ID of a site.
 * @property name Site name.
 * @property chartStats Array of numeric values used to draw convolution chart.
 * @property status High level status of a site.
 * @property slug Endpoint parameter for a site.
 */
data class TopOutageSiteViewState(
    val id: Int,
    val name: String,
    val chartStats: List<Int>,
    val status: TopOutageStatus,
    val slug: String
)

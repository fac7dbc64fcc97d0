package com.dranenor.downdetectorcore.domain

/**
 * A problem kind the user can report for a site (the id goes with the report).
 */
data class SiteIndicatorForReport(
    val id: Int,
    val slug: String,
    val name: String,
    val parentId: Int?,
    val children: List<String>,
)

/*
 * Carries what one site row shows: status, chart points, selection, favorite state and slug.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

data class SiteItem(
    val id: Int,
    val name: String,
    val status: SiteStatus,
    val graphData: List<SiteGraph>,
    val isSelected: Boolean,
    val favoriteState: FavoriteState,
    val slug: String
)

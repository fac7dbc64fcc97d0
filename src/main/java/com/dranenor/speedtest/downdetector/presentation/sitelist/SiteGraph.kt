/*
 * One chart point for a site: its position in the stats and its value.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

data class SiteGraph(
    val index: Int,
    val stat: Int
)

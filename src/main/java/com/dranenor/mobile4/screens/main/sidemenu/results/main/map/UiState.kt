/*
 * Holds whether the map has loaded and its optional result.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

data class UiState(
    val isMapLoaded:Boolean,
    val result: UiResult?
)

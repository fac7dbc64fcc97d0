package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

/**
 * Whether the map's style has loaded, and the result it shows (null until one is loaded).
 */
data class MapUiState(
    val mapLoadedState: Boolean,
    val resultValue: UiResult?
)

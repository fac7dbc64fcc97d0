package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import io.reactivex.subjects.BehaviorSubject

/**
 * What [ResultDetailMapFragment] asks of its presenter: the states to render, a result to load,
 * the map's style being ready, and the page leaving the screen.
 */
interface MapPresenter {
    val stateSubject: BehaviorSubject<MapUiState>

    fun load(resultGuid: String)

    fun markReady()

    fun onUnready()
}

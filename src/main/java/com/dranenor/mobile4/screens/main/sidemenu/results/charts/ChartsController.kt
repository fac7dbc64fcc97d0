package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import io.reactivex.Observable

/**
 * Builds the results history chart from the stored results in the chosen mode (the list's
 * interactor drives it; [ResultsChartManagerImpl] does the work).
 */
interface ChartsController {
    fun initialize()

    fun observeCharts(): Observable<ChartItem>

    fun setChartMode(mode: ChartMode)

    fun stop()
}

package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.dranenor.mobile4.app.data.accounts.signin.SignInState

/**
 * Turns a chart item into what the results list draws, for the current sign-in state
 * ([ChartViewItemFactoryImpl]).
 */
interface ChartsRepository {
    fun toChartViewItem(chartItem: ChartItem, signInState: SignInState): ChartViewItem
}

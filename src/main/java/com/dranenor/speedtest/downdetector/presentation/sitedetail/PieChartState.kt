/*
 * Pie chart states: loading, or available with a distribution whose entries pair a name with a
 * value and an integer percentage.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

sealed class PieChartState {
    /**
     * Nested here only for scoping; it does not extend PieChartState.
     */
    data class PieChartDistribution(
        val name: String,
        val value: Int,
        val percentage: Int
    )

    object PieChartLoading : PieChartState()
    data class PieChartAvailable(
        val distribution: List<PieChartDistribution>
    ) : PieChartState()
}

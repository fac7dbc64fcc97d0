/*
 * Holds what a detail graph draws: plotted points, a separate baseline series as float x/y pairs,
 * and x-axis labels that are either empty or a time string.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

data class GraphState(
    val points: List<DetailGraphPoint>,
    val xAxisLabels: List<GraphXAxisLabel>,
    val baselinePoints: List<DetailGraphPoint>
) {
    data class DetailGraphPoint(
        val xValue: Float,
        val yValue: Float
    )

    sealed class GraphXAxisLabel {
        object EmptyAxisLabel : GraphXAxisLabel()
        data class TimeLabel(
            val value: String
        ) : GraphXAxisLabel()
    }
}

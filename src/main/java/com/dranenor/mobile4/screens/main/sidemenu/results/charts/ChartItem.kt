/*
 * Holds raw chart data: point lists per device type, x-axis dates and a y maximum, with defaults
 * that give an empty download chart.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.github.mikephil.charting.data.Entry
import com.dranenor.speedtestengine.SpeedTestResult.DeviceType2 as DeviceType
import java.util.Date

data class ChartItem(
    val yAxisMax: Double = 0.0,
    val graphPoints: Map<DeviceType, List<Entry>> = emptyMap(),
    val xAxisValues: List<Date> = emptyList(),
    val chartMode: ChartMode = ChartMode.DOWNLOAD,
    val maxIndicatorItem: MaxIndicatorItem? = null,
)

/*
 * Carries chart state ready for drawing: points per device type, a Float y maximum, an x-label
 * formatter, a sign-in flag and a legend Boolean per device type.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dranenor.speedtestengine.SpeedTestResult.DeviceType2 as DeviceType

data class ChartViewItem(
    val yAxisMax: Float,
    val graphPoints: Map<DeviceType, List<Entry>>,
    val xFormatter: ValueFormatter,
    val chartMode: ChartMode,
    val signedIn: Boolean,
    val deviceTypeLegendStates: Map<DeviceType, Boolean>,
    val maxIndicatorItem: MaxIndicatorItem? = null,
)

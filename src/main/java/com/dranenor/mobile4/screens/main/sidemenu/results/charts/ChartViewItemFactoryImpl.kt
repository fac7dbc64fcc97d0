/*
 * Builds the ChartViewItem that the chart view shows from a ChartItem and the sign-in state. The
 * y-axis top is raised to a round value, the x values are wrapped in ResultsXAxisFormatter, and
 * each device type's legend flag depends on whether it has graph points.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.github.mikephil.charting.data.Entry
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.speedtestengine.SpeedTestResult as TestResult

class ChartViewItemFactoryImpl : ChartsRepository {

    private fun getDeviceTypesFromResults(
        deviceTypes: Map<TestResult.DeviceType2, List<Entry>>
    ) = mutableMapOf<TestResult.DeviceType2, Boolean>().also {
        // Mobile, tablet and web always have a key, starting false; a type becomes true only if it
        // is a key in the graph points.
        it[TestResult.DeviceType2.MOBILE] = false
        it[TestResult.DeviceType2.TABLET] = false
        it[TestResult.DeviceType2.WEB] = false

        deviceTypes.keys.forEach { deviceType -> it[deviceType] = true }
    }

    override fun toChartViewItem(chartItem: ChartItem, signInState: SignInState): ChartViewItem {
        return ChartViewItem(
            getYAxisMax(chartItem.yAxisMax),
            chartItem.graphPoints,
            ResultsXAxisFormatter(chartItem.xAxisValues),
            chartItem.chartMode,
            signedIn = signInState is SignInState.SignInSuccess,
            deviceTypeLegendStates = getDeviceTypesFromResults(chartItem.graphPoints),
            chartItem.maxIndicatorItem
        )
    }

    // Rounds down to the nearest hundred and adds one hundred of headroom
    private fun getYAxisMax(yMax: Double): Float {
        // For 345.7, dividing gives 3.457, which truncates to 3, so the result is 300 + 100 = 400.
        return (yMax / 100).toInt().times(100) + 100f
    }
}

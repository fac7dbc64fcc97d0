package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.github.mikephil.charting.data.Entry
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.speedtestengine.TestResult

class ChartViewItemFactoryImpl : ChartViewItemFactory {

    private fun getDeviceTypesFromResults(
        deviceTypes: Map<TestResult.DeviceType, List<Entry>>
    ) = mutableMapOf<TestResult.DeviceType, Boolean>().also {
        // The three legend types always appear, off by default. Any type with points is switched
        // on, even one outside these three.
        it[TestResult.DeviceType.MOBILE] = false
        it[TestResult.DeviceType.TABLET] = false
        it[TestResult.DeviceType.WEB] = false

        deviceTypes.keys.forEach { deviceType -> it[deviceType] = true }
    }

    override fun from(chartItem: ChartItem, signInState: SignInState): ChartViewItem {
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
        // Example: 245.7 truncates to 200, then becomes 300. Any value below 100, including 0,
        // gives 100.
        return (yMax / 100).toInt().times(100) + 100f
    }
}

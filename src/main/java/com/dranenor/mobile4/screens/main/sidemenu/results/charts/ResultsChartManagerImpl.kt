/*
 * Turns the speed-test results from ResultsManager into chart data for a download or upload view.
 * initialize combines the current mode with the result list, and each pair is built into a
 * ChartItem with points grouped by device type, a Y-axis maximum, the first and last dates, and a
 * marker for the fastest result. Each ChartItem is pushed to chartItemSubject, which observeCharts
 * exposes. setChartMode feeds the mode, and stop disposes the subscription.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import com.github.mikephil.charting.data.Entry
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.UserSettingsHelper
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartMode.DOWNLOAD
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartMode.UPLOAD
import com.dranenor.speedtestengine.SpeedTestResult as TestResult
import com.dranenor.speedtestengine.SpeedTestResult.DeviceType2 as DeviceType
import io.reactivex.Observable as u
import io.reactivex.disposables.SerialDisposable as g
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Date

class ResultsChartManagerImpl(val resultsManager: ResultsManager) : ChartsController {

    /**
     * Starts at DOWNLOAD, and as a BehaviorSubject it replays the latest mode to combineLatest, so
     * a result list alone is enough for the first chart.
     */
    private val modeSubject = BehaviorSubject.createDefault(DOWNLOAD)
    /**
     * As a PublishSubject, it does not give observers that subscribe later the items built before
     * they subscribed.
     */
    private val chartItemSubject = PublishSubject.create<ChartItem>()
    private var serialDisposable: g? = null

    /**
     * Disposes any earlier subscription before making a new holder, so calling initialize again
     * leaves one pipeline running.
     */
    private fun initDisposable() {
        stop()
        serialDisposable = g()
    }

    override fun initialize() {
        initDisposable()

        // Rebuilds the chart item whenever either the mode or the result list emits.
        // distinctUntilChanged stops a repeated setMode with the same mode from causing a rebuild.
        // It subscribes at once, so the list of a fetch started right after this call reaches it.
        serialDisposable?.set(
                u.combineLatest(modeSubject.distinctUntilChanged(), resultsManager.allSpeedTestResults,
                        { chartMode: ChartMode, results: List<TestResult> ->
                            createChartItem(chartMode, results)
                        }
                )
                        .subscribeWith(alarmingObserverOf { item: ChartItem ->
                            chartItemSubject.onNext(item)
                        })
        )
    }

    /**
     * Entries, axis maximum and X values come from the list sorted by timestamp; the max indicator
     * needs only the maximum and the entry map, so it takes the unsorted list.
     */
    private fun createChartItem(chartMode: ChartMode, results: List<TestResult>): ChartItem {
        val sortedResults = results.sortedBy { it.timestamp }
        val entries = getEntries(chartMode, sortedResults)

        return ChartItem(
                getYAxisMax(chartMode, sortedResults),
                entries,
                getXAxisValues(sortedResults),
                chartMode,
                getMaxIndicatorItem(chartMode, entries, results)
        )
    }

    /**
     * An empty list yields two current dates, so a formatter that reads the first date still finds
     * one.
     */
    private fun getXAxisValues(results: List<TestResult>): List<Date> {
        return if (results.isNotEmpty()) {
            listOf(results.first().timestamp, results.last().timestamp)
        } else {
            listOf(Date(), Date())
        }
    }

    /**
     * Scans for the largest speed in the chosen direction and converts it with getMbps; an empty
     * list gives 0.0.
     */
    private fun getYAxisMax(chartMode: ChartMode, results: List<TestResult>): Double {
        return if (results.isNotEmpty()) {
            when (chartMode) {
                DOWNLOAD -> {
                    var maxDownload = results.first().downloadBytesPerSecond

                    results.forEach {
                        if (maxDownload < it.downloadBytesPerSecond) {
                            maxDownload = it.downloadBytesPerSecond
                        }
                    }

                    getMbps(maxDownload)
                }

                UPLOAD -> {
                    var maxUpload = results.first().uploadBytesPerSecond

                    results.forEach {
                        if (maxUpload < it.uploadBytesPerSecond) {
                            maxUpload = it.uploadBytesPerSecond
                        }
                    }

                    getMbps(maxUpload)
                }
            }
        } else 0.0
    }

    private fun getEntries(chartMode: ChartMode, results: List<TestResult>): Map<DeviceType, MutableList<Entry>> {
        // X values are measured from the date of the first result
        val firstDate = if (results.isNotEmpty()) results.first().timestamp.time else 0L

        val entries = mutableMapOf<DeviceType, MutableList<Entry>>()

        results.forEach {
            // With timestamps of 1000 and 4000 ms, the points fall at x = 0 and x = 3000.
            val xValue = it.timestamp.time - firstDate

            val yValue = when (chartMode) {
                DOWNLOAD -> getMbps(it.downloadBytesPerSecond)

                UPLOAD -> getMbps(it.uploadBytesPerSecond)
            }

            val entry = Entry(xValue.toFloat(), yValue.toFloat())

            // Points are grouped by device type, and each list keeps timestamp order from the
            // sorted input.
            val deviceEntries = entries[it.deviceType]
            if (deviceEntries == null || !deviceEntries.add(entry)) {
                entries[it.deviceType] = mutableListOf(entry)
            }
        }

        return entries
    }

    /**
     * Picks the fastest result, with the later timestamp winning a tie, then marks the highest
     * point in that device type's list, with the larger X winning a tie, paired with the result's
     * GUID; returns null when there are no results.
     */
    private fun getMaxIndicatorItem(chartMode: ChartMode, entries: Map<DeviceType, List<Entry>>, results: List<TestResult>): MaxIndicatorItem? {
        return if (results.isNotEmpty()) {
            val testResult = when (chartMode) {
                DOWNLOAD -> results.maxWith(
                        compareBy<TestResult>({ it.downloadBytesPerSecond }, { it.timestamp })
                )
                UPLOAD -> results.maxWith(
                        compareBy<TestResult>({ it.uploadBytesPerSecond }, { it.timestamp })
                )
            }

            val chartKey = testResult.deviceType

            MaxIndicatorItem(entries.getValue(chartKey).maxWith(
                    compareBy(
                            Entry::getY,
                            Entry::getX)
            ), testResult.resultGuid)
        } else null
    }

    override fun setChartMode(mode: ChartMode) {
        modeSubject.onNext(mode)
    }

    override fun observeCharts(): u<ChartItem> {
        // Drops a chart item that equals the one just emitted, so a rebuild that produces the same
        // chart does not reach observers again.
        return chartItemSubject.distinctUntilChanged()
    }

    override fun stop() {
        serialDisposable?.dispose()
    }

    /**
     * The axis maximum and every point go through this conversion, so they share the scale of the
     * unit that speedUnitFor(1) returns.
     */
    private fun getMbps(speed: Long) = UserSettingsHelper.speedUnitFor(1).fromBytesPerSecond(speed)
}

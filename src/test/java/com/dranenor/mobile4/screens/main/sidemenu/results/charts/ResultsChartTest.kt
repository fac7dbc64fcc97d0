/*
 * Runs the results chart path over a real database. Two results are saved through RxDBShim and
 * read by ResultsDataSource. They pass through ResultsRepositoryImpl and ResultsManagerImpl, and
 * ResultsChartManagerImpl turns them into a chart item per mode; ChartViewItemFactoryImpl then
 * makes the view item. Collaborators off the local path are proxies that fail when touched. IO
 * work runs on the trampoline, so store calls finish at once. The computation scheduler is a
 * TestScheduler that is never advanced, so work scheduled there never runs, yet the chart items
 * are still expected. tearDown closes the database and resets the plugins so neither leaks into
 * other tests.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.charts

import android.app.Application
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.app.data.RxDBShim
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.ResultsManagerImpl
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.speedtestengine.NetworkType
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestDatabase
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.SpeedTestResult.DeviceType2
import com.dranenor.speedtestengine.videostore.ResultDao
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date

/**
 * The results history chart from the stored results: one line per device type in Mbps, x in ms
 * from the first test, the best result marked, the mode switching download/upload, and the view
 * item's axis rounded up to the next hundred with the legend of the types that have points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultsChartTest {

    /**
     * Builds a dynamic proxy for interface T whose every call throws an AssertionError naming the
     * method, so the test fails if an account, remote, data-store or sharing path is taken.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("not on the local result path: ${m.name}")
        } as T

    @After
    fun tearDown() {
        SpeedTestDatabase.close()
        RxJavaPlugins.reset()
    }

    /**
     * seconds becomes a Date in milliseconds; both speeds are stored in bytes per second.
     */
    private fun result(guid: String, seconds: Long, downBytesPerSecond: Long, upBytesPerSecond: Long) =
        SpeedTestResult().apply {
            resultGuid = guid
            connectionType = NetworkType.Wifi
            serverHost = "Stand-in 1003"
            timestamp = Date(seconds * 1000)
            downloadBytesPerSecond = downBytesPerSecond // download, as the store keeps it
            uploadBytesPerSecond = upBytesPerSecond // upload
        }

    @Test
    fun storedResultsGiveTheChartPerModeAndItsViewItem() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Work handed to the computation threads is held past the fetch, as on a busy device.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        val app = RuntimeEnvironment.getApplication()
        SpeedTestDatabase.initialize(app)
        val shim = RxDBShim(SpeedTestDbShim())
        // guid-1 stores 6,250,000 B/s down, which is ×8 = 50 Mbps, and 1,250,000 B/s up, which is
        // 10 Mbps. guid-2, saved next, is 86,400 s later, with 10,000,000 B/s = 80 Mbps down and
        // 625,000 B/s = 5 Mbps up.
        assertEquals("guid-1", shim.saveSpeedTestResult(result("guid-1", 1_700_000_000, 6_250_000, 1_250_000)).blockingGet())
        assertEquals("guid-2", shim.saveSpeedTestResult(result("guid-2", 1_700_086_400, 10_000_000, 625_000)).blockingGet())
        // Both the data source and the repository get a DeviceType built from the app's resources;
        // the chart is expected to file the points under MOBILE.
        val local = ResultsDataSource(shim, unused<ResultDao>(), SettingsDbShim(), DeviceType(app.resources))
        val repository = ResultsRepositoryImpl(unused<AccountResultsDataSource>(), local, DeviceType(app.resources), "device-1")
        val manager = ResultsManagerImpl(repository, unused<DataStoreManager>(), unused<ShareResultsIntentFactory>())
        val charts: ChartsController = ResultsChartManagerImpl(manager)
        // Subscribing before initialize records every item emitted, and the last one is the
        // current chart.
        val items = charts.observeCharts().test()

        charts.initialize()
        manager.fetchSpeedTestResults()

        val download = items.values().last()
        assertEquals(ChartMode.DOWNLOAD, download.chartMode)
        // The axis maximum equals the top download, 80. The points are x = 0 and 86,400,000 ms,
        // one day after the first test, with y = 50 and 80.
        assertEquals(80.0, download.yAxisMax, 0.001)
        val points = download.graphPoints.getValue(DeviceType2.MOBILE)
        assertEquals(listOf(0f to 50f, 86_400_000f to 80f), points.map { it.x to it.y })
        assertEquals(listOf(Date(1_700_000_000_000), Date(1_700_086_400_000)), download.xAxisValues)
        // The best download is guid-2's 80 Mbps.
        assertEquals("guid-2", download.maxIndicatorItem!!.guid)

        charts.setChartMode(ChartMode.UPLOAD)
        val upload = items.values().last()
        // In upload mode y becomes 10 and 5, so the best result moves to guid-1.
        assertEquals(listOf(10f, 5f), upload.graphPoints.getValue(DeviceType2.MOBILE).map { it.y })
        assertEquals("guid-1", upload.maxIndicatorItem!!.guid)

        val view = ChartViewItemFactoryImpl().toChartViewItem(download, SignInState.Idle)
        // The view item rounds 80 up to the next hundred, 100. SignInState.Idle counts as signed
        // out, and only MOBILE has points, so only its legend entry is on.
        assertEquals(100f, view.yAxisMax)
        assertEquals(false, view.signedIn)
        assertEquals(mapOf(DeviceType2.MOBILE to true, DeviceType2.TABLET to false, DeviceType2.WEB to false),
            view.deviceTypeLegendStates)
    }
}

/*
 * Saves one speed test result through ResultsRepositoryImpl in account mode and checks that it
 * comes back through each read path: the list stream, a single lookup, its download readings, and
 * a lookup of an id that is absent. Account results go through AccountResultsDataSourceImpl over a
 * configured DataStoreCategory. The local ResultsDataSource is built from proxies that throw on
 * any call, so a read or write that reaches the local store fails the test. The mode and user id
 * are set before the list stream is subscribed and before the save.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.datastore.DataStoreCategory
import com.amplifyframework.datastore.DataStoreConfiguration
import com.amplifyframework.hub.HubCategory
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.NetworkType
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.videostore.ResultDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date

/** A speed test result saved in account mode and read back through the results repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultsRepositoryTest {

    /**
     * Builds a dynamic proxy of interface T that throws AssertionError, naming the called method,
     * from every method. Reified T supplies the interface class and its class loader at each call
     * site.
     */
    private inline fun <reified T> unusedLocal(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("local store used in account mode: ${m.name}")
        } as T

    @Test
    fun accountResultIsSavedAndReadBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StaticSettingsDb.setContext(app)
        val dataStore = DataStoreCategory(HubCategory()).apply { configure(DataStoreConfiguration.builder().build()) }
        val local = ResultsDataSource(unusedLocal<ResultsRxDbShim>(), unusedLocal<ResultDao>(), SettingsDbShim(), DeviceType(app.resources))
        val repository = ResultsRepositoryImpl(AccountResultsDataSourceImpl(dataStore), local, DeviceType(app.resources), "device-1")
        repository.setRepositoryMode(RepositoryMode.ACCOUNT)
        repository.setUserId("user-1")
        // Subscribed before the save. assertValue at the end requires exactly one emitted list,
        // holding only r1, so an earlier empty emission would fail the test.
        val lists = repository.getAllSpeedTestResults().map { list -> list.map { it.resultGuid } }.test()

        val result = SpeedTestResult().apply {
            resultGuid = "r1"
            timestamp = Date(1_700_000_000_000)
            downloadBytesPerSecond = 1_250_000 // bytes/s down: 10000 kbps
            connectionType = NetworkType.Wifi
            serverHost = "localhost"
            setDownloadPingStats(20, 15, 30, 2.5f)
            addPingSample(0.5f, 900)
        }
        // The save emits the stored result's guid, which must be the r1 set above.
        repository.saveSpeedTestResult(result).test().await().assertValue("r1")
        // Fetching after the save gives the list stream above r1 to emit.
        repository.fetchSpeedTestResults(SpeedTestResultsSort.Date, true)

        // blockingGet waits for the single lookup, so the asserts below read a finished result.
        val back = repository.getSpeedTestResult("r1").blockingGet()
        assertEquals(1_250_000L, back.downloadBytesPerSecond)
        assertEquals(NetworkType.Wifi, back.connectionType)
        assertEquals("localhost", back.serverHost)
        // Ping stats set through setDownloadPingStats must survive the round trip as an equal
        // object.
        assertEquals(result.downloadPingStats, back.downloadPingStats)
        // The one ping sample added above comes back as the only PacketStats item, with the same
        // 0.5 and 900.
        repository.getDownloadReadingsOfResult("r1").test().await()
            .assertValue(listOf(ResultDetailItem.PacketStats.create(0.5f, 900)))
        // An unknown id answers false rather than failing.
        repository.hasTestResult("missing").test().await().assertValue(false)
        lists.assertValue(listOf("r1"))
    }
}
